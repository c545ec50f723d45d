/*
 * Decodes and encodes register text. Hex becomes printable ASCII and strings become upper-case
 * hex. Digit runs are pulled out of text and can be passed to stringToInt to get numbers, e.g.
 * "V1.02.3" becomes {1, 2, 3}. Bytes become bit strings through ByteUtil.toBinary.
 */
package com.renbevex.ess.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 十六进制 / ASCII / 数字转换（解析设备返回的寄存器内容）
 */
public class ConvertUtil {

    /**
     * Compiled once and shared by every call.
     */
    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /**
     * 十六进制字符串转 ASCII 文本。输入是 Modbus.bytes2Hex 的格式（"41 42 00"，空格可有可无）。
     * 只保留可打印的 ASCII 字符（0x20–0x7E）：补位的 00、FF 和整帧里的帧头、控制字节都被丢掉，
     * 所以空的寄存器得到 ""。
     */
    public static String convertHexToAsCall(String hex) {
        if (hex == null) {
            return "";
        }
        // Removing spaces lets "41 42" and "4142" decode alike.
        String str = hex.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        // A trailing odd digit is skipped, so "414" gives "A".
        for (int i = 0; i + 1 < str.length(); i += 2) {
            // A pair that is not hex throws NumberFormatException.
            int value = Integer.parseInt(str.substring(i, i + 2), 16);
            if (value >= 0x20 && value <= 0x7E) {
                sb.append((char) value);
            }
        }
        return sb.toString();
    }

    /**
     * 字符串转十六进制（每个字符取低 8 位，两位大写），例如 "AB" = "4142"。
     */
    public static String convertStringToHex(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Only the low byte of each char is kept, so a char above 0xFF loses its high byte.
            sb.append(String.format("%02X", c & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 取出字符串中连续的数字段，例如 "V1.02.3" = {"1", "02", "3"}。
     */
    public static String[] stringToStringSArr(String str) {
        List<String> list = new ArrayList<>();
        if (str != null) {
            Matcher matcher = DIGITS.matcher(str);
            while (matcher.find()) {
                list.add(matcher.group());
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * 数字字符串数组转 int 数组。
     */
    public static int[] stringToInt(String[] arr) {
        // A digit run too long for int, such as "99999999999", throws NumberFormatException.
        int[] result = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Integer.parseInt(arr[i]);
        }
        return result;
    }

    /**
     * 字节数组转二进制字符串，每字节 8 位，高位在前。
     */
    public static String getBinaryStrFromByteArr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking turns the signed byte into 0–255, so -1 gives "11111111" rather than a
                // sign-extended value.
                sb.append(ByteUtil.toBinary(b & 0xFF, 8));
            }
        }
        return sb.toString();
    }
}
