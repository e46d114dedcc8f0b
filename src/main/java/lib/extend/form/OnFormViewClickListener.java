package lib.extend.form;

import android.view.View;

/**
 * A click on a view inside the form item at pos.
 */
public interface OnFormViewClickListener
{
    public void onViewClick(View v, int pos, Object tag);
}
