/* Stand-in for the register map of a KS three-phase string inverter (service FFF0, "KS" in the
 * name; the real device can't be had): fn 04 input registers for live values and settings, fn 03
 * holding registers for model/SN/versions (3200 × 31) and the QU block of device type 1, function
 * 0x41 record reads for alarms and events (6500–6507). Values are plain and consistent: an 80 kW
 * unit running at noon, PV 82.345 kW, 80 kW to the grid. The KS screens write a setting to other
 * registers than they read it from: onWrite copies each write to the register its screen reads. */
package stubs.device;

public class KsRegisters extends RegisterMap {

    /** fn 04 real-time block the power flow reads (2966 × 100); PV12…PV4 from 2964, 4 registers each. */
    public static final int REAL_TIME = 2966;
    /** fn 04: PV1–PV3 voltage ×0.1 V (3000–3002), current ×0.01 A (3003–3005), power s32 W (3006, 3008, 3010). */
    public static final int PV1_3 = 3000;
    /** fn 04: grid active power s32 W. */
    public static final int GRID_POWER = 3023;
    /** fn 04: DSP alarm bits, error bits low and high word (bit 15 of the high word: powered off). */
    public static final int DSP_ALARM = 3027;
    /** fn 04: status << 8 | device type (0x39 and up: type 0). */
    public static final int STATUS = 3030;
    /** fn 04: clock as hex-coded digits, year … second, weekday (3107 × 7). */
    public static final int CLOCK = 3107;
    /** fn 03: model (5 registers), versions, SN (10), …, versions (3229, 3230). */
    public static final int INFO = 3200;
    /** fn 03: the SN the power flow's title shows (3206 × 11). */
    public static final int SN = 3206;
    /** fn 04: residual-current check (maintenance). */
    public static final int RCE = 0x0FBD;

    public static final String MODEL_TEXT = "KSG-80K-HX";
    public static final String SN_TEXT = "KS80K2406A0012345678";

    /** KS clock write (fn 16, 3300 × 7, each register two ASCII digits) read back at 3107. */
    private static final int CLOCK_WRITE = 3300;
    /** KS power commands (fn 06, value 0): 4001 switches the unit off, 4002 on. */
    private static final int POWER_OFF = 4001;
    private static final int POWER_ON = 4002;
    /** KS detection switches (fn 06, value = bit number in 3125): 4031 turns one on (bit cleared), 4032 off (bit set). */
    private static final int SWITCH_ON = 4031;
    private static final int SWITCH_OFF = 4032;

    public KsRegisters() {
        realTime();
        settings();
        setInput(CLOCK, 0x24, 0x06, 0x15, 0x12, 0x30, 0x45, 6);
        setInput(RCE, 0);
        setHoldingAscii(INFO, 5, MODEL_TEXT);
        // master DSP hi × 0.1 / ARM lo × 0.1, then SN
        setHolding(INFO + 5, 0x0F17);
        setHoldingAscii(SN, 10, SN_TEXT);
        // master DSP / ARM second parts, slave DSP (hi × 0.1, lo)
        setHolding(INFO + 29, 0x0408, 0x1203);
        alarms();
    }

    private void realTime() {
        // PV1 700.0 V 100.00 A 70000 W (a high word that is not 0), PV2 650.0 V 18.99 A 12345 W
        setInput(PV1_3, 7000, 6500, 0, 10000, 1899, 0);
        setInput32(PV1_3 + 6, 70000);
        setInput32(PV1_3 + 8, 12345);
        setInput32(PV1_3 + 10, 0);
        // P-bus, N-bus voltage, line voltages × 0.1 V, frequencies × 0.01 Hz, phase currents × 0.01 A
        setInput(3012, 3500, 3500, 4000, 4000, 4000, 5000, 5000, 5000, 11547, 11547, 11547);
        setInput32(GRID_POWER, 80000);
        // radiator and ambient temperature × 0.1 °C
        setInput(3025, 450, 300);
        setInput(DSP_ALARM, 0, 0, 0);
        setInput(STATUS, 3 << 8 | 0x39);
        // fan speeds
        setInput(3031, 1500, 1500, 1500);
        // ARM alarm << 8 | ARM error
        setInput(3036, 0);
        // reactive output power s32
        setInput32(3054, 0);
        // string currents × 0.01 A
        setInput(3064, 5000, 5000, 1899);
        // yields: total u32 × 0.1 kWh, year u32 kWh, today u16 kWh
        setInput32(3038, 1234567);
        setInput32(3040, 45678);
        setInput(3042, 350);
        // run time, on-grid time, grid time (h), lifetime and today's peak power (W), week and month yield (kWh)
        setInput32(3090, 8760);
        setInput32(3092, 8000);
        setInput32(3094, 8500);
        setInput32(3096, 98000);
        setInput32(3098, 82345);
        setInput32(3100, 2100);
        setInput32(3102, 9000);
    }

    /**
     * The settings the advanced screen reads (fn 04), in its chain's order; each inside the range
     * the screen allows for device type 0x39 and grid standard 0 (line voltage 400 V, 50 Hz).
     */
    private void settings() {
        // DC input mode << 8 | grid standard
        setInput(3037, 1 << 8 | 0);
        // soft start: initial voltage × 0.1 V, delay s
        setInput(3043, 2500, 60);
        // under/over voltage × 0.1 V, under/over frequency × 0.01 Hz
        setInput(3045, 3600, 4400, 4900, 5030);
        // power factor (sign digit 1 = +, then thousandths), active derating %, reactive derating << 8 | reactive mode
        setInput(3049, 11000, 100, 0);
        // insulation resistance kΩ
        setInput(3057, 500);
        // over-frequency derating: enable (0 = on), threshold × 0.01 Hz, gradient; overload threshold × 0.1
        setInput(3058, 0, 5020, 10, 1100);
        // anti-reverse threshold, soft start gradient
        setInput(3114, 0, 20);
        // three-phase grid mode
        setInput(3122, 0);
        // string detection threshold, the switch bits (bit n 0 = on)
        setInput(3124, 15, 0);
        // QU (device type 0): over-voltage end/start × 0.1 %, minus limit, under-voltage start/end × 0.1 %, plus limit
        setInput(3127, 1100, 1050, 44, 950, 900, 44);
        // HVRT/LVRT enable, duration
        setInput(3145, 1, 30);
        // QU (device type 1, fn 03): upper voltage × 0.01, Q1, lower voltage × 0.01, Q2
        setHolding(3058, 2600, 44, 1800, 44);
    }

    /**
     * Function 0x41: alarm count (6500), latest alarm (6501, 5 registers), the alarms after it
     * (6503, ten records), event count (6504), latest event (6505, 15 registers), the events after
     * it (6507, five records); unused records read 0xFFFF. An alarm is code (low 7 bits of
     * register 0; the screen's tables give codes 0–1 volts ÷ 10, 2–3 hertz ÷ 100), second << 8 |
     * minute, hour << 8 | day, month << 8 | year (hex-coded digits), value.
     */
    private void alarms() {
        int[] latest = {0x0001, 0x2015, 0x0814, 0x0624, 4620};
        int[] older = {0x0003, 0x0530, 0x0913, 0x0624, 5150};
        setRecords(6500, 2);
        setRecords(6501, latest);
        int[] more = new int[50];
        java.util.Arrays.fill(more, 0xFFFF);
        System.arraycopy(older, 0, more, 0, 5);
        setRecords(6503, more);
        setRecords(6504, 2);
        setRecords(6505, event(0x09, 0x05, 0x07, 0x14, 0x06, 5, 0x24, 1, 0xAA, 2300, 2310, 2290, 5000, 5001, 5000));
        int[] moreEvents = new int[75];
        java.util.Arrays.fill(moreEvents, 0xFFFF);
        System.arraycopy(event(0x30, 0x45, 0x16, 0x12, 0x06, 3, 0x24, 2, 0xFF, 2400, 2400, 2400, 5100, 5100, 5100), 0, moreEvents, 0, 15);
        setRecords(6507, moreEvents);
    }

    /**
     * One event record, 30 bytes packed high byte first into 15 registers: 0, second, minute,
     * hour, day, month, weekday, year (hex-coded digits), 0, code, wiring (0xAA LN, 0xFF LL),
     * P-bus and N-bus voltage × 0.1 V (3500 each), radiator temperature × 0.1 °C (one byte, 45),
     * phase R/S/T voltage × 0.1 V, phase R/S/T frequency × 0.01 Hz (two bytes each), 0.
     */
    private static int[] event(int second, int minute, int hour, int day, int month, int weekday, int year, int code,
                               int wiring, int vr, int vs, int vt, int fr, int fs, int ft) {
        int[] bytes = {0, second, minute, hour, day, month, weekday, year, 0, code, wiring, 3500 >> 8, 3500 & 0xFF,
                3500 >> 8, 3500 & 0xFF, 0, 45, vr >> 8, vr & 0xFF, vs >> 8, vs & 0xFF, vt >> 8, vt & 0xFF,
                fr >> 8, fr & 0xFF, fs >> 8, fs & 0xFF, ft >> 8, ft & 0xFF, 0};
        int[] registers = new int[15];
        for (int i = 0; i < 15; i++) {
            registers[i] = bytes[i * 2] << 8 | bytes[i * 2 + 1];
        }
        return registers;
    }

    /**
     * Pairs each write with the register its screen reads it from: the clock (3300 × 7, ASCII
     * digits → 3107 × 7, hex-coded digits), power off/on (4001/4002 → bit 15 of 3029), the
     * detection switches (4031/4032 → bits of 3125), and the advanced settings' choice and value
     * rows (the write address in the screen's isSave, position n, paired with the register its
     * read chain shows in that row).
     */
    @Override
    protected void onWrite(int address, int value) {
        if (address >= CLOCK_WRITE && address < CLOCK_WRITE + 7) {
            int hi = (value >> 8) - '0';
            int lo = (value & 0xFF) - '0';
            // the weekday register holds one digit, in the high byte
            setInput(CLOCK + address - CLOCK_WRITE, address == CLOCK_WRITE + 6 ? hi : hi << 4 | lo);
            return;
        }
        switch (address) {
            case POWER_ON:
                setInput(DSP_ALARM + 2, input(DSP_ALARM + 2) & 0x7FFF);
                break;
            case POWER_OFF:
                setInput(DSP_ALARM + 2, input(DSP_ALARM + 2) | 0x8000);
                break;
            case SWITCH_ON:
                setInput(3125, input(3125) & ~(1 << value));
                break;
            case SWITCH_OFF:
                setInput(3125, input(3125) | 1 << value);
                break;
            // choices: DC input mode (high byte) and grid standard (low byte) of 3037, three-phase
            // mode, reactive control mode (low byte of 3051)
            case 0xFAC:
                setInput(3037, value << 8 | input(3037) & 0xFF);
                break;
            case 0xFAD:
                setInput(3037, input(3037) & 0xFF00 | value & 0xFF);
                break;
            case 0xFBC:
                setInput(3122, value);
                break;
            case 0xFA6:
                setInput(3051, input(3051) & 0xFF00 | value & 0xFF);
                break;
            // value rows: 1 string detection threshold, 2 anti-reverse threshold, 3 overload
            // derating threshold × 0.1, 4–7 grid limits, 8–9 soft start, 10 (0xC4A = 3146) HVRT
            // duration, 11 active derating, 12 reactive derating (high byte), 13 power factor,
            // 14 soft start gradient, 15–16 over-frequency derating; 4007 = 0xFA7 the
            // over-frequency derating switch (0 = on)
            case 0xFBE:
                setInput(3124, value);
                break;
            case 0xFB4:
                setInput(3114, value);
                break;
            case 0xFB5:
                setInput(3061, value);
                break;
            case 0xFC6:
                setInput(3115, value);
                break;
            case 0xFB0:
            case 0xFB1:
            case 0xFB2:
            case 0xFB3:
                setInput(3045 + address - 0xFB0, value);
                break;
            case 0xFAE:
                setInput(3043, value);
                break;
            case 0xFAF:
                setInput(3044, value);
                break;
            case 0xFA3:
                setInput(3049, value);
                break;
            case 0xFA4:
                setInput(3050, value);
                break;
            case 0xFA5:
                setInput(3051, (value & 0xFF) << 8 | input(3051) & 0xFF);
                break;
            case 0xFA7:
                setInput(3058, value);
                break;
            case 0xFA8:
                setInput(3059, value);
                break;
            case 0xFA9:
                setInput(3060, value);
                break;
            case 3145:
            case 3146:
                setInput(address, value);
                break;
            // maintenance: residual-current check
            case 0x3123:
                setInput(RCE, value);
                break;
            default:
                // QU blocks: 0xCFE × 6 → 3127 × 6 (type 0), 0xCEB × 4 → fn 03 3058 × 4 (type 1)
                if (address >= 0xCFE && address <= 0xD03) {
                    setInput(3127 + address - 0xCFE, value);
                } else if (address >= 0xCEB && address <= 0xCEE) {
                    setHolding(3058 + address - 0xCEB, value);
                }
                break;
        }
    }
}
