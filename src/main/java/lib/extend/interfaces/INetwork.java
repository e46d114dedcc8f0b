package lib.extend.interfaces;

import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;

/**
 * Network contract whose implementer is itself a NetworkListener and receives results by default.
 * Each request is tagged with an int what, which cancelNetworkRequest uses to select it.
 */
public interface INetwork extends NetworkListener
{
    /** 执行网络,默认本类网络回调 */
    public void exeNetworkRequest(int what, NetworkRequest request);

    /** 执行网络,并回调至 listener */
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener);

    /** 取消某个网络 */
    public void cancelNetworkRequest(int what);

    /** 取消全部网络 */
    public void cancelAllNetworkRequest();
}
