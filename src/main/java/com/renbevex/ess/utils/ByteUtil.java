/*
 * Formats integers as fixed-width bit strings.
 */
package com.renbevex.ess.utils;

/**
 * 位操作工具
 */
public class ByteUtil {

    /**
     * 把数值的低 bits 位转成二进制字符串，高位在前，不足补 0。
     * 例如 toBinary(5, 16) = "0000000000000101"。
     */
    public static String toBinary(int num, int bits) {
        StringBuilder sb = new StringBuilder(bits);
        for (int i = bits - 1; i >= 0; i--) {
            // Bits at or above the width are never read, so toBinary(0x1FF, 8) gives "11111111".
            sb.append(((num >>> i) & 1) == 1 ? '1' : '0');
        }
        return sb.toString();
    }
}
