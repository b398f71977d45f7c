package velnoNor.optionInstance.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CryptoUtils {

    private CryptoUtils() {
    }

    // lowercase hex MD5 of the UTF-8 text
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            AppLogger.warn("CryptoUtils", "md5: " + e.getMessage());
            return "";
        }
    }
}
