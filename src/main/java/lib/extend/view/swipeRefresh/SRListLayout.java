package lib.extend.view.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a ListView that it builds itself.
 */
public class SRListLayout extends SwipeRefreshLayout
{
    private final ListView mListView;

    public SRListLayout(Context context)
    {
        this(context, null);
    }

    public SRListLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ListView getListView()
    {
        return mListView;
    }
}
