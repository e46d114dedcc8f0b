package lib.extend.adapter.interfaces;

import android.view.View;

/**
 * A click on a view inside an adapter row.
 */
public interface OnAdapterClickListener
{
    public void onAdapterClick(int position, View v);
}
