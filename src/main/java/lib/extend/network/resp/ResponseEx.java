package lib.extend.network.resp;

/**
 * Succeeds when the code equals getCodeOk().
 */
public abstract class ResponseEx<T> implements IResponse<T>
{
    private int mCode;

    private String mError;

    private T mData;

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
    public void setData(T data)
    {
        mData = data;
    }

    @Override
    public T getData()
    {
        return mData;
    }
}
