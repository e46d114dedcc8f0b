package lib.extend.widget.list;

import android.widget.ExpandableListView;

/**
 * Host of a GroupListWidget: the list callbacks plus group and child clicks.
 */
public interface OnGroupListWidgetListener<T> extends OnListWidgetListener<T>, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener
{
    void onGroupLongClick(int realGroupPosition);

    void onChildLongClick(int realGroupPosition, int realChildPosition);
}
