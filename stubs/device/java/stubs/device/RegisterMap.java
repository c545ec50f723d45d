/* Stand-in for the energy-storage device's Modbus register tables (the real inverter can't be had):
 * holding registers (fn 03 read, fn 06/10 write), input registers (fn 04 read), coils (fn 05/0F
 * write) and the record reads by function 0x41 (KS alarms and events). Each device family fills its
 * own tables in a subclass (OdmRegisters, KsRegisters, GfRegisters) and may pair a written register
 * with the registers the screens read back (onWrite). Unset registers read 0. */
package stubs.device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterMap {

    /** Exception codes of a Modbus slave. */
    public static final int ILLEGAL_FUNCTION = 1;
    public static final int ILLEGAL_ADDRESS = 2;
    public static final int ILLEGAL_VALUE = 3;

    private static final int SIZE = 0x10000;
    /** Largest register count one read may ask for (Modbus allows 125). */
    private static final int MAX_READ = 125;

    private final int[] holding = new int[SIZE];
    private final int[] input = new int[SIZE];
    private final boolean[] coils = new boolean[SIZE];
    private final Map<Integer, int[]> records = new HashMap<>();

    // ---- registers -------------------------------------------------------------------------

    public synchronized int holding(int address) {
        return holding[address];
    }

    public synchronized int input(int address) {
        return input[address];
    }

    public synchronized boolean coil(int address) {
        return coils[address];
    }

    /** Sets consecutive holding registers from {@code address} (each value taken as 16 bits). */
    public synchronized RegisterMap setHolding(int address, int... values) {
        for (int i = 0; i < values.length; i++) {
            holding[address + i] = values[i] & 0xFFFF;
        }
        return this;
    }

    /** Sets consecutive input registers from {@code address} (each value taken as 16 bits). */
    public synchronized RegisterMap setInput(int address, int... values) {
        for (int i = 0; i < values.length; i++) {
            input[address + i] = values[i] & 0xFFFF;
        }
        return this;
    }

    /** A signed or unsigned 32-bit value in two holding registers, high word first. */
    public synchronized RegisterMap setHolding32(int address, long value) {
        return setHolding(address, (int) (value >> 16), (int) value);
    }

    /** A signed or unsigned 32-bit value in two input registers, high word first. */
    public synchronized RegisterMap setInput32(int address, long value) {
        return setInput(address, (int) (value >> 16), (int) value);
    }

    /** ASCII text, two characters a register (first one in the high byte), padded with 00. */
    public synchronized RegisterMap setHoldingAscii(int address, int registers, String text) {
        return setHolding(address, ascii(registers, text));
    }

    /** ASCII text in input registers, as {@link #setHoldingAscii}. */
    public synchronized RegisterMap setInputAscii(int address, int registers, String text) {
        return setInput(address, ascii(registers, text));
    }

    /** The ASCII text held in {@code registers} holding registers (00 bytes dropped). */
    public synchronized String holdingAscii(int address, int registers) {
        return text(Arrays.copyOfRange(holding, address, address + registers));
    }

    /** The ASCII text held in {@code registers} input registers (00 bytes dropped). */
    public synchronized String inputAscii(int address, int registers) {
        return text(Arrays.copyOfRange(input, address, address + registers));
    }

    /**
     * What a function 0x41 read at {@code address} returns: a record table of its own (KS alarms
     * and events), cut or padded to the count asked for.
     */
    public synchronized RegisterMap setRecords(int address, int... values) {
        records.put(address, values.clone());
        return this;
    }

    private static int[] ascii(int registers, String text) {
        byte[] bytes = Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), registers * 2);
        int[] values = new int[registers];
        for (int i = 0; i < registers; i++) {
            values[i] = (bytes[i * 2] & 0xFF) << 8 | (bytes[i * 2 + 1] & 0xFF);
        }
        return values;
    }

    private static String text(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int value : values) {
            for (int b : new int[]{value >> 8, value & 0xFF}) {
                if (b != 0) {
                    sb.append((char) b);
                }
            }
        }
        return sb.toString();
    }

    // ---- family hooks ----------------------------------------------------------------------

    /**
     * Called after a holding register was written (fn 06 or 10, one call per register), with the
     * lock held. Families whose screens read a setting from other registers than they write it to
     * copy it there.
     */
    protected void onWrite(int address, int value) {
    }

    /** Called before a read is answered, with the lock held (for values that move by themselves). */
    protected void onRead(int function, int address, int count) {
    }

    // ---- Modbus ----------------------------------------------------------------------------

    /**
     * Answers one complete request frame with the frames the device sends back, in order: the
     * reply for a read; for a write (fn 05/06/0F/10) first the echo of the request, then the
     * reply. A frame with a bad CRC or another slave address gets no answer.
     */
    public synchronized List<byte[]> answer(byte[] request) {
        List<byte[]> out = new ArrayList<>();
        if (request.length < 8 || (request[0] & 0xFF) != ModbusRtu.SLAVE || !ModbusRtu.crcOk(request)) {
            return out;
        }
        int fn = request[1] & 0xFF;
        int address = (request[2] & 0xFF) << 8 | (request[3] & 0xFF);
        int count = (request[4] & 0xFF) << 8 | (request[5] & 0xFF);
        switch (fn) {
            case 0x03:
            case 0x04:
            case 0x41:
                out.add(read(fn, address, count));
                break;
            case 0x06:
                out.add(request.clone());
                holding[address] = count;
                onWrite(address, count);
                out.add(request.clone());
                break;
            case 0x10:
                out.add(request.clone());
                out.add(writeMultiple(request, address, count));
                break;
            case 0x05:
                out.add(request.clone());
                coils[address] = (request[4] & 0xFF) == 0xFF;
                out.add(request.clone());
                break;
            case 0x0F:
                out.add(request.clone());
                for (int i = 0; i < count && address + i < SIZE; i++) {
                    coils[address + i] = (request[7 + i / 8] >> (i % 8) & 1) == 1;
                }
                out.add(ModbusRtu.multiWriteReply(request));
                break;
            default:
                out.add(ModbusRtu.exceptionReply(fn, ILLEGAL_FUNCTION));
                break;
        }
        return out;
    }

    private byte[] read(int fn, int address, int count) {
        if (count < 1 || count > MAX_READ) {
            return ModbusRtu.exceptionReply(fn, ILLEGAL_VALUE);
        }
        if (address + count > SIZE) {
            return ModbusRtu.exceptionReply(fn, ILLEGAL_ADDRESS);
        }
        onRead(fn, address, count);
        int[] values;
        if (fn == 0x41) {
            int[] record = records.get(address);
            if (record == null) {
                return ModbusRtu.exceptionReply(fn, ILLEGAL_ADDRESS);
            }
            values = Arrays.copyOf(record, count);
        } else {
            values = Arrays.copyOfRange(fn == 0x04 ? input : holding, address, address + count);
        }
        return ModbusRtu.readReply(fn, values);
    }

    private byte[] writeMultiple(byte[] request, int address, int count) {
        int bytes = request[6] & 0xFF;
        if (count < 1 || bytes != count * 2 || request.length != 9 + bytes) {
            return ModbusRtu.exceptionReply(0x10, ILLEGAL_VALUE);
        }
        if (address + count > SIZE) {
            return ModbusRtu.exceptionReply(0x10, ILLEGAL_ADDRESS);
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = (request[7 + i * 2] & 0xFF) << 8 | (request[8 + i * 2] & 0xFF);
        }
        for (int i = 0; i < count; i++) {
            holding[address + i] = values[i];
            onWrite(address + i, values[i]);
        }
        return ModbusRtu.multiWriteReply(request);
    }
}
