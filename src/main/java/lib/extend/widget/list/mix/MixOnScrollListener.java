package lib.extend.widget.list.mix;

import android.widget.AbsListView;

/**
 * Scroll listener of the list widgets.
 */
public interface MixOnScrollListener extends AbsListView.OnScrollListener
{
}
