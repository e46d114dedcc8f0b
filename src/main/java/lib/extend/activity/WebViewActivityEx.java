package lib.extend.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.extend.AppEx;
import lib.extend.LogMgr;
import lib.extend.R;
import lib.extend.network.UrlUtil;
import lib.extend.util.SoftHideKeyBoardUtil;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.extend.util.UIUtil;
import lib.extend.util.view.ViewUtil;

public abstract class WebViewActivityEx extends ActivityEx
{
	/**
	 * Assigned in findViews; every helper below dereferences it, so findViews must run before
	 * setViewsValue, loadUrl or the navigation helpers.
	 */
	private WebView mWebView;

	private ProgressBar mProgressBar;

	public View mBottomPlaceholder;

	/**
	 * Captured in findViews, before fullscreen video can force landscape, so that onHideCustomView
	 * can put the original request back.
	 */
	private int mOriginalOrientation;

	/**
	 * Set together with mCustomView in onShowCustomView and used to leave fullscreen, both from
	 * the back key and from onHideCustomView.
	 */
	private android.webkit.WebChromeClient.CustomViewCallback mCustomViewCallback;

	private FrameLayout mFullscreenContainer;

	/**
	 * Non-null exactly while a fullscreen custom view is attached to the content root;
	 * onBackPressed and both custom-view callbacks branch on it.
	 */
	private View mCustomView;

	/**
	 * Pending single-URI callback from updateFile, answered under request code 1 and then cleared
	 * so it is answered once.
	 */
	protected ValueCallback<Uri> mUploadMessage;

	/**
	 * Pending multi-URI callback from updateFileForLollipop, answered under request code 2 and
	 * then cleared.
	 */
	protected ValueCallback<Uri[]> mUploadMsgs;

	@Override
	public int getContentViewId()
	{
		// The layout must contain the three ids looked up in findViews.
		return R.layout.activity_web_view_ex;
	}

	@Override
	public void findViews()
	{
		mWebView = findView(R.id.web_view_ex_wv);
		mProgressBar = findView(R.id.web_view_ex_progress_bar);
		mBottomPlaceholder = findView(R.id.bottom_place_holder);
		mOriginalOrientation = this.getRequestedOrientation();
	}

	@Override
	public void onBackPressed()
	{
		// While fullscreen video is showing, back leaves fullscreen through the stored callback
		// instead of finishing the activity.
		if (mCustomView != null)
		{
			mCustomViewCallback.onCustomViewHidden();
		}
		else
			super.onBackPressed();
	}

	protected int getCacheMode()
	{
		// -1 is WebSettings.LOAD_DEFAULT; subclasses may return another WebSettings cache-mode
		// constant.
		return -1;
	}

	@SuppressLint({"SetJavaScriptEnabled"})
	@Override
	public void setViewsValue()
	{
		CookieManager cm = CookieManager.getInstance();
		cm.acceptCookie();//允许接受 cookie
		List<String> all = UrlUtil.getAllHost();
		// Logs the cookie of the first host only; a null or empty host list logs an empty string.
		LogMgr.e("HealthManage", "WebViewActivityEx getCookie " + (all != null && all.size() > 0 ? cm.getCookie(all.get(0)) : ""));
		Drawable drawable = getProgressBarDrawable();
		if (drawable != null)
		{
			// Wrapping the drawable in a left-gravity horizontal ClipDrawable makes the bar reveal
			// it in proportion to progress instead of stretching it.
			ClipDrawable d = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
			mProgressBar.setProgressDrawable(d);
		}
		final WebSettings settings = mWebView.getSettings();
		settings.setCacheMode(getCacheMode());
		// 是否开启Javascript支持，这样做是不安全的，所以谨慎使用
		settings.setJavaScriptEnabled(enableJs());
		settings.setUseWideViewPort(enableScale());
		// 交互注册
		final MyJavaScriptInterface mjsi = new MyJavaScriptInterface(this);
		// Page scripts see the bridge as window.JSInterface. Only the annotated methods of
		// MyJavaScriptInterface are reachable through it, not the annotated methods of this
		// activity.
		mWebView.addJavascriptInterface(mjsi, "JSInterface");
		// 支持缩放
		settings.setBuiltInZoomControls(enableBuiltInZoomControls());
		settings.setDomStorageEnabled(enableDomStorage());// 开启 DOM storage API 功能
		//支持访问本地文件
		settings.setAllowFileAccess(true);
		settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Lets pages loaded over HTTPS also load HTTP subresources.
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		settings.setDisplayZoomControls(false);
		// Fixes text at 100 percent so the system font-size setting does not rescale page text.
		settings.setTextZoom(100);
		//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
		mWebView.setScrollBarStyle(getScrollBarStyle());
		// 如果页面中链接，如果希望点击链接继续在当前browser中响应,而不是新开Android的系统browser中响应该链接，必须覆盖 webview的WebViewClient对象 。
		mWebView.setWebViewClient(getWebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient()
		{
			@SuppressLint("DefaultLocale")
			@Override
			public void onProgressChanged(WebView view, int progress)
			{
				// The bar hides only at exactly 100; any lower value shows it again, so a new load
				// brings it back.
				if (progress == 100)
				{
					ViewUtil.goneView(mProgressBar);
				}
				else
				{
					ViewUtil.showView(mProgressBar);
					mProgressBar.setProgress(progress);
				}
				super.onProgressChanged(view, progress);
				// Runs after the built-in handling on every progress event, including the final
				// 100.
				customOnProgressChanged(view, progress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title)
			{
				super.onReceivedTitle(view, title);
				setH5Title(title);
			}

			@Override
			public void onPermissionRequest(PermissionRequest request)
			{
				// Camera and microphone go only to the app's hosts and the site this screen was opened on.
				if (isTrustedUrl(request.getOrigin()))
					request.grant(request.getResources());
				else
					request.deny();
			}

			@Override
			public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback)
			{
				super.onShowCustomView(view, callback);
				// A second show request while one view is already up is dismissed at once, and the
				// first view stays.
				if (mCustomView != null)
				{
					callback.onCustomViewHidden();
					return;
				}
				mCustomView = view;
				mCustomViewCallback = callback;
				//强制横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				ViewGroup content = findViewById(android.R.id.content);
				content.addView(mCustomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));//将原生View添加到Window中，即实现全屏
				// Hiding the WebView keeps the custom view the only visible content while
				// fullscreen.
				mWebView.setVisibility(View.GONE);
				mCustomView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onHideCustomView()
			{
				super.onHideCustomView();
				// Guards against a hide that arrives with no view shown, or that arrives twice.
				if (mCustomView == null)
					return;
				setRequestedOrientation(mOriginalOrientation);
				mCustomView.setVisibility(View.GONE);
				ViewGroup content = findViewById(android.R.id.content);
				content.removeView(mCustomView);//从Window中移除View，即退出了全屏
				// Cleared before the callback runs, so the back key returns to normal handling as
				// soon as fullscreen ends.
				mCustomView = null;
				mCustomViewCallback.onCustomViewHidden();
				mWebView.setVisibility(View.VISIBLE);
			}

			@Override
			public Bitmap getDefaultVideoPoster()
			{
				return super.getDefaultVideoPoster();
			}

			// 旧版 WebView 的文件选择回调
			public void openFileChooser(ValueCallback<Uri> uploadMsg)
			{
				// These overloads override nothing in the current WebChromeClient; they match only
				// the older callback names. All three store into uploadMessage, so their result
				// comes back under FILE_CHOOSER_RESULT_CODE.
				uploadMessage = uploadMsg;
				WebViewActivityEx.this.openImageChooserActivity();
			}

			public void openFileChooser(ValueCallback uploadMsg, String acceptType)
			{
				uploadMessage = uploadMsg;
				WebViewActivityEx.this.openImageChooserActivity();
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
			{
				uploadMessage = uploadMsg;
				WebViewActivityEx.this.openImageChooserActivity();
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
			{
				// Returning true tells the WebView the app will answer filePathCallback, which
				// onActivityResultAboveL does once the chooser returns.
				uploadMessageAboveL = filePathCallback;
				WebViewActivityEx.this.openImageChooserActivity();
				return true;
			}
		});
		//禁用挡住布局的键盘转到当前布局上显示。
		SoftHideKeyBoardUtil.assistActivity(this);
		onLoadStart();
	}

	/**
	 * Separates chooser results started by the chrome client from request codes 1 and 2, used by
	 * updateFile and updateFileForLollipop.
	 */
	private static final int FILE_CHOOSER_RESULT_CODE = 10000;

	/**
	 * Single-URI callback left by the openFileChooser overloads.
	 */
	private ValueCallback<Uri> uploadMessage;

	/**
	 * Multi-URI callback left by onShowFileChooser.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;

	//打开本地图片
	private void openImageChooserActivity()
	{
		// Both chrome-client paths use this chooser: openable content of any image type, returned
		// under FILE_CHOOSER_RESULT_CODE.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
	}

	@JavascriptInterface
	protected void updateFile(ValueCallback<Uri> filePathCallback)
	{
		// The result comes back under request code 1, where the chosen content URI is turned into
		// a file URI through decodePicUri.
		mUploadMessage = filePathCallback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "选择要使用的应用"), 1);// 1是自定义的，回调方法会用到，
	}

	@JavascriptInterface
	protected void updateFileForLollipop(ValueCallback<Uri[]> filePathCallback)
	{
		// The result comes back under request code 2 as a single URI parsed from the data string.
		mUploadMsgs = filePathCallback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "选择要使用的应用"), 2);//2是自定义的, 回调方法会用到，
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == FILE_CHOOSER_RESULT_CODE)
		{
			// With no pending callback, the chooser result is dropped.
			if (null == uploadMessage && null == uploadMessageAboveL)
			{
				return;
			}
			// A cancel or missing data gives null, which is still delivered so the page's file
			// input is released.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			// When both callbacks are pending, the multi-URI one wins, and onActivityResultAboveL
			// reads the result from the intent itself.
			if (uploadMessageAboveL != null)
			{
				onActivityResultAboveL(requestCode, resultCode, data);
			}
			else if (uploadMessage != null)
			{
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		}
		else if (requestCode == 1)
		{
			if (mUploadMessage == null)
				return;
			Uri uri = null;
			if (data != null && resultCode == RESULT_OK)
			{
				uri = data.getData();
				// Looks up the MediaStore DATA column for the content URI and wraps that path as a
				// file URI, so the page gets a file-scheme URI rather than the content URI.
				uri = Uri.fromFile(new File(decodePicUri(uri)));
			}
			mUploadMessage.onReceiveValue(uri);
			mUploadMessage = null;
		}
		else if (requestCode == 2)
		{
			if (mUploadMsgs == null)
				return;
			String filePath = data == null ? null : data.getDataString();
			// An empty or missing data string delivers null instead of an empty array.
			Uri[] results = TextUtil.isEmpty(filePath) ? null : new Uri[]{Uri.parse(filePath)};
			// Pass the selected file URI(s) to the value callback.
			mUploadMsgs.onReceiveValue(results);
			mUploadMsgs = null;
		}
	}

	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent)
	{
		// Repeats the request-code check so the method answers only its own callback.
		if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
			return;
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK)
		{
			if (intent != null)
			{
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				if (clipData != null)
				{
					// Several picked images arrive as ClipData. For example, three items and no
					// data string give an array of three URIs.
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++)
					{
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				// A data string, when present, replaces any ClipData array with a one-element
				// array.
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}
		// Still null when the user cancelled, so the callback is always answered.
		uploadMessageAboveL.onReceiveValue(results);
		uploadMessageAboveL = null;
	}

	/**
	 * 根据图片的URI返回图片的绝对路径
	 */
	public static String decodePicUri(Uri uri)
	{
		// Stays null if the cursor's first row has no DATA value.
		String path = null;
		String[] proj = {MediaStore.Images.Media.DATA};
		ContentResolver mContentResolver = AppEx.getExContentResolver();
		Cursor cursor = mContentResolver.query(uri, proj, null, null, null);
		if (cursor != null)
		{
			try
			{
				// Reads the first row only; a single image URI is expected to match one row.
				cursor.moveToFirst();
				// 获得图片路径所在列的索引值
				int column_index = cursor.getColumnIndex(proj[0]);
				// 最后根据索引值获取图片路径
				path = cursor.getString(column_index);
			}
			finally
			{
				cursor.close();
			}
		}
		else if (uri != null)
		{
			// When the resolver gives no cursor, the URI's own path part is returned instead of a
			// MediaStore lookup.
			System.gc();
			return uri.getPath();
		}
		return path;
	}

	/**
	 * Bridge methods run on a WebView background thread, not the UI thread, so jsAction overrides
	 * that touch views must hand off to the main thread. Flags sent: 1 detail, 2 invest, 3
	 * saveUserInfo, 4 scan, 5 permission, 6 bind device, 8 ecgEnd, 9 log out, 10 disconnect, 11
	 * version, 12 new URL, 13 elderly mode, 14 call-help permission.
	 */
	public class MyJavaScriptInterface
	{
		/**
		 * The hosting activity; getStatusBarHeight casts it to Activity.
		 */
		Context mContext;

		MyJavaScriptInterface(Context c)
		{
			mContext = c;
		}

		/** JS端调用该方法进行复制操作 */
		@JavascriptInterface
		public void actionCopy(String url)
		{
			LogMgr.e("HealthManage", "actionCopy url " + url);
			//得到剪贴板管理器
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setPrimaryClip(ClipData.newPlainText("text", url));
			ToastUtil.makeToast(R.string.copy_success);
		}

		@JavascriptInterface
		public void actionDetail(String url)
		{
			jsAction(1, url);
		}

		@JavascriptInterface
		public void actionInvest(String url)
		{
			jsAction(2, url);
		}

		@JavascriptInterface
		public void saveUserInfo(String token)
		{
			jsAction(3, token);
		}

		@JavascriptInterface
		public void actionScanCode()
		{
			jsAction(4, "");
		}

		@SuppressLint("InternalInsetResource")
		@JavascriptInterface
		public int getStatusBarHeight()
		{
			UIUtil.getStatusBarHeight(mContext);
			// The value returned to the page is the action-bar height; the status-bar lookup just
			// above is not used in the result.
			int actionBarHeight = ImmersionBar.getActionBarHeight((Activity) mContext);
			// Converts to dp for the page. For example, 168 px at density 3.0 returns 56.
			return pxToDp(mContext, actionBarHeight);
		}

		@JavascriptInterface
		public void gotoPermission()
		{
			jsAction(5, "");
		}

		@JavascriptInterface
		public void toBindDevice(String token)
		{
			jsAction(6, token);
		}

		@JavascriptInterface
		public String ecgStart()
		{
			// Returns a value to the page synchronously, unlike the jsAction calls; no flag 7 is
			// sent by this bridge.
			return toEcgStart();
		}

		@JavascriptInterface
		public void ecgEnd()
		{
			jsAction(8, "");
		}

		@JavascriptInterface
		public void toLogOut()
		{
			jsAction(9, "");
		}

		@JavascriptInterface
		public void disBleDeviceByMac()
		{
			jsAction(10, "");
		}

		@JavascriptInterface
		public void getAppVersionName()
		{
			jsAction(11, "");
		}

		@JavascriptInterface
		public void loadNewUrl(String url)
		{
			jsAction(12, url);
		}

		@JavascriptInterface
		public void setElderlyVersion(String versionStatus)
		{
			jsAction(13, versionStatus);
		}

		@JavascriptInterface
		public void checkCallHelpPermission()
		{
			jsAction(14, "");
		}

		@JavascriptInterface
		public void shareWeChatWorkQR()
		{
			// Calls the hook directly rather than through jsAction.
			actionShareWeChatWorkQR();
		}
	}

	/**
	 * Does nothing by default. Subclasses switch on the flag, and data is "" for bridge methods
	 * that take no argument.
	 */
	public void jsAction(int flag, String data)
	{
	}

	/**
	 * Called last in setViewsValue, after the settings, both clients and the bridge are installed.
	 */
	protected abstract void onLoadStart();

	/**
	 * Receives every progress value after the bar has been updated.
	 */
	public void customOnProgressChanged(WebView webView, int progress)
	{
	}

	/**
	 * 更新右上角分享图标
	 */
	public void setRightShareItem(String url)
	{
	}

	/**
	 * 更新h5标题
	 */
	public void setH5Title(String title)
	{
	}

	/**
	 * 跳转聊天室
	 */
	public void toActivityChatView(String userInfo)
	{
	}

	/**
	 * 扫描二维码
	 */
	public void actionScanCode(String city)
	{
	}

	/**
	 * 二维码分享
	 */
	public void actionShareWeChatWorkQR()
	{
	}

	/**
	 * 更新图片
	 */
	public void actionUpdateImage(int maxCount)
	{
	}

	/**
	 * 联系客服
	 */
	public void actionCallHelp()
	{

	}

	/**
	 * 紧急联系人
	 */
	public void actionEmergencyContact()
	{

	}

	/**
	 * 医学报告
	 */
	public void actionMedicalReport()
	{

	}

	/**
	 * 生成图片并保存
	 */
	public void actionSaveImg(String url)
	{

	}

	/**
	 * 后续开发的H5链接
	 */
	public void actionOpenH5(String url)
	{
	}

	/**
	 * 问题查询得提供者
	 */
	public void actionQueryHealthProblem()
	{

	}

	public void actionOnlineDoctor()
	{

	}

	public void actionOnlineAiDoctor()
	{

	}

	/**
	 * JS 调用 ecgStart 时返回给 H5 的值
	 */
	public String toEcgStart()
	{
		// The page receives an empty string unless a subclass overrides this.
		return "";
	}

	public void ecgEnd()
	{

	}

	public void ecgStart()
	{

	}

	public void actionWebviewFinish()
	{
		LogMgr.i("HealthManage", "actionWebviewFinish");
		this.finish();
	}

	/**
	 * The tab is ignored here and may be null when shouldOverrideUrlLoading could not parse it.
	 */
	public void actionToRootTab(Integer tab)
	{
		LogMgr.i("HealthManage", "actionToRootTab");
		this.finish();
	}

	public void actionLoginFinish(String params)
	{

	}

	/**
	 * 捕捉web给app端传值得网络错误
	 */
	public void onWebError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError, String url, String source)
	{
	}

	/**
	 * 进度条的 Drawable，为 null 时使用默认样式
	 */
	protected Drawable getProgressBarDrawable()
	{
		return null;
	}

	/**
	 * 是否启用 JavaScript
	 */
	protected boolean enableJs()
	{
		return true;
	}

	/**
	 * 是否使用宽视口
	 */
	protected boolean enableScale()
	{
		return true;
	}

	/**
	 * 显示内置的放大缩小的缩放控制器
	 */
	protected boolean enableBuiltInZoomControls()
	{
		return false;
	}

	/**
	 * 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
	 */
	protected int getScrollBarStyle()
	{
		return View.SCROLLBARS_INSIDE_OVERLAY;
	}

	public static boolean isCanGoBack = true;

	/**
	 * Subclasses may supply their own client; this default one routes custom-scheme, payment and
	 * external links.
	 */
	protected WebViewClient getWebViewClient()
	{
		return new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				LogMgr.e("HealthManage", "onPageStarted " + url);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				LogMgr.e("HealthManage", "onPageFinished " + url);
				// Runs on every finished page: first the current-URL hook, then the token hook,
				// both no-ops here.
				changeCurrentUrl(url);//修改当前分享连接
				saveUserTokenToLocalStorage(view);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
			{
				super.onReceivedError(view, request, error);
				// The static web_id is set to "60" once and then kept for every later error,
				// across instances.
				if (TextUtil.isEmpty(web_id))
					web_id = "60";
				// The url argument is always "" here; the failing address is available from the
				// request.
				onWebError(view, request, error, "", web_id);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest)
			{
				// Custom URLs are matched by substring anywhere in the URL, and the first matching
				// branch wins, so the order of the tests decides overlaps.
				final String url = webResourceRequest.getUrl().toString();
				LogMgr.e("HealthManage", "shouldOverrideUrlLoading " + url);
				if (TextUtil.isNotEmpty(url) && url.contains("appdjxhealth://"))
				{
					if (url.contains("actionFinishWebview"))
					{//关闭当前页面
						actionWebviewFinish();
					}
					else if (url.contains("actionSavePicture"))
					{

						String[] split = url.split("actionSavePicture");
						// Example: the text after the action name is "?picUrl=P", which becomes
						// "P". With nothing after the name, split yields one element and the URL
						// is "".
						String imgUrl = (split.length > 1 ? split[1] : "").replace("?picUrl=", "");
						actionSaveImg(imgUrl);
					}
					else if (url.contains("actionCallHelp"))
					{
						actionCallHelp();
					}
					else if (url.contains("actionEmergencyContact"))
					{
						actionEmergencyContact();
					}
					else if (url.contains("actionUpdateImage"))
					{
						String[] split = url.split("actionUpdateImage");
						String maxCount = (split.length > 1 ? split[1] : "").replace("?maxCount=", "");
						// Defaults to 1. "?maxCount=9" gives 9, while "?maxCount=" gives "", whose
						// parse fails and leaves 1.
						int count = 1;
						try
						{
							count = Integer.valueOf(maxCount);
						}
						catch (Exception e)
						{
							LogMgr.e("HealthManage", "actionUpdateImage error--" + e.getMessage());
						}
						actionUpdateImage(count);
					}
					else if (url.contains("actionOpenh5"))
					{
						String[] split = url.split("actionOpenh5");
						String openUrl = (split.length > 1 ? split[1] : "").replace("?url=", "");
						LogMgr.e("HealthManage", "CustomWebView actionOpenH5--openUrl：" + openUrl);
						String decodedUrl = openUrl;
						try
						{
							// Decodes once; for example "%3A" becomes ":". On failure the raw text
							// is passed on.
							decodedUrl = URLDecoder.decode(openUrl, "UTF-8");
						}
						catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
						LogMgr.e("HealthManage", "CustomWebView actionOpenH5--decodedUrl：" + decodedUrl);
						actionOpenH5(decodedUrl);
					}
					else if (url.contains("actionQueryHealthProblem"))
					{
						actionQueryHealthProblem();
					}
					else if (url.contains("actionMedicalReport"))
					{
						actionMedicalReport();
					}
					else if (url.contains("actionOnlineAiDoctor"))
					{
						actionOnlineAiDoctor();
					}
					else if (url.contains("actionOnlineDoctor"))
					{
						actionOnlineDoctor();
					}
					else if (url.contains("actionLoginFinish"))
					{
						String[] split = url.split("actionLoginFinish");
						// The token is "" when nothing follows the action name.
						actionLoginFinish(split.length > 1 ? split[1].replace("?token=", "") : "");
					}
					else if (url.contains("actionToRootTab"))
					{
						String[] split = url.split("actionToRootTab");
						Integer tab = null;
						try
						{
							// With nothing after the name, split[1] throws; the catch leaves tab
							// null and the hook still runs.
							tab = Integer.valueOf(split[1].replace("?tab=", ""));
						}
						catch (Exception e)
						{
							LogMgr.e("HealthManage", "actionToRootTab error--" + e.getMessage());
						}
						actionToRootTab(tab);
					}
				}
				else if (url.startsWith("tel:"))
				{
					// tel: links go to a dialer through ACTION_VIEW and never load in the WebView.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				}
				else if (url.contains("https://wx.tenpay.com"))
				{
					//微信支付
					if (url.contains("mjrpay.jd"))
					{
						// This payment host is reloaded with an explicit Referer header; other
						// payment URLs reload without extra headers.
						Map<String, String> map = new HashMap<>();
						map.put("Referer", "https://mjrpay.jd.com/");
						webView.loadUrl(url, map);
					}
					else
					{
						webView.loadUrl(url);
					}
				}
				else if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://"))
				{//支付宝、微信
					try
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						// Starts the payment or messaging app in its own task. If no app handles
						// the URL, the catch shows a toast.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						// This one prefix also closes the current screen once the external app is
						// launched.
						if (url.startsWith("weixin://biz/ww/kefu/"))
							finish();
					}
					catch (Exception e)
					{
						// The pay-scheme URL gets one install hint, and every other scheme in this
						// branch gets the other.
						if (url.startsWith("weixin://wap/pay?"))
						{
							ToastUtil.makeToast("未检测到微信客户端，请安装后重试。");
						}
						else
						{
							ToastUtil.makeToast("未检测到支付宝客户端，请安装后重试。");
						}
					}
				}
				else if (isTrustedUrl(webResourceRequest.getUrl()))
				{
					// Trusted hosts stay in this WebView, where the bridge remains reachable.
					webView.loadUrl(url);
				}
				else
				{
					// Other sites open in the browser, away from the JSInterface bridge.
					try
					{
						// With no app to handle the link, the failure is only logged and the page
						// stays as it was.
						startActivity(new Intent(Intent.ACTION_VIEW, webResourceRequest.getUrl()));
					}
					catch (Exception e)
					{
						LogMgr.e("HealthManage", "no app opens " + url);
					}
				}
				// The WebView never loads a request on its own; each navigation that stays here
				// goes through an explicit loadUrl above.
				return true;
			}
		};
	}

	/**
	 * Whether the address is on one of the app's hosts or on the host this screen was opened on.
	 */
	protected boolean isTrustedUrl(Uri uri)
	{
		// Compares the authority, host plus any port, exactly. So "h:8080" does not match "h", a
		// null URI or one without an authority is never trusted, and an empty webUrl leaves only
		// the app's hosts.
		String authority = uri == null ? null : uri.getAuthority();
		return authority != null && (UrlUtil.getAllHost().contains(authority)
				|| TextUtil.isNotEmpty(webUrl) && authority.equals(Uri.parse(webUrl).getAuthority()));
	}

	protected void loadUrl(String url)
	{
		HashMap<String, String> extraHeaders = new HashMap<String, String>();
		// Sends an empty header map, so no extra headers go with the request.
		mWebView.loadUrl(url, extraHeaders);
	}

	protected void loadUrl(String url, long delayMillis)
	{
		HashMap<String, String> extraHeaders = new HashMap<String, String>();
		// Runs on the UI thread after the delay, using the url captured at call time.
		mWebView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				mWebView.loadUrl(url, extraHeaders);
			}
		}, delayMillis);
	}

	protected boolean canGoBack()
	{
		return mWebView.canGoBack();
	}

	protected boolean canGoForward()
	{
		return mWebView.canGoForward();
	}

	protected void goBack()
	{
		mWebView.goBack();
	}

	protected void goForward()
	{
		mWebView.goForward();
	}

	protected void reload()
	{
		mWebView.reload();
	}

	protected void clearHistoryCache()
	{
		//清除网页访问留下的缓存, 由于内核缓存是全局的因此这个方法不仅仅针对 webview而是针对整个应用程序.
		mWebView.clearCache(true);
		//清除当前 webview 访问的历史记录,只会webview访问历史记录里的所有记录除了当前访问记录
		mWebView.clearHistory();
	}

	protected WebView getWebView()
	{
		return mWebView;
	}

	protected void saveUserTokenToLocalStorage(WebView webView)
	{
	}

	/**
	 * The address this screen was opened on; isTrustedUrl trusts its host when it is non-empty.
	 */
	public String webUrl = "";//网址

	public String shareUrl = "";//分享网址

	/**
	 * Receives each finished page URL from onPageFinished; the parameter hides the field, so
	 * assigning webUrl inside an override does not change the field unless it is written as
	 * this.webUrl.
	 */
	public void changeCurrentUrl(String webUrl)
	{

	}

	/**
	 * px转dp
	 */
	public static int pxToDp(Context context, float pxValue)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		// Example: 84 px at density 2.0 gives 42; Math.round rounds halves up.
		return Math.round(pxValue / scale);
	}

	/**
	 * Static, so it is shared by every instance and persists after the first error sets it.
	 */
	public static String web_id = "";

	public static String getParamByUrl(String url, String name)
	{
		// The appended "&" lets the regex find the last parameter too, since the pattern must end
		// in "&".
		url += "&";
		String result = null;
		// name is inserted into the pattern as-is, so regex characters in it keep their regex
		// meaning. The value may contain only letters, digits, "%", ".", "_" and "-"; any other
		// character makes the match fail and the result null.
		String rgex = "(\\?|&){1}#{0,1}" + name + "=[a-zA-Z0-9%._-]*(&{1})";  //设置正则表达式
		Pattern p = Pattern.compile(rgex);
		Matcher m = p.matcher(url);
		if (m.find())
		{
			String val = m.group(0);     //取得匹配项的字符串
			// Example: "p?a=1&id=ab%20c" with name "id" matches "&id=ab%20c&" and yields "ab%20c",
			// which is not URL-decoded. "?id=" yields "".
			String str = val.split("=")[1];            //根据=来分割
			result = str.replace("&", "");
		}
		return result;
	}

	protected void loadUrl(String name, String value)
	{
		// Posted to the UI thread because evaluateJavascript must run there, and bridge callers
		// arrive on a background thread.
		mWebView.post(new Runnable()
		{
			@Override
			public void run()
			{
				// 转义参数，避免破坏单引号字符串
				String escaped = value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
				String val = "javascript:" + name + "('" + escaped + "')";
				// The script's return value is ignored.
				mWebView.evaluateJavascript(val, new ValueCallback<String>()
				{
					@Override
					public void onReceiveValue(String s)
					{

					}
				});
			}
		});
	}
}
