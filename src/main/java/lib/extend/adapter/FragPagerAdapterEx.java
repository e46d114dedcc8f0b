package lib.extend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.extend.adapter.interfaces.IPagerTitle;

/**
 * Pager adapter over a list of fragments with optional titles. Each added fragment gets its own
 * item id, so fragments added after removeAll() are new pages, not the old ones found again.
 */
public abstract class FragPagerAdapterEx<F extends Fragment, T extends IPagerTitle> extends FragmentPagerAdapter
{
    private static long mNextId = 0;

    private final List<F> mFrags = new ArrayList<>();
    private final List<T> mTitles = new ArrayList<>();
    private final List<Long> mIds = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public FragPagerAdapterEx(FragmentManager fm)
    {
        // The user-visible hint tells each FragEx when it becomes the shown page.
        super(fm);
    }

    public void add(F frag)
    {
        add(frag, null);
    }

    public void add(F frag, T title)
    {
        mFrags.add(frag);
        mTitles.add(title);
        mIds.add(mNextId++);
    }

    public void removeAll()
    {
        mFrags.clear();
        mTitles.clear();
        mIds.clear();
    }

    @Override
    public F getItem(int position)
    {
        return mFrags.get(position);
    }

    @Override
    public int getCount()
    {
        return mFrags.size();
    }

    @Override
    public long getItemId(int position)
    {
        return mIds.get(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        int i = mFrags.indexOf(object);
        return i < 0 ? POSITION_NONE : i;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        T title = mTitles.get(position);
        return title == null ? null : title.getTitle();
    }
}
