/*
 * Hosts a WebView that loads one fixed page with JavaScript, DOM storage and file access enabled,
 * and connects the page's file inputs to the system content picker. The chrome client stores the
 * page's callback in uploadMessage or uploadMessageAboveL and starts the picker with request code
 * 10000. onActivityResult passes the chosen URIs back through whichever callback is set and then
 * clears it. The network callbacks do nothing.
 */
package com.ixtetro.djx.health.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;

import lib.network.model.NetworkResponse;

public class TestActivity extends BaseActivity  {

    private WebView mWebView;
    /**
     * Single-URI callback stored by the openFileChooser overloads.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser; it takes precedence when a result returns.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties picker results back to onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {}

    @Override
    public int getContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    public void findViews() {
        mWebView = (WebView) findView(R.id.webView);
    }

    @Override
    public void initTitleBar() {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending, the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent yields null, meaning no file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared so the callback is invoked only once.
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData holds the results of a multiple selection.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any ClipData list.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Delivered even when null, so the pending request is always answered and then cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void setViewsValue() {
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置webView加载中可执行脚本
        webSettings.setJavaScriptEnabled(true);
        //将文字宽度与手机屏幕相适应
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //禁用支持交互式弹窗
        webSettings.setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {

            // These overloads have no @Override; they run only if the WebView calls them by these
            // exact signatures.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }


            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity takes charge of answering filePathCallback,
                // which onActivityResultAboveL does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

        });

        // Loaded after the settings and clients are in place, so the first page load already has
        // scripts and file upload working.
        mWebView.loadUrl("https://portal.example/app/index?token=YOUR_TOKEN");

    }

    /**
     * 打开手机自带的文件管理器
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the activity.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {

    }
}
