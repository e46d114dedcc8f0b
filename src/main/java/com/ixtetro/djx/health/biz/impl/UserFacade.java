/*
 * Holds one shared pair of managers, a LocationMgmtImpl and a TencentIMImpl, behind a static
 * instance. getInstance builds it from the application context on first use. init always replaces
 * the instance and its managers, and deInit only clears the reference, so the next getInstance
 * builds fresh ones.
 */
package com.ixtetro.djx.health.biz.impl;

import android.content.Context;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.biz.intf.IIMAgent;
import com.ixtetro.djx.health.biz.intf.ILocation;

public class UserFacade {
	private static UserFacade inst = null;

	private LocationMgmtImpl location = null;
	private TencentIMImpl im = null;


	private UserFacade(Context ct) {
	}

	public static UserFacade getInstance() {
		if (inst == null) {
			init(MyApplication.ct());
		}
		return inst;
	}

	/**
	 * Each call creates new managers, even when an instance already exists.
	 */
	public static void init(Context ctx) {
		inst = new UserFacade(ctx);
		inst.init();

	}

	private void init() {
		location = new LocationMgmtImpl();
		im = new TencentIMImpl();

	}

	public static void deInit() {
		if (null != inst) {
			inst = null;
		}
	}

	public ILocation getLocationMgr() {
		return location;
	}

	public IIMAgent getIM() {
		return this.im;
	}
}
