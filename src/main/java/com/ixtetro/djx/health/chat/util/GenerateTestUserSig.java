package com.ixtetro.djx.health.chat.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 在本地用密钥生成腾讯云 IM 的 UserSig（TLS 2.0 格式）：签名内容用 HMAC-SHA256 签名，整份 JSON 经 zlib 压缩后做 URL 安全的 Base64。
 * 密钥放在客户端只适合调试，正式环境应由服务器签发。
 */
public class GenerateTestUserSig {
    /**
     * 签名有效期：7 天（秒）
     */
    private static final long EXPIRE_TIME = 604800;

    public static String genTestUserSig(String userId, int sdkAppId, String secretKey) {
        long time = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + sdkAppId + "\n"
                + "TLS.time:" + time + "\n"
                + "TLS.expire:" + EXPIRE_TIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            JSONObject doc = new JSONObject();
            doc.put("TLS.ver", "2.0");
            doc.put("TLS.identifier", userId);
            doc.put("TLS.sdkappid", sdkAppId);
            doc.put("TLS.expire", EXPIRE_TIME);
            doc.put("TLS.time", time);
            doc.put("TLS.sig", sig);

            Deflater deflater = new Deflater();
            deflater.setInput(doc.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buf = new byte[2048];
            int len = deflater.deflate(buf);
            deflater.end();
            return Base64.encodeToString(Arrays.copyOf(buf, len), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException | java.security.GeneralSecurityException e) {
            return "";
        }
    }
}
