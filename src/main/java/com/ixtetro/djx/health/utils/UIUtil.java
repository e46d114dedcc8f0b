package com.ixtetro.djx.health.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtetro.djx.health.R;

import lib.extend.AppEx;
import lib.extend.config.TitleBarConfig;
import lib.extend.ex.TitleBarEx;

/**
 * 界面工具：标题栏、空列表脚部等
 */
public class UIUtil extends lib.extend.util.UIUtil {

    /**
     * 浅色返回图标（深色标题栏），点击关闭界面
     */
    public static void addBackIconLight(TitleBarEx titleBar, final Activity activity) {
        addBackIcon(titleBar, R.drawable.ic_back_white, activity);
    }

    /**
     * 深色返回图标（浅色标题栏），点击关闭界面
     */
    public static void addBackIconDark(TitleBarEx titleBar, final Activity activity) {
        addBackIcon(titleBar, R.drawable.ic_back_black, activity);
    }

    private static void addBackIcon(TitleBarEx titleBar, int drawableRes, final Activity activity) {
        titleBar.addImageViewLeft(drawableRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 网页界面的浅色返回图标，大小取 TitleBarConfig 的网页图标大小
     */
    public static void addWebViewBackIconLight(TitleBarEx titleBar, View.OnClickListener l) {
        titleBar.addImageViewLeft(R.drawable.ic_back_white, TitleBarConfig.getIconWebViewSizeDp(), l);
    }

    /**
     * 网页界面的深色返回图标
     */
    public static void addWebViewBackIconBlack(TitleBarEx titleBar, View.OnClickListener l) {
        titleBar.addImageViewLeft(R.drawable.ic_back_black, TitleBarConfig.getIconWebViewSizeDp(), l);
    }

    public static TextView addTitleMid(TitleBarEx titleBar, int resId) {
        return titleBar.addTextViewMid(resId);
    }

    public static TextView addTitleMid(TitleBarEx titleBar, String title) {
        return titleBar.addTextViewMid(title);
    }

    /**
     * @param contentId 标题 TextView 的 id
     */
    public static TextView addTitleMid(TitleBarEx titleBar, int resId, int contentId) {
        TextView tv = titleBar.addTextViewMid(resId);
        tv.setId(contentId);
        return tv;
    }

    public static TextView addTitleMid(TitleBarEx titleBar, String title, int contentId) {
        TextView tv = titleBar.addTextViewMid(title);
        tv.setId(contentId);
        return tv;
    }

    public static void addTextRight(TitleBarEx titleBar, int resId, View.OnClickListener l) {
        titleBar.addTextViewRight(resId, l);
    }

    /**
     * 列表为空时的脚部：图标 + 文字
     */
    public static View getEmptyFooter(int drawableRes, int stringRes) {
        View v = LayoutInflater.from(AppEx.ct()).inflate(R.layout.layout_empty_footer, null);
        ((ImageView) v.findViewById(R.id.empty_footer_iv)).setImageResource(drawableRes);
        ((TextView) v.findViewById(R.id.empty_footer_tv)).setText(stringRes);
        return v;
    }

    /**
     * 文字前面加一个与文字同高的图标
     */
    public static void setDrawableText(Context context, TextView tv, String text, int drawableRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        int size = (int) tv.getTextSize();
        d.setBounds(0, 0, size, size);
        SpannableString ss = new SpannableString("i" + text);
        ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * 在新的子线程（带 Looper，可弹 Toast）中执行
     */
    public static void runOnSubThread(final Runnable r) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                r.run();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quit();
                    }
                });
                Looper.loop();
            }
        }).start();
    }
}
