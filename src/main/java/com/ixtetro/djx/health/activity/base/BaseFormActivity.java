/*
 * Base for form screens made of FormItem rows shown through FormItemVH holders. After the base
 * views are set, setViewsValue paints a white background and calls initItems. Subclasses add items
 * there through add or add2, using Builder instances. One PicUploadTask, created in initData,
 * serves every exeUploadTask call. The activity is registered with Notifier between onCreate and
 * onDestroy. getItemVal and getItemText read fields of related items.
 */
package com.ixtetro.djx.health.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.adapter.VH.FormItemVH;
import com.ixtetro.djx.health.item.base.Builder;
import com.ixtetro.djx.health.item.base.FormItem;
import com.ixtetro.djx.health.item.base.FormItemAction;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.PicUploadTask;
import com.ixtetro.djx.health.utils.UIUtil;

import java.util.ArrayList;

import lib.extend.activity.form.FormActivityEx;
import lib.extend.form.FormBuilder;
import lib.extend.form.FormItemEx;

public abstract class BaseFormActivity extends FormActivityEx<FormItem, FormItemVH> implements Notifier.OnNotify {

    private PicUploadTask mTask;

    @Override
    public void initData() {
        super.initData();
        // exeUploadTask passes this task on, so it must not be called before initData has run.
        mTask = new PicUploadTask();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The alpha byte is FF, so the background is opaque white.
        setBackgroundColor(0xFFffffff);
        // Runs after super.setViewsValue, so the form container exists when subclasses add their
        // items.
        initItems();
    }

    protected abstract void initItems();
    //    <editor-fold desc="add item">

    /**
     * add to items queue
     *
     * @param builder
     */
    protected FormItem add(FormBuilder builder) {
        // add and add2 both wrap the builder with FormItemAction.newFormItem. They differ only in
        // the base method that receives the item: addItem or addItem2.
        return addItem(FormItemAction.newFormItem(builder));
    }

    protected FormItem add2(FormBuilder builder) {
        return addItem2(FormItemAction.newFormItem(builder));
    }

    protected Builder builder(int layoutId) {
        return new Builder(layoutId);
    }

//    </editor-fold>


    //    <editor-fold desc="add upload task">
    protected void exeUploadTask(ArrayList<String> paths, PicUploadTask.OnUploadedListener listener) {
        // Both overloads share mTask, whether they upload a list of paths or a single path.
        FormItemAction.exeUploadTask(mTask, paths, listener);
    }

    protected void exeUploadTask(String path, PicUploadTask.OnUploadedListener listener) {
        FormItemAction.exeUploadTask(mTask, path, listener);
    }
    //    </editor-fold>


    //	<editor-fold desc="title">
    protected void addTitleBackIcon() {
        UIUtil.addBackIconDark(getTitleBar(), this);
    }

    protected TextView addTitleMid(int title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }

    protected void addTextRight(int title, View.OnClickListener listener) {
        UIUtil.addTextRight(getTitleBar(), title, listener);
    }

    //	</editor-fold>
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notifier.inst().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Notifier.inst().remove(this);
    }

    /**
     * Empty by default. Subclasses override it to react to broadcasts delivered while registered.
     */
    @Override
    public void onNotify(int id, Object data) {

    }

    /**
     * notify for later
     *
     * @param id
     * @param data
     */
    protected void notify(int id, Object data) {
        Notifier.inst().notify(id, data);
    }

    /**
     * notify for later
     *
     * @param id
     */
    protected void notify(int id) {
        Notifier.inst().notify(id);
    }

    /**
     * Returns the item's val field, or an empty string when no related item exists for the id.
     */
    public String getItemVal(int id) {
        if (getRelatedItem(id) != null) {
            return getRelatedItem(id).getString(FormItemEx.TFormElem.val);
        } else {
            return "";
        }
    }

    /**
     * Like getItemVal, but reads the text field, with an empty string when no item matches.
     */
    public String getItemText(int id) {
        if (getRelatedItem(id) != null) {
            return getRelatedItem(id).getString(FormItemEx.TFormElem.text);
        } else {
            return "";
        }
    }
}
