package lib.extend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives screen on and off broadcasts on the given context once registered; subclasses handle
 * them in onReceive.
 */
public class ScreenOnOffReceiver extends BroadcastReceiver
{
    private final Context mContext;

    public ScreenOnOffReceiver(Context context)
    {
        mContext = context;
    }

    public void register()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister()
    {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
