/*
 * Base for intent services that sends control codes through the shared Notifier. It never adds
 * itself to the Notifier, so its empty onNotify is reached only if a subclass registers it.
 */
package com.ixtetro.djx.health.service;

import com.ixtetro.djx.health.notify.Notifier;

import lib.extend.service.IntentServiceEx;

public abstract class BaseIntentService extends IntentServiceEx implements Notifier.OnNotify {

    public BaseIntentService(String name) {
        super(name);
    }

    protected void notify(int controlCode, Object what) {
        Notifier.inst().notify(controlCode, what);
    }

    protected void notify(int controlCode) {
        Notifier.inst().notify(controlCode);
    }

    @Override
    public void onNotify(int controlCode, Object what) {
    }
}
