package lib.extend.network.resp;

/**
 * A parsed reply: result code, error text and data.
 */
public interface IResponse<T>
{
    public void setCode(int code);

    public int getCode();

    public void setError(String error);

    public String getError();

    public void setData(T data);

    public T getData();

    public boolean isSucceed();
}
