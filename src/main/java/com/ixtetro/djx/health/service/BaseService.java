/*
 * Base for services that stays registered with the shared Notifier while alive: it is added in
 * onCreate and removed in onDestroy. Subclasses send through the notify helpers and override
 * onNotify, which does nothing here.
 */
package com.ixtetro.djx.health.service;

import com.ixtetro.djx.health.notify.Notifier;

import lib.extend.service.ServiceEx;

public abstract class BaseService extends ServiceEx implements Notifier.OnNotify {

    @Override
    public void onCreate() {
        super.onCreate();
        // Subclasses that override onCreate or onDestroy must call super, as BaiduTtsAsrService
        // does, or they are never registered or stay registered after destruction.
        Notifier.inst().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Notifier.inst().remove(this);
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
