/*
 * Base screen for list activities that adds title bar helpers and a standard empty-list footer.
 * The footer is built from a drawable id and a string id that each subclass supplies. The activity
 * is registered with Notifier for broadcast callbacks from onCreate until onDestroy. Its notify
 * helpers send events through the same notifier.
 */
package com.ixtetro.djx.health.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.UIUtil;

import lib.extend.activity.list.SRListActivityEx;

public abstract class BaseSRListActivity<T> extends SRListActivityEx<T> implements Notifier.OnNotify {

    protected void addTitleBackIcon() {
        UIUtil.addBackIconDark(getTitleBar(), this);
    }

    protected TextView addTitleMid(int stringId) {
        return UIUtil.addTitleMid(getTitleBar(), stringId);
    }

    protected void addTextRight(int stringId, View.OnClickListener listener) {
        UIUtil.addTextRight(getTitleBar(), stringId, listener);
    }

    /**
     * Subclasses supply the image and text that getFooterEmptyView uses when the list has no
     * items.
     */
    protected abstract int getEmptyDrawableId();

    protected abstract int getEmptyStringId();

    @Override
    public final View getFooterEmptyView() {
        // Because this method is final, subclasses can change the empty footer only through the
        // two abstract ids.
        return UIUtil.getEmptyFooter(getEmptyDrawableId(), getEmptyStringId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the remove call in onDestroy.
        Notifier.inst().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Notifier.inst().remove(this);
    }

    protected void notify(int notifyID, Object data) {
        // Sends the event through the same Notifier that this activity listens on.
        Notifier.inst().notify(notifyID, data);
    }

    protected void notify(int notifyID) {
        Notifier.inst().notify(notifyID);
    }

    @Override
    public void onNotify(int notifyID, Object data) {

    }
}
