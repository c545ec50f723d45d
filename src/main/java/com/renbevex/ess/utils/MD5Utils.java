/*
 * Hashes UTF-8 text with MD5; the 16-byte digest becomes 32 lower-case hex characters through
 * Hex.encodeHexStr.
 */
package com.renbevex.ess.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class MD5Utils {

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制。null 按 "" 处理。
     */
    public static String stringToMD5(String plainText) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5")
                    .digest((plainText == null ? "" : plainText).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only rewraps the checked
            // exception.
            throw new RuntimeException("no MD5", e);
        }
        return Hex.encodeHexStr(digest);
    }
}
