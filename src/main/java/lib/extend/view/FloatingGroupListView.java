package lib.extend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that, when enabled, keeps the header of the group being scrolled through
 * drawn at its top.
 */
public class FloatingGroupListView extends ExpandableListView
{
    private boolean mFloatingEnabled;

    private View mFloatingView;

    private int mFloatingGroup = -1;

    public FloatingGroupListView(Context context)
    {
        super(context);
    }

    public FloatingGroupListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setFloatingGroupEnabled(boolean enabled)
    {
        mFloatingEnabled = enabled;
        invalidate();
    }

    @Override
    protected void handleDataChanged()
    {
        super.handleDataChanged();
        mFloatingGroup = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (!mFloatingEnabled || adapter == null || getChildCount() == 0)
        {
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        if (group < 0 || !isGroupExpanded(group))
        {
            return;
        }
        if (group != mFloatingGroup || mFloatingView == null)
        {
            mFloatingView = adapter.getGroupView(group, true, group == mFloatingGroup ? mFloatingView : null, this);
            mFloatingGroup = group;
            mFloatingView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mFloatingView.layout(0, 0, getWidth(), mFloatingView.getMeasuredHeight());
        }
        // The next group header pushes the floating one up.
        int offset = 0;
        int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int nextIndex = nextFlat - getFirstVisiblePosition();
        if (nextIndex >= 0 && nextIndex < getChildCount())
        {
            offset = Math.min(0, getChildAt(nextIndex).getTop() - mFloatingView.getHeight());
        }
        canvas.save();
        canvas.translate(0, offset);
        mFloatingView.draw(canvas);
        canvas.restore();
    }
}
