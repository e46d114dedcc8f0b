package lib.extend.network.resp;

import java.util.List;

/**
 * A parsed reply whose data is a list.
 */
public interface IListResponse<T> extends IResponse<List<T>>
{
}
