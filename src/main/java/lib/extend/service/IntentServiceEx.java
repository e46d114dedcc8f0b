package lib.extend.service;

import android.app.IntentService;

/**
 * IntentService base: onHandleIntent runs on its worker thread.
 */
@SuppressWarnings("deprecation")
public abstract class IntentServiceEx extends IntentService
{
    public IntentServiceEx(String name)
    {
        super(name);
    }
}
