package lib.extend.adapter;

import android.view.View;

import lib.extend.util.GenericUtil;
import lib.extend.util.ReflectionUtil;

/**
 * Adapter with one row layout. The holder is built by reflection from the VH type argument,
 * through its (View) constructor.
 */
public abstract class AdapterEx<T, VH extends ViewHolderEx> extends MultiAdapterEx<T, VH>
{
    public abstract int getConvertViewResId();

    @Override
    protected int getConvertViewResId(int viewType)
    {
        return getConvertViewResId();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected VH createViewHolder(int viewType, View convertView)
    {
        Class<VH> cls = GenericUtil.getClassType(getClass(), ViewHolderEx.class);
        return ReflectionUtil.newInst(cls, convertView);
    }
}
