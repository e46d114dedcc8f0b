/*
 * Contract for scaling layout sizes and placing views: dp values are converted to fitted pixels,
 * and absolute offsets are applied to a view. MATCH_PARENT and WRAP_CONTENT share Android
 * LayoutParams' values, -1 and -2.
 */
package lib.extend.interfaces;

import android.view.View;

public interface IFitParams
{
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;
    public static final int CENTER_HORIZONTAL = -11;
    public static final int CENTER_VERTICAL = -12;

    /**
     * @param dp
     *                宽或高
     * @return 现在宽或高
     */
    public int fitDp(float dp);

    /**
     * @param leftOrRigthPx
     *                实际与左或右边间距
     * @param topOrBottomPx
     *                实际与上或低边间距
     */
    public void fitAbsParamsPx(View v, int leftOrRigthPx, int topOrBottomPx);

    public void fit(View v);
}
