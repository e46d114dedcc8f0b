package lib.extend.adapter.interfaces;

import java.util.List;

/**
 * Data side shared by the list adapters.
 */
public interface IAdapter<T>
{
    public void setData(List<T> data);

    public List<T> getData();

    public boolean isEmpty();

    public void notifyDataSetChanged();
}
