package com.ixtetro.djx.health.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import lib.extend.util.ToastUtil;

/**
 * 微信分享
 */
public class WxShareUtils {
    private static final String KAppId = "YOUR_WECHAT_APP_ID";
    private static final int KThumbSize = 150;

    private final IWXAPI mApi;

    public WxShareUtils(Activity activity) {
        mApi = WXAPIFactory.createWXAPI(activity, KAppId, true);
    }

    /**
     * 分享图片给微信好友
     */
    public void shareImg(Bitmap bmp) {
        if (!mApi.isWXAppInstalled()) {
            ToastUtil.makeToast("未安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, KThumbSize, KThumbSize, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
}
