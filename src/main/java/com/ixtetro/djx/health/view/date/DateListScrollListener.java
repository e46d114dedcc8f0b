package com.ixtetro.djx.health.view.date;

import com.ixtetro.djx.health.view.DateListView;

/**
 * Interface for wheel scrolling listener
 */
public interface DateListScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param dateListView
     */
    void onScrollingStarted(DateListView dateListView);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param dateListView
     */
    void onScrollingFinished(DateListView dateListView);
}
