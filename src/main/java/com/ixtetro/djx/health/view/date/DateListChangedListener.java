package com.ixtetro.djx.health.view.date;

import com.ixtetro.djx.health.view.DateListView;

/**
 * DatePicker reads oldValue and newValue as positions, passing them to getTextItem.
 */
public interface DateListChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * @param slv the list view whose current item changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    public void onChanged(DateListView slv, int oldValue, int newValue);

}
