/*
 * Fixes FragPagerAdapterEx's type parameters to plain Fragment pages titled by PagerTitle.
 */
package lib.extend.inst;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lib.extend.adapter.FragPagerAdapterEx;

public class FragPagerAdapterInst extends FragPagerAdapterEx<Fragment, PagerTitle>
{
    public FragPagerAdapterInst(FragmentManager fm)
    {
        super(fm);
    }
}
