/*
 * Base screen for view-pager activities that adds title bar helpers and a back icon drawn in the
 * light style. The activity is registered with Notifier from onCreate until onDestroy. Its notify
 * helpers broadcast through that same notifier. onNotify does nothing by default, so subclasses
 * override it to react to events.
 */
package com.ixtetro.djx.health.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.UIUtil;

import lib.extend.activity.ViewPagerActivityEx;

public abstract class BaseVPActivity extends ViewPagerActivityEx implements Notifier.OnNotify {

    protected void addTitleBackIcon() {
        // Uses the light back icon, unlike the list base, which uses the dark one.
        UIUtil.addBackIconLight(getTitleBar(), this);
    }

    protected TextView addTitleMid(int stringId) {
        return UIUtil.addTitleMid(getTitleBar(), stringId);
    }

    protected TextView addTitleMid(String title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }

    protected void addTextRight(int stringId, View.OnClickListener listener) {
        UIUtil.addTextRight(getTitleBar(), stringId, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for onNotify callbacks; onDestroy removes this registration again.
        Notifier.inst().add(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Notifier.inst().remove(this);
    }

    protected void notify(int notifyID, Object data) {
        // Broadcasts through the same Notifier that this activity is registered with.
        Notifier.inst().notify(notifyID, data);
    }

    protected void notify(int notifyID) {
        Notifier.inst().notify(notifyID);
    }

    @Override
    public void onNotify(int notifyID, Object data) {

    }
}
