/*
 * Hashes UTF-8 text with MD5 and returns the 16 digest bytes as a 32-character lowercase hex
 * string.
 */
package com.dalvovel.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 小写十六进制
 */
public final class MD5 {
    private MD5() {
    }

    public static String getMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads to two digits and treats a Byte as unsigned, so byte 0x0a gives "0a"
                // and byte -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as unchecked so callers need no try block; every Java platform is required
            // to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
