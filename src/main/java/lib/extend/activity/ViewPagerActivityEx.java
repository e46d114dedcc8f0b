package lib.extend.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import lib.extend.R;
import lib.extend.adapter.FragPagerAdapterEx;
import lib.extend.inst.FragPagerAdapterInst;
import lib.extend.view.NoScrollViewPager;

/**
 * Activity of fragment pages. The pager is the view with id vp in the content; without a layout
 * of its own the content is just such a pager. Fragments may be added before the views exist
 * (in initData); setViewsValue() (re)binds the adapter.
 */
public abstract class ViewPagerActivityEx extends ActivityEx
{
    private ViewPager mVp;

    private FragPagerAdapterInst mPagerAdapter;

    @Override
    public int getContentViewId()
    {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent)
    {
        if (getContentViewId() != 0)
        {
            return super.createContentView(inflater, parent);
        }
        NoScrollViewPager vp = new NoScrollViewPager(this);
        vp.setId(R.id.vp);
        return vp;
    }

    /**
     * A layout without a vp view gets a NoScrollViewPager as the first child of its root.
     */
    @Override
    public void findViews()
    {
        mVp = findView(R.id.vp);
        View root = getContentView();
        if (mVp == null && root instanceof ViewGroup)
        {
            NoScrollViewPager vp = new NoScrollViewPager(this);
            vp.setId(R.id.vp);
            ViewGroup.LayoutParams lp = root instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) root).addView(vp, 0, lp);
            mVp = vp;
        }
    }

    @Override
    public void setViewsValue()
    {
        mVp.setAdapter(getPagerAdapter());
    }

    public FragPagerAdapterEx getPagerAdapter()
    {
        if (mPagerAdapter == null)
        {
            mPagerAdapter = new FragPagerAdapterInst(getSupportFragmentManager());
        }
        return mPagerAdapter;
    }

    public void add(Fragment f)
    {
        getPagerAdapter();
        mPagerAdapter.add(f);
        if (mVp != null)
        {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    public int getCount()
    {
        return getPagerAdapter().getCount();
    }

    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l)
    {
        mVp.setOnPageChangeListener(l);
    }

    public void setOffscreenPageLimit(int limit)
    {
        mVp.setOffscreenPageLimit(limit);
    }

    public void setCurrentItem(int item)
    {
        mVp.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll)
    {
        mVp.setCurrentItem(item, smoothScroll);
    }

    /**
     * false stops swiping between pages (pager must be a NoScrollViewPager).
     */
    public void setScrollable(boolean scrollable)
    {
        if (mVp instanceof NoScrollViewPager)
        {
            ((NoScrollViewPager) mVp).setScrollable(scrollable);
        }
    }
}
