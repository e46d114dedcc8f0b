/*
 * Base for list screens. It adds title-bar helpers and registers with Notifier from onCreate until
 * onDestroy, so subclasses can override onNotify and broadcast through the notify helpers.
 */
package com.ixtetro.djx.health.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.UIUtil;

import lib.extend.activity.list.ListActivityEx;

public abstract class BaseListActivity<T> extends ListActivityEx<T> implements Notifier.OnNotify {

    //	<editor-fold desc="title">
    protected void addTitleBackIcon() {
        // Uses the dark back icon; addTitleBackIconLight below gives the light one for darker
        // title bars.
        UIUtil.addBackIconDark(getTitleBar(), this);
    }

    protected void addTitleBackIconLight() {
        UIUtil.addBackIconLight(getTitleBar(), this);
    }

    protected TextView addTitleMid(int title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }

    protected void addTextRight(int title, View.OnClickListener listener) {
        UIUtil.addTextRight(getTitleBar(), title, listener);
    }

    //	</editor-fold>
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notifier.inst().add(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering after super.onDestroy stops broadcasts from reaching a destroyed list
        // screen.
        super.onDestroy();
        Notifier.inst().remove(this);
    }

    @Override
    public void onNotify(int id, Object data) {

    }

    /**
     * notify for later
     *
     * @param id
     * @param data
     */
    protected void notify(int id, Object data) {
        Notifier.inst().notify(id, data);
    }

    /**
     * notify for later
     *
     * @param id
     */
    protected void notify(int id) {
        Notifier.inst().notify(id);
    }

}
