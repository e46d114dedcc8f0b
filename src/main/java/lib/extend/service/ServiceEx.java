package lib.extend.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.extend.R;
import lib.extend.util.DeviceUtil;
import lib.extend.util.ToastUtil;
import lib.extend.interfaces.INetwork;
import lib.network.NetworkExecutor;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

/**
 * Started service base: each start passes its intent to onHandleIntent() on the main thread.
 * Network requests go through a NetworkExecutor destroyed with the service.
 */
public abstract class ServiceEx extends Service implements INetwork
{
    private NetworkExecutor mNetworkExecutor;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent)
    {
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request)
    {
        exeNetworkRequest(what, request, this);
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener)
    {
        if (request == null)
        {
            onNetworkError(what, new NetError());
            return;
        }
        if (!DeviceUtil.isNetworkEnable())
        {
            onNetworkError(what, new ConnectionNetError(getString(R.string.toast_network_disconnect)));
            return;
        }
        if (mNetworkExecutor == null)
        {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(what, request, listener);
    }

    @Override
    public void cancelNetworkRequest(int what)
    {
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.cancel(what);
        }
    }

    @Override
    public void cancelAllNetworkRequest()
    {
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void onNetworkProgress(int what, float progress, long total)
    {
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) throws Exception
    {
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object result)
    {
    }

    @Override
    public void onNetworkError(int what, NetError error)
    {
        ToastUtil.makeToast(error.getMessage());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.destroy();
            mNetworkExecutor = null;
        }
    }
}
