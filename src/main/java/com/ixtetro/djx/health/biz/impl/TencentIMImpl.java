/*
 * Tracks an instant-messaging connection by wrapping TUILogin login and logout and mirroring the
 * outcome in a simple NO_CONNECT/CONNECTED state. A login call checks both credentials, then hands
 * them to the SDK. Its success callback marks the agent connected, stores the signature in
 * Profile, pushes the profile nickname and avatar to the IM server and registers push. Its failure
 * callback clears the stored signature and retries code 6012 a few times before marking the agent
 * disconnected. cleanup logs out, resets the state and stops the background handler thread.
 */
package com.ixtetro.djx.health.biz.impl;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.biz.intf.IIMAgent;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;

public class TencentIMImpl implements IIMAgent {
	public static final int NO_CONNECT = 0;
	public static final int CONNECTED = 1;

	private HandlerThread handlerThread;
	private Handler handler = null;

	private int state = NO_CONNECT;
	private int loginCount = 0;

	public TencentIMImpl() {
		// If thread setup throws, the error is only logged, so handler may stay null and
		// handlerThread may be null too, which cleanup checks for.
		try {
			handlerThread = new HandlerThread("TencentIMImpl-Handler");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
		} catch (Throwable e) {
			LogMgr.e("HealthManage", "im TencentIMImpl() error,error:" + e.getMessage());
		}
	}

	private void setState(int state) {
		LogMgr.i("HealthManage", "im set state:" + state + ", previous:" + this.state);
		this.state = state;
	}

	@Override
	public Integer getState() {
		return state;
	}

	@Override
	public void cleanup() {
		TUILogin.logout(new TUICallback() {
			@Override
			public void onSuccess() {
				LogMgr.i("HealthManage", "im logout success.");
			}

			@Override
			public void onError(int code, String desc) {
				LogMgr.e("HealthManage", "im logout failed,code: " + code + " errMsg: " + desc);
			}
		});

		// The state is reset right away rather than in the logout callbacks, so getState reports
		// NO_CONNECT even while logout is still pending or if it fails.
		setState(NO_CONNECT);
		if (handlerThread != null) {
			handlerThread.quit();
		}
	}

	@Override
	public void login(String userId, String userSig) {
		LogMgr.e("HealthManage", "TencentIMImpl--im login start!");
		if (TextUtil.isEmpty(userSig)) {
			LogMgr.e("HealthManage", "im login userSig is empty.");
			return;
		}

		if (TextUtil.isEmpty(userId)) {
			LogMgr.e("HealthManage", "im login userId is empty.");
			return;
		}
		// Resetting here gives every login call its own retry budget, shared by the retries that
		// reuse the same callback object.
		loginCount = 0;

		TUILogin.login(MyApplication.getApplication(),
				CommonUtils.getImSdkId(), userId, userSig, new TUICallback() {
					@Override
					public void onSuccess() {
						LogMgr.i("HealthManage", "im login success.");
						setState(CONNECTED);

						Profile.inst().setImUserSig(userSig);

						//原生app设置用户昵称和头像
						String userName = Profile.inst().getUserName();
						String avatar = Profile.inst().getAvatar();

						// Self info is sent only when at least one profile value exists, and each
						// field is set only when its own value is non-empty.
						if (TextUtil.isNotEmpty(userName) || TextUtil.isNotEmpty(avatar)) {
							V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
							if (TextUtil.isNotEmpty(userName)) {
								v2TIMUserFullInfo.setNickname(userName);
							}
							if (TextUtil.isNotEmpty(avatar)) {
								// The stored avatar is expanded to a full URL before sending,
								// while the log line below prints the raw stored value.
								v2TIMUserFullInfo.setFaceUrl(CommonUtils.getImgFullUrl(avatar));
							}


							LogMgr.i("HealthManage", "V2TIMManager setSelfInfo nickname：" + userName + ",avatarUrl：" + avatar);
							V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
								@Override
								public void onSuccess() {
									LogMgr.i("HealthManage", "用户信息修改成功");
								}

								@Override
								public void onError(int errorCode, String errorMessage) {

								}
							});
						}

						//IM登陆成功，register push token
						MyApplication.getApplication().registerPushManually();
					}

					@Override
					public void onError(int code, String desc) {
						LogMgr.e("HealthManage", "im login failed,code: " + code + " errMsg: " + desc);

						// userSig may expired or error,so we should clean userSig.
						Profile.inst().setImUserSig("");
						if (code == 6012) {
							//login,try again
							loginCount++;
							// Example: the first 6012 failure makes loginCount 1 and retries, and
							// so do counts 2 and 3; the fourth failure makes it 4, so four
							// attempts in all before NO_CONNECT. Retries pass the original userSig
							// even though Profile's copy was just cleared.
							if (loginCount < 4) {
								TUILogin.login(MyApplication.getApplication(), CommonUtils.getImSdkId(),
										userId, userSig, this);
								return;
							}
							setState(NO_CONNECT);
						} else {
							setState(NO_CONNECT);
						}
					}
				});
	}

	@Override
	public int init(Context ct) {
		return 0;
	}

	@Override
	public Integer sendMessage() {
		return null;
	}
}
