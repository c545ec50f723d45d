/* Stand-in for the energy-storage device's Bluetooth module (the real inverter can't be had): the
 * Modbus RTU framing the device speaks — CRC16 (0xFFFF, 0xA001, low byte first), the expected
 * length of a request from its header, replies for reads, and the cutting of a reply into BLE
 * notifications of at most 20 bytes. */
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModbusRtu {

    /** The app's only slave address. */
    public static final int SLAVE = 1;
    /** ATT payload of one notification with the default MTU of 23. */
    public static final int MAX_NOTIFICATION = 20;

    private ModbusRtu() {
    }

    /** Modbus CRC16 of the first {@code length} bytes (as a number: low byte goes out first). */
    public static int crc(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /** The body with its CRC appended. */
    public static byte[] withCrc(byte[] body) {
        byte[] frame = Arrays.copyOf(body, body.length + 2);
        int crc = crc(body, body.length);
        frame[body.length] = (byte) crc;
        frame[body.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    /** True when the frame's last two bytes are the CRC of the rest. */
    public static boolean crcOk(byte[] frame) {
        if (frame.length < 4) {
            return false;
        }
        int crc = crc(frame, frame.length - 2);
        return (frame[frame.length - 2] & 0xFF) == (crc & 0xFF)
                && (frame[frame.length - 1] & 0xFF) == (crc >> 8);
    }

    /** True for the function codes the device answers and the app's frame start check accepts. */
    public static boolean isFunction(int fn) {
        return fn == 0x01 || fn == 0x02 || fn == 0x03 || fn == 0x04 || fn == 0x05 || fn == 0x06
                || fn == 0x0F || fn == 0x10 || fn == 0x41;
    }

    /**
     * Length a request will have once complete, from the bytes received so far: 8 for reads and
     * single writes, 9 + byte count for fn 0F/10; -1 while the header is too short to tell, 0 when
     * the bytes can't start a request.
     */
    public static int requestLength(byte[] head, int have) {
        if (have < 2) {
            return -1;
        }
        if ((head[0] & 0xFF) != SLAVE || !isFunction(head[1] & 0xFF)) {
            return 0;
        }
        int fn = head[1] & 0xFF;
        if (fn == 0x0F || fn == 0x10) {
            return have < 7 ? -1 : 9 + (head[6] & 0xFF);
        }
        return 8;
    }

    /** Read reply: slave, function, byte count, the registers big-endian, CRC. */
    public static byte[] readReply(int fn, int[] registers) {
        byte[] body = new byte[3 + registers.length * 2];
        body[0] = SLAVE;
        body[1] = (byte) fn;
        body[2] = (byte) (registers.length * 2);
        for (int i = 0; i < registers.length; i++) {
            body[3 + i * 2] = (byte) (registers[i] >> 8);
            body[4 + i * 2] = (byte) registers[i];
        }
        return withCrc(body);
    }

    /** Exception reply: slave, function | 0x80, code, CRC. */
    public static byte[] exceptionReply(int fn, int code) {
        return withCrc(new byte[]{SLAVE, (byte) (fn | 0x80), (byte) code});
    }

    /** Reply to fn 0F/10: the first six request bytes (slave, function, address, count), CRC. */
    public static byte[] multiWriteReply(byte[] request) {
        return withCrc(Arrays.copyOf(request, 6));
    }

    /**
     * Cuts a reply into notifications of at most 20 bytes. A continuation must not look like a
     * frame start to the app (slave 01 and a function code, 5 bytes or more), or the app would
     * restart its frame there: such a cut is moved one byte earlier (or later if it must).
     */
    public static List<byte[]> notifications(byte[] reply) {
        List<byte[]> chunks = new ArrayList<>();
        int start = 0;
        while (start < reply.length) {
            int end = Math.min(reply.length, start + MAX_NOTIFICATION);
            while (end < reply.length && end > start + 1 && looksLikeStart(reply, end)) {
                end--;
            }
            chunks.add(Arrays.copyOfRange(reply, start, end));
            start = end;
        }
        return chunks;
    }

    private static boolean looksLikeStart(byte[] reply, int at) {
        int rest = reply.length - at;
        int chunk = Math.min(rest, MAX_NOTIFICATION);
        if (chunk < 5 || (reply[at] & 0xFF) != SLAVE) {
            return false;
        }
        int fn = reply[at + 1] & 0xFF;
        return isFunction(fn) || (chunk == 5 && (fn & 0x80) != 0);
    }

    /** Upper-case hex without separators, as the app's link passes frames around. */
    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of a hex string (spaces allowed). */
    public static byte[] bytes(String hex) {
        String s = hex.replace(" ", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < s.length(); i += 2) {
            out.write(Integer.parseInt(s.substring(i, i + 2), 16));
        }
        return out.toByteArray();
    }
}
