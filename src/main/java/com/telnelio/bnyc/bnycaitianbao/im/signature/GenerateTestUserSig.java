/*
 * Builds the signature once per call. It reads the current time in seconds, signs the user id, app
 * id, time and expiry with HMAC-SHA256, and puts those fields plus the signature into JSON. The
 * JSON is then deflate-compressed, Base64-encoded and made URL-friendly by swapping characters.
 * The static constants feed both the JSON and the signed text.
 */
package com.telnelio.bnyc.bnycaitianbao.im.signature;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 即时通讯登录用的 UserSig（测试用：在客户端用密钥计算，正式环境应由服务器下发）。
 * UserSig = 以 SECRETKEY 对 用户名、SDKAPPID、签发时间、有效期 做 HMAC-SHA256，连同这些字段写成 JSON，
 * 压缩后做 Base64，并把 '+' '/' '=' 换成 '*' '-' '_'。
 */
public class GenerateTestUserSig {

    /** 即时通讯应用的 SDKAppID（TUIKit.init 用）。 */
    public static final int SDKAPPID = 1400000001;

    /** 签名有效期：7 天（秒）。 */
    private static final int EXPIRETIME = 604800;

    /** 计算签名的密钥（测试用）。 */
    private static final String SECRETKEY = "bnyc-im-test-secret-key";

    public static String genTestUserSig(String userId) {
        // The time is read once and used for both TLS.time and the HMAC input, so the signed time
        // always matches the time in the JSON.
        long currTime = System.currentTimeMillis() / 1000;
        try {
            JSONObject sigDoc = new JSONObject();
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", SDKAPPID);
            sigDoc.put("TLS.expire", EXPIRETIME);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", hmacsha256(userId, currTime));

            Deflater compressor = new Deflater();
            compressor.setInput(sigDoc.toString().getBytes(StandardCharsets.UTF_8));
            compressor.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            // deflate returns the number of bytes it wrote into buffer, and the loop runs until
            // all input is compressed. Output larger than 2048 bytes simply takes several passes.
            while (!compressor.finished()) {
                out.write(buffer, 0, compressor.deflate(buffer));
            }
            // end() frees the compressor's native memory.
            compressor.end();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException | GeneralSecurityException e) {
            // A JSON or crypto failure returns an empty string, not an exception.
            return "";
        }
    }

    private static String hmacsha256(String identifier, long currTime) throws GeneralSecurityException {
        // The field order and each trailing newline are part of the signed bytes. Changing either
        // one changes the resulting signature.
        String content = "TLS.identifier:" + identifier + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.encodeToString(hmac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
