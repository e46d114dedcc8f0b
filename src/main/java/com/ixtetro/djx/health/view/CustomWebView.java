package com.ixtetro.djx.health.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.network.UrlUtil;
import lib.extend.util.TextUtil;

public class CustomWebView extends WebView {

    /**
     * Read at each navigation, so it may be set after construction; while it is null, scheme
     * actions do nothing.
     */
    private OnInteractiveAction listener;

    public void setListener(OnInteractiveAction listener) {
        this.listener = listener;
    }

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * One callback per action keyword recognised in shouldOverrideUrlLoading.
     */
    public interface OnInteractiveAction {
        void actionWebViewFinish();

        void actionOpenH5(String url);

        void actionSaveImg(String imgUrl);

        void actionCallHelp();

        void actionQueryHealthProblem();

        void actionMedicalReport();

        void actionOnlineDoctor();

        void actionOnlineAiDoctor();

        void actionEmergencyContact();
    }

    private void init() {
        setVerticalScrollBarEnabled(false); // 垂直不显示滚动条
        setHorizontalScrollBarEnabled(false); // 水平不显示滚动条
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (!isInEditMode()) {
            WebSettings webSettings = getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Remote debugging of page contents is switched on only when the app is built
            // debuggable, as shown by the FLAG_DEBUGGABLE bit of the application flags.
            setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.acceptCookie();

        // Only the first host from UrlUtil is checked; a null or empty host list leaves cookie
        // null, and the log then shows an empty string.
        List<String> hosts = UrlUtil.getAllHost();
        // 只记录是否存在cookie，不输出其内容
        String cookie = hosts != null && hosts.size() > 0 ? cookieManager.getCookie(hosts.get(0)) : null;
        LogMgr.e("HealthManage", "CustomWebView getCookie " + (TextUtil.isNotEmpty(cookie) ? "present" : ""));

        // Unlike the block above, these settings also run in edit mode.
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);

        //设置DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);//设置文件访问
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //允许https和http混合使用
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The page-started, page-finished and error overrides only call super, so those events
        // keep the default behaviour.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Returning true for every URL means the WebView never navigates on its own: ordinary
            // links are reloaded explicitly below, while scheme links load nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogMgr.e("HealthManage", "CustomWebView shouldOverrideUrlLoading " + url);
                String appSchema = "appdjxhealth://";
                // Matching uses contains, so the scheme and keyword may appear anywhere in the
                // URL, and the first branch that matches wins.
                if (TextUtil.isNotEmpty(url) && url.contains(appSchema)) {
                    if (url.contains("actionFinishWebview")) {
                        if (listener != null) {
                            listener.actionWebViewFinish();
                        }
                    } else if (url.contains("actionOpenh5")) {
                        String[] splitUrl = url.split("actionOpenh5");
                        if (listener != null) {
                            String openUrl = (splitUrl.length > 1 ? splitUrl[1] : "").replace("?url=", "");
                            LogMgr.e("HealthManage", "CustomWebView actionOpenH5--openUrl：" + openUrl);
                            try {
                                // If decoding throws, the still-encoded value is passed to the
                                // listener.
                                openUrl = URLDecoder.decode(openUrl, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            LogMgr.e("HealthManage", "CustomWebView actionOpenH5--decodedUrl：" + openUrl);
                            listener.actionOpenH5(openUrl);
                        }
                    } else if (url.contains("actionSavePicture")) {
                        String[] splitUrl = url.split("actionSavePicture");
                        if (listener != null) {
                            // The picture URL is passed on without URL-decoding, exactly as it
                            // appears after the keyword.
                            String picUrl = (splitUrl.length > 1 ? splitUrl[1] : "").replace("?picUrl=", "");
                            LogMgr.e("HealthManage", "CustomWebView actionOpenH5--picUrl：" + picUrl);
                            listener.actionSaveImg(picUrl);
                        }
                    } else if (url.contains("actionCallHelp")) {
                        if (listener != null) {
                            listener.actionCallHelp();
                        }
                    } else if (url.contains("actionQueryHealthProblem")) {
                        if (listener != null) {
                            listener.actionQueryHealthProblem();
                        }
                    } else if (url.contains("actionMedicalReport")) {
                        if (listener != null) {
                            listener.actionMedicalReport();
                        }
                    } else if (url.contains("actionOnlineAiDoctor")) {
                        if (listener != null) {
                            listener.actionOnlineAiDoctor();
                        }
                    } else if (url.contains("actionOnlineDoctor")) {
                        if (listener != null) {
                            listener.actionOnlineDoctor();
                        }
                    } else if (url.contains("actionEmergencyContact")) {
                        if (listener != null) {
                            listener.actionEmergencyContact();
                        }
                    }
                } else {
                    // Non-scheme links open in this same view rather than in an external browser.
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }
}
