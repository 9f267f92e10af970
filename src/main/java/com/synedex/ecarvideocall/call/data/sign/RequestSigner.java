/*
 * Builds a request signature: parameters are sorted by key, joined as key=value pairs,
 * Base64-encoded, run through HmacSHA1 keyed with signKey + appSecret, and the MD5 of that MAC is
 * returned as lowercase hex. sign is the only public entry point; the hex helpers are static and
 * hold no state.
 */
package com.synedex.ecarvideocall.call.data.sign;

import android.content.Context;

import com.synedex.ecarvideocall.call.utils.EcarConfigUtils;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {

    private String signKey = "YOUR_SIGN_KEY";
    public final String appSecret = "YOUR_APP_SECRET";

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteToHex(byte b) {
        int n = b;
        // Signed bytes: -1 becomes 255, so d1 = 15, d2 = 15 and the result is "ff"; 10 gives "0a".
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    private Context context;

    public RequestSigner() {
        context = VideoSettingsManager.getInstance().getContext();
        EcarConfigUtils.getDeviceConfig();
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }

        return md5str.toString();
    }

    /**
     * 参数按键排序拼接，Base64 后做 HmacSHA1，再取 MD5 十六进制串
     */
    public String sign(final Map<Object, Object> params) {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        // Keys must be mutually comparable; a ClassCastException here is thrown before the try and
        // so propagates instead of returning null.
        parameters.putAll(params);
        try {
            StringBuffer buffer = new StringBuffer();
            Set<Map.Entry<Object, Object>> set = parameters.entrySet();
            for (Map.Entry<Object, Object> entry : set) {
                String key = String.valueOf(entry.getKey());
                Object value = entry.getValue();
                // Null and empty-string values are left out, so {b=2, a=1, c=""} yields "a=1&b=2".
                if (null != value && !"".equals(value)) {
                    buffer.append(key + "=" + value + "&");
                }
            }
            if (buffer.length() > 0) {
                // Drops the trailing &; with no usable values the empty string is signed.
                buffer.deleteCharAt(buffer.lastIndexOf("&"));
            }
            String base64Str = Base64Util.encode(buffer.toString().getBytes("UTF-8"));
            Mac mac = Mac.getInstance("HmacSHA1");

            String fullSecret = signKey + appSecret;
            SecretKeySpec signingKey = new SecretKeySpec(fullSecret.getBytes("UTF-8"), mac.getAlgorithm());
            mac.init(signingKey);
            // The 20-byte SHA-1 MAC is hashed again with MD5, so a returned signature is always 32
            // hex characters.
            byte[] stringHex = mac.doFinal(base64Str.getBytes("UTF-8"));
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteArray = md.digest(stringHex);
            return bytesToHex(byteArray);
        } catch (Exception e) {
            // Any failure in encoding, MAC or digest returns null, so callers must handle a
            // missing signature.
            return null;
        }
    }
}
