package com.renbevex.ess.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Modbus RTU frame rules the local (Bluetooth) jobs rest on, through utils/Modbus. */
public class ModbusTest {

    @Test
    public void readFramesCarryAddressCountAndCrc() {
        // slave 1, fn 03, address 0, 10 registers: the well-known frame ending C5 CD
        assertEquals("01 03 00 00 00 0a c5 cd", Modbus.bytes2Hex(Modbus.sendCall(0, 1, 10, false)));
        // with the address check, 3xxxx registers are read with fn 04 and 4xxxx with fn 03, both zero-based
        byte[] input = Modbus.sendCall(30001, 1, 100, true);
        assertEquals("01 04 00 00 00 64", Modbus.bytes2Hex(java.util.Arrays.copyOf(input, 6)));
        byte[] holding = Modbus.sendCall(40013, 1, 7, true);
        assertEquals("01 03 00 0c 00 07", Modbus.bytes2Hex(java.util.Arrays.copyOf(holding, 6)));
        assertEquals(Modbus.getCRC(holding, 6), ((holding[6] & 0xff) << 8) | (holding[7] & 0xff));
        assertArrayEquals(Modbus.sendCall(3030, 1, 7, false), Modbus.sendCallKSD(3, 3030, 1, 7));
    }

    @Test
    public void writeFramesAndTheirEchoes() {
        byte[] single = Modbus.sendTeleRegu(1, 1, 3, 2, false);
        assertEquals("01 06 00 01 00 03 98 0b", Modbus.bytes2Hex(single));
        assertTrue(Modbus.dealTeleRecv(single.clone(), single));

        // a 4-byte value goes out as fn 16: quantity 2, byte count 4, the value big-endian
        byte[] multi = Modbus.sendTeleRegu(0x1000, 1, 0x00010002L, 4, false);
        assertEquals(13, multi.length);
        assertEquals("01 10 10 00 00 02 04 00 01 00 02", Modbus.bytes2Hex(java.util.Arrays.copyOf(multi, 11)));
        byte[] reply = withCrc(Modbus.hex2Bytes("01 10 10 00 00 02"));
        assertTrue(Modbus.dealTeleRecv(reply, multi));
        byte[] otherReply = withCrc(Modbus.hex2Bytes("01 10 10 01 00 02"));
        assertFalse(Modbus.dealTeleRecv(otherReply, multi));

        // several registers from the string form: values and byte lengths item by item
        byte[] items = Modbus.sendTeleRegu(new String[]{"3300", "3301"}, 1,
                new String[]{"24", "12"}, new String[]{"2", "2"}, false);
        assertEquals("01 10 0c e4 00 02 04 00 18 00 0c", Modbus.bytes2Hex(java.util.Arrays.copyOf(items, 11)));
        assertEquals(Modbus.getCRC(items, 11), ((items[11] & 0xff) << 8) | (items[12] & 0xff));
        // a single 4-byte value from the string form: the same fn 16 frame as the one above
        assertArrayEquals(multi, Modbus.sendTeleRegu(new String[]{"4096"}, 1,
                new String[]{"65538"}, new String[]{"4"}, false));

        assertEquals("01 05 00 10 ff 00", Modbus.bytes2Hex(java.util.Arrays.copyOf(Modbus.sendTeleCont(16, 1, 1, false), 6)));
    }

    @Test
    public void repliesAreValidatedAndDecoded() {
        byte[] reply = withCrc(Modbus.hex2Bytes("01 03 04 01 2c ff ff"));
        assertArrayEquals(new int[]{300, 65535}, Modbus.dealCallRecv(reply));
        assertTrue(Modbus.checkRecvModbusRtuHeaderLegal(reply, 1));
        assertFalse(Modbus.checkRecvModbusRtuHeaderLegal(reply, 2));

        // a bad CRC is refused
        byte[] corrupted = reply.clone();
        corrupted[3] ^= 0x01;
        assertEquals(Modbus.EXCEPT_CRC_ERROR, Modbus.checkRecvModbusLegal(corrupted, true));
        assertEquals(0, Modbus.dealCallRecv(corrupted).length);
        // a byte count that does not match the length is refused
        assertEquals(Modbus.EXCEPT_OTHER, Modbus.checkRecvModbusLegal(withCrc(Modbus.hex2Bytes("01 03 06 01 2c")), true));
        // an exception reply gives the device's code; a write echo that differs is refused
        assertEquals(Modbus.EXCEPT_READ_OVER_LEN, Modbus.checkRecvModbusLegal(withCrc(Modbus.hex2Bytes("01 83 02")), true));
        byte[] sent = Modbus.sendTeleRegu(1, 1, 3, 2, false);
        assertFalse(Modbus.dealTeleRecv(Modbus.sendTeleRegu(1, 1, 4, 2, false), sent));
        assertFalse(Modbus.dealTeleRecv(withCrc(Modbus.hex2Bytes("01 86 03")), sent));
    }

    private static byte[] withCrc(byte[] body) {
        byte[] frame = java.util.Arrays.copyOf(body, body.length + 2);
        int crc = Modbus.getCRC(frame, body.length);
        frame[body.length] = (byte) (crc >> 8);
        frame[body.length + 1] = (byte) crc;
        return frame;
    }
}
