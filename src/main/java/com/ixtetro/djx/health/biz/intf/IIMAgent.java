/*
 * Contract for an instant-messaging agent: login with ID and signature, state, cleanup.
 */
package com.ixtetro.djx.health.biz.intf;

import android.content.Context;

public interface IIMAgent {
	public int init(Context ct);
	public Integer getState();
	public void cleanup();
	public Integer sendMessage();
	public void login(String userId, String userSig);
}
