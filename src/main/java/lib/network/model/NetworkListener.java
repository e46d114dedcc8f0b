package lib.network.model;

import lib.network.error.NetError;

/**
 * onNetworkResponse runs on the worker thread and returns the parsed result; the other three run
 * on the main thread.
 */
public interface NetworkListener
{
    public void onNetworkProgress(int what, float progress, long total);

    public Object onNetworkResponse(int what, NetworkResponse response) throws Exception;

    public void onNetworkSuccess(int what, Object result);

    public void onNetworkError(int what, NetError error);
}
