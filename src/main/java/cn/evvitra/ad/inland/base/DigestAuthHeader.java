/*
 * Builds a Digest-style Authorization header value for a POST request, signing it with
 * HMAC-SHA256. The nonce is the current time in milliseconds, and the HMAC key is the plain string
 * username:realm:password. The signed message is nonce:POST:path, and the resulting MAC is
 * rendered as lowercase hex by the two private helpers.
 */
package cn.evvitra.ad.inland.base;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

/**
 * 生成Digest认证头
 */
public final class DigestAuthHeader {
    /**
     * 创建Auth Header
     *
     * @param st     keyid
     * @param keyId  username
     * @param path   path
     * @param secret secret
     * @return authHeader
     */
    public static String buildDigestHeader(String path, String secret, String keyId, String st) {
        // The nonce is the decimal millisecond clock, so two calls within the same millisecond
        // produce identical headers.
        Long timestamp = System.currentTimeMillis();
        String nonce = String.valueOf(timestamp);

        // Realm is the path minus its first character, e.g. "/ad/req" becomes "ad/req"; an empty
        // path makes substring(1) throw, and a null path throws before that.
        String realm = path.substring(1);
        String method = "POST";
        String username = keyId;
        String password = secret;
        String usertype = "1";
        // Going by the code, keyId fills the username field and st fills keyid, whatever the
        // parameter docs say.
        String ha1 = username + ":" + realm + ":" + password;
        String ha2 = method + ":" + path;
        // If the MAC fails, response is null and the header carries the text "null" in that field.
        String response = hmacSHA256(ha1, nonce + ":" + ha2);
        String algorithm = "HmacSHA256";
        // Fields are joined as name=value with commas, no quotes and no spaces, in this fixed
        // order.
        StringBuilder sb = new StringBuilder(150);
        sb.append("Digest ");
        sb.append("username").append("=").append(username).append(",");
        sb.append("realm").append("=").append(realm).append(",");
        sb.append("nonce").append("=").append(nonce).append(",");
        sb.append("response").append("=").append(response).append(",");
        sb.append("algorithm").append("=").append(algorithm).append(",");
        sb.append("usertype").append("=").append(usertype).append(",");
        sb.append("keyid").append("=").append(st);
        return sb.toString();
    }

    /**
     * HmacSHA256
     *
     * @param keyString     keyString
     * @param encripteValue encripteValue
     * @return String
     */
    private static String hmacSHA256(String keyString, String encripteValue) {
        byte[] encryptBytes = null;
        if (encripteValue != null) {
            encryptBytes = encripteValue.getBytes(Charsets.UTF_8);
        }
        // A null key string throws here; unlike MAC failures below, it is not caught.
        byte[] key = keyString.getBytes(Charsets.UTF_8);
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
        return hmacSHA256(signingKey, encryptBytes);
    }

    /**
     * HmacSHA256
     *
     * @param secretKey secretKey
     * @param content   content
     * @return String
     */
    private static String hmacSHA256(SecretKeySpec secretKey, byte[] content) {
        byte[] result = null;
        try {
            // Any failure from getInstance, init or doFinal is swallowed, and the method returns
            // null instead of throwing.
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            result = mac.doFinal(content);
        } catch (Exception ignored) {
        }
        return result != null ? byteArrayToHexString(result) : null;
    }

    /**
     * byte转换成16进制的字符串
     *
     * @param b byte[]
     * @return hex
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuilder resultSb = new StringBuilder();
        for (byte value : b) {
            resultSb.append(byteToHexString(value));
        }
        return resultSb.toString();
    }

    /**
     * 单个byte转换成16进制的字符串
     *
     * @param b byte
     */
    private static String byteToHexString(byte b) {
        // Widens the signed byte to 0..255: for example, -1 becomes 255, giving "f" and "f", while
        // 10 gives "0" and "a". Every byte yields two characters, so a 32-byte SHA-256 MAC becomes
        // 64 hex characters.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int high = n / 16;
        int low = n % 16;
        return (hexDigits[high] + hexDigits[low]);
    }

    /**
     * 16进制字符
     */
    public static final String[] hexDigits = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"
    };
}
