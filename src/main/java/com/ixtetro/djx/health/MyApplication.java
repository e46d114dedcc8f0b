/*
 * Application entry point that configures the shared UI library, crash handling, display language,
 * a notification channel and offline push when the process starts. onCreate stores the singleton
 * and then sets up the channel and push configuration, while setParams runs the library
 * configuration, crash hook, language choice and cookie sync. Offline push state is split between
 * two settings stores: the register and callback modes are read into OfflinePushConfigs, and one
 * lazily created OfflinePushAPI is shared by registerNotify and registerPushManually.
 */
package com.ixtetro.djx.health;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ixtetro.djx.health.push.OfflinePushAPI;
import com.ixtetro.djx.health.push.OfflinePushConfigs;
import com.ixtetro.djx.health.push.OfflinePushLocalReceiver;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CacheUtil;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.UIUtil;
import com.ixtetro.djx.health.view.ErrDecorView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import lib.extend.AppEx;
import lib.extend.LogMgr;
import lib.extend.config.AppConfig;
import lib.extend.config.ListConfig;
import lib.extend.config.TitleBarConfig;
import lib.extend.crash.CrashMgr;
import lib.extend.crash.OnCrashListener;
import lib.extend.decor.DecorViewEx;
import lib.extend.network.UrlUtil;
import lib.extend.util.DeviceUtil;
import lib.extend.util.res.ResLoader;
import lib.network.LogNetwork;

public class MyApplication extends AppEx {
	public static final String TAG = "MyApplication";

	private static final int KTitleBarIconSizeDp = 16;
	private static final int KWebViewTitleBarIconSizeDp = 16;
	
	private static final int KTitleBarTextMarginHorizontalDp = 16;
	private static final int KTitleBarIconPaddingHorizontalDp = 19;
	
	private static final int KTitleBarTextSizeMidDp = 19;
	private static final int KTitleBarTextSizeRightDp = 16;
	
	
	public static final int KTitleBarHeightDp = 53;
	
	/**
	 * Assigned in onCreate, so getApplication returns null until onCreate has run.
	 */
	private static MyApplication mApplication;

	public static MyApplication getApplication() {
		return mApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Set before push setup because registerNotify passes mApplication to the push API.
		MyApplication.mApplication = this;

		createNotificationChannel();

		initOfflinePushConfigs();
	}


	@Override
	protected void setParams() {
		LogNetwork.setDebugState(true);
		LogMgr.setDebugState(true);
		// Network debug follows BuildConfig.DEBUG, unlike the two log flags above, which are
		// forced on.
		UrlUtil.setDebug(isDebug());

		setConfig();
		setCrashMgr();
		setLanguage();

		CookieUtil.syncAllCookie();
	}

	@Override
	protected String getNetworkImageCacheDir() {
		return CacheUtil.getBmpCacheDir();
	}

	private void setConfig() {
		TitleBarConfig.heightDp(KTitleBarHeightDp);
		TitleBarConfig.textSizeMidDp(KTitleBarTextSizeMidDp);
		TitleBarConfig.textSizeRightDp(KTitleBarTextSizeRightDp);

		//右上角按钮大小
		TitleBarConfig.iconSizeDp(KTitleBarIconSizeDp);

		//右上角按钮大小
		TitleBarConfig.iconWebViewSizeDp(KWebViewTitleBarIconSizeDp);

		//右上角按钮距左右两侧距离
		TitleBarConfig.iconPaddingHorizontalDp(KTitleBarIconPaddingHorizontalDp);


		//左右标题与按钮水平距离
		TitleBarConfig.textMarginHorizontalDp(KTitleBarTextMarginHorizontalDp);

		TitleBarConfig.bgColor(ResLoader.getColor(R.color.titlebar_bg));
		TitleBarConfig.textColor(ResLoader.getColor(R.color.titlebar_text));
		TitleBarConfig.state(DecorViewEx.TTitleBarState.linear);
		//titlebar和body之间的分割线
		TitleBarConfig.dividerColor(ResLoader.getColor(R.color.app_bg));
		TitleBarConfig.dividerHeightPx(1);
		
		TitleBarConfig.setMidTextBold(true);
		

		AppConfig.appBgColorId(R.color.app_bg);
		AppConfig.enableFlatBar(true);

		AppConfig.initRefreshWay(1);
		AppConfig.errorDecorClz(ErrDecorView.class);

		ListConfig.type(1);
	}

	private void setCrashMgr() {
		// The crash hook is installed only when LogMgr reports a non-debug state at this point.
		if (!LogMgr.isDebug()) {
			CrashMgr.getInstance().init(new OnCrashListener() {
				@Override
				public boolean handleCrashException(Throwable e) {
					// Returning false for a null throwable tells CrashMgr this listener did not
					// handle the crash; otherwise a toast is posted and true is returned.
					if (e == null) {
						return false;
					}

					UIUtil.runOnSubThread(new Runnable() {
						@Override
						public void run() {
							MyApplication.showToast(R.string.toast_app_crash);
						}
					});
					return true;
				}
			});
		}
	}

	private void setLanguage() {
		String languageSp = "language";
		Resources resources = getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();
		boolean isChina;
		LocaleList localeList = getResources().getConfiguration().getLocales();
		String language = localeList.get(0).getLanguage();
		// The system default is Chinese only when the first system locale's language code ends
		// with "zh"; for example "fr" gives English.
		isChina = language.endsWith("zh");
		String languageValue = Sp.inst().getString(languageSp);
		// A stored "language" value overrides the system: "zh-cn" selects Chinese and any other
		// non-empty value selects English.
		if (TextUtils.isEmpty(languageValue)) {
			isChina = isChina;
		} else if ("zh-cn".equals(languageValue)) {
			isChina = true;
		} else {
			isChina = false;
		}
		Locale cLocale = null;
		if (isChina) {
			cLocale = Locale.CHINA;
		} else {
			cLocale = Locale.ENGLISH;
		}

		if (DeviceUtil.getSDKVersion() >= 17) {
			config.setLocale(cLocale);
		} else {
			config.locale = cLocale;
		}
		// Updating the configuration here changes which resources the application context loads
		// for the rest of the process.
		resources.updateConfiguration(config, dm);


		String languageValue2 = "en";
		if (isChina) {
			languageValue2 = "zh-cn";
		}
		// Saving the resolved choice means later launches follow the stored value, even if the
		// system locale changes.
		Sp.inst().save(languageSp, languageValue2);
	}

	private void createNotificationChannel() {

		// Notification channels exist only from API 26, so older systems skip this step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Channel id "1" must match the id used when posting notifications to this channel.
			NotificationChannel mChannel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
			mChannel.setDescription("notification description");
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			mChannel.enableVibration(true);
			mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
			mManager.createNotificationChannel(mChannel);
		}

	}

	/**
	 * Static, so the open SDK is registered at most once per process, however many times
	 * initOtherSDK is called.
	 */
	private static boolean registered = false;

	public void initOtherSDK() {
		if (!registered) {
			regWeixinOpenSdk();

			registered = true;
		}
	}

	private void regWeixinOpenSdk() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					api.registerApp("YOUR_WECHAT_APP_ID");
				}
			};
			IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
			// On API 26 and later the app registers again whenever the refresh broadcast arrives;
			// the receiver is exported so it can receive that broadcast from outside the app.
			registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		}
	}

	/**
 	 * SDK 初始化的时间
	 */
	private void initOfflinePushConfigs(){
		long currentTs = System.currentTimeMillis();
		Log.i(TAG,"initOfflinePushConfigs time = " + currentTs );
		// Stores the initialization timestamp in Sp, separate from the TUIKIT_DEMO_SETTINGS store
		// read below.
		Sp.inst().save("offline_push_init_time",currentTs);

		// 初始化离线推送配置
		SharedPreferences sharedPreferences = getSharedPreferences("TUIKIT_DEMO_SETTINGS",Context.MODE_PRIVATE);

		// Both modes default to 0 when unset; mode 0 leaves manual registration off and selects no
		// click callback.
		int registerMode = sharedPreferences.getInt("test_OfflinePushRegisterMode_v2",0);
		int clickNotificationCallbackMode = sharedPreferences.getInt("test_OfflinePushCallbackMode_v2",0);

		Log.i(TAG,"initOfflinePushConfigs registerMode = " + registerMode );
		Log.i(TAG,"initOfflinePushConfigs callbackMode = " + clickNotificationCallbackMode );

		OfflinePushConfigs.getOfflinePushConfigs().setRegisterPushMode(registerMode);
		OfflinePushConfigs.getOfflinePushConfigs().setClickNotificationCallbackMode(clickNotificationCallbackMode);
		// Runs after the modes are copied into OfflinePushConfigs, because registerNotify reads
		// the callback mode from there.
		registerNotify();
	}

	private OfflinePushAPI offlinePushAPI;
	private OfflinePushLocalReceiver offlinePushLocalReceiver = null;

	/**
	 * 手动注册离线推送
	 */
	public void registerPushManually() {
		int mode = OfflinePushConfigs.getOfflinePushConfigs().getRegisterPushMode();
		LogMgr.d(TAG, "OfflinePush register mode:" + mode);
		// Register mode 0 means no manual push registration.
		if (mode == 0) {
			return;
		}

		// Shares the same lazily created instance that registerNotify may already have built.
		if (offlinePushAPI == null) {
			offlinePushAPI = new OfflinePushAPI();
		}
		offlinePushAPI.registerPush(mApplication);
	}

	/**
	 * 注册通知点击回调与在线通知事件
	 */
	private void registerNotify() {


		if (offlinePushAPI == null) {
			offlinePushAPI = new OfflinePushAPI();
		}

		int mode = OfflinePushConfigs.getOfflinePushConfigs().getClickNotificationCallbackMode();
		LogMgr.d(TAG, "OfflinePush callback mode:" + mode);
		// Mode 1 uses notify events, mode 2 a local broadcast receiver that is reused once
		// created, and any other value registers no click callback.
		switch (mode) {
			case 1:
				offlinePushAPI.registerNotifyEvent();
				break;
			case 2:
				if (offlinePushLocalReceiver == null) {
					offlinePushLocalReceiver = new OfflinePushLocalReceiver();
				}
				offlinePushAPI.registerNotificationReceiver(mApplication, offlinePushLocalReceiver);
				break;
			default:
				break;
		}

		// Online notify events are registered whatever the callback mode is.
		offlinePushAPI.registerOnlineNotifyEvent();

	}

	public boolean isDebug() {
		return BuildConfig.DEBUG;
	}
}
