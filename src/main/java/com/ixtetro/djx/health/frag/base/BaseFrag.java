package com.ixtetro.djx.health.frag.base;

import com.ixtetro.djx.health.notify.Notifier;

import lib.extend.frag.FragEx;

public abstract class BaseFrag extends FragEx implements Notifier.OnNotify {

	@Override
	protected void afterInitCompleted() {
		// Registered once init completes and removed in onDestroy, like BaseSRListFrag.
		Notifier.inst().add(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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

	@Override
	public void onNotify(int tag, Object data) {

	}
}
