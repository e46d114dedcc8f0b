/*
 * An abstract list fragment whose empty-state footer is built from a drawable id and a string id
 * that each subclass supplies. After setup it registers with the shared Notifier and unregisters
 * on destroy. Subclasses override onNotify to react to tags, and use the notify helpers to
 * broadcast through the same Notifier.
 */
package com.ixtetro.djx.health.frag.base;

import android.view.View;

import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.UIUtil;

import lib.extend.frag.list.SRListFragEx;

public abstract class BaseSRListFrag<T> extends SRListFragEx<T> implements Notifier.OnNotify {
	protected abstract int getEmptyDrawableId();

	protected abstract int getEmptyStringId();

	@Override
	public View getFooterEmptyView() {
		return UIUtil.getEmptyFooter(getEmptyDrawableId(),getEmptyStringId());
	}

	@Override
	protected void afterInitCompleted() {
		// Registration waits until setup is complete, so onNotify never reaches a fragment that is
		// still half-initialised.
		Notifier.inst().add(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here stops the Notifier from keeping a destroyed fragment and calling into
		// it.
		Notifier.inst().remove(this);
	}

	@SuppressWarnings("unused")
	protected void notify(int tag, Object data) {
		Notifier.inst().notify(tag, data);
	}

	@SuppressWarnings("unused")
	protected void notify(int tag) {
		Notifier.inst().notify(tag);
	}

	@SuppressWarnings("unused")
	@Override
	public void onNotify(int tag, Object data) {

	}
}
