package lib.extend.network.resp;

import java.util.List;

/**
 * A list reply without paging fields. Succeeds when the code equals getCodeOk().
 */
public abstract class ListResponseSimpleEx<T> implements IListResponse<T>
{
    private int mCode;

    private String mError;

    private List<T> mData;

    public abstract int getCodeOk();

    @Override
    public boolean isSucceed()
    {
        return mCode == getCodeOk();
    }

    @Override
    public void setCode(int code)
    {
        mCode = code;
    }

    @Override
    public int getCode()
    {
        return mCode;
    }

    @Override
    public void setError(String error)
    {
        mError = error;
    }

    @Override
    public String getError()
    {
        return mError;
    }

    @Override
    public void setData(List<T> data)
    {
        mData = data;
    }

    @Override
    public List<T> getData()
    {
        return mData;
    }
}
