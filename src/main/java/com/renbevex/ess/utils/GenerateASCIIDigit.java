package com.renbevex.ess.utils;

/**
 * 字符的 ASCII 码（写 Wi-Fi 名称 / 密码到寄存器）
 */
public class GenerateASCIIDigit {

    /**
     * 字符的 ASCII 码（取低 8 位），例如 'A' = 65。
     */
    public static int charToByteAscii2(char ch) {
        return ch & 0xFF;
    }

    /**
     * 字符串各字符 ASCII 码之和；单个字符即为其 ASCII 码。
     */
    public static long SumStrAscii(String str) {
        long sum = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                sum += charToByteAscii2(str.charAt(i));
            }
        }
        return sum;
    }
}
