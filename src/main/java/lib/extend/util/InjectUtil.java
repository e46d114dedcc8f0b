/*
 * Assigns views to fields marked with ViewId by asking the object's own findView for each id. It
 * recurses up the superclasses that still implement IInjectView, so inherited fields are filled
 * too.
 */
package lib.extend.util;

import android.view.View;

import java.lang.reflect.Field;

import lib.extend.LogMgr;
import lib.extend.model.inject.ViewId;

/**
 * 描述：注入器-(通过继承方式传递IInjectView)
 * 范例：
 * <p>
 * public class MygestureDetectorView extends GestureDetectorView implements InjectUtil.IInjectView{
 *
 *
 * @ViewId(R.id.test) TextView mTest;
 * <p>
 *
 * public MygestureDetectorView() {
 * super();
 * LogMgr.d("#### mTest:" + mTest);
 * }
 * }
 */
@Deprecated
public class InjectUtil {

    /**
     * Supplies views by resource id; it is called once per annotated field with a usable id.
     */
    public interface IInjectView {
        /**
         * 获取注入视图
         */
        public <T extends View> T findView(int resId);
    }

    /**
     * 注入视图
     */
    private static void injectViews(IInjectView object, Class clazz) {
        // 如果为父类则执行递归
        Field[] fields = clazz.getDeclaredFields();
        // Recursion runs before this class's fields, so superclass fields are set first. It ends
        // at the first superclass that does not implement IInjectView.
        if (IInjectView.class.isAssignableFrom(clazz.getSuperclass())) {
            injectViews(object, clazz.getSuperclass());
        }

        for (Field field : fields) {
            // 1-注入视图
            if (field.isAnnotationPresent(ViewId.class)) {
                int resId = field.getAnnotation(ViewId.class).value();
                // An id of -1 is skipped without calling findView.
                if (resId != -1) {
                    View view = object.findView(resId);
                    // A null view leaves the field as it was. A failed assignment is logged under
                    // the class name, and the remaining fields are still processed.
                    if (view != null) {
                        try {
                            field.setAccessible(true);
                            field.set(object, view);
                        } catch (Exception ex) {
                            LogMgr.e(clazz.getSimpleName(), "injectViews", ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * 注入视图
     */
    public static void injectViews(IInjectView object) {
        injectViews(object, object.getClass());
    }
}
