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
    private static final int POWER_ON = 4001;
    private static final int POWER_OFF = 4002;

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
        // radiator and ambient temperature
        setInput(3025, 45, 30);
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
        // yields: total u32 × 0.1 kWh, year u32, today u16
        setInput32(3038, 1234567);
        setInput32(3040, 456789);
        setInput(3042, 3500);
        // run time, on-grid time, grid time (h), lifetime and today's peak power (W), week and month yield (kWh)
        setInput32(3090, 8760);
        setInput32(3092, 8000);
        setInput32(3094, 8500);
        setInput32(3096, 98000);
        setInput32(3098, 82345);
        setInput32(3100, 2100);
        setInput32(3102, 9000);
    }

    /** The settings the advanced screen reads (fn 04), in its chain's order. */
    private void settings() {
        // DC input mode << 8 | grid standard
        setInput(3037, 1 << 8 | 0);
        // soft start: initial voltage × 0.1 V, delay s
        setInput(3043, 2500, 60);
        // under/over voltage × 0.1 V, under/over frequency × 0.01 Hz
        setInput(3045, 1840, 2760, 4750, 5150);
        // power factor (sign digit 1 = +, then thousandths), active derating %, reactive derating << 8 | reactive mode
        setInput(3049, 11000, 100, 0);
        // insulation resistance kΩ
        setInput(3057, 500);
        // over-frequency derating: enable (0 = on), threshold × 0.01 Hz, gradient; overload threshold × 0.1
        setInput(3058, 0, 5020, 40, 1100);
        // anti-reverse threshold, soft start gradient
        setInput(3114, 0, 20);
        // three-phase grid mode
        setInput(3122, 0);
        // string detection threshold, the switch bits ('0' = on)
        setInput(3124, 30, 0);
        // QU (device type 0): over-voltage end/start × 0.1 V, minus limit, under-voltage start/end × 0.1 V, plus limit
        setInput(3127, 2530, 2420, 44, 2070, 1960, 44);
        // HVRT/LVRT enable, duration
        setInput(3145, 1, 30);
        // QU (device type 1, fn 03): upper voltage × 0.01 V, Q1, lower voltage × 0.01 V, Q2
        setHolding(3058, 11000, 44, 9000, 44);
    }

    /**
     * Function 0x41: alarm count (6500), latest alarm (6501, 5 registers), ten more (6503),
     * event count (6504), latest event (6505, 15 registers), five more (6507). An alarm is code,
     * second << 8 | minute, hour << 8 | day, month << 8 | year (hex-coded digits), value.
     */
    private void alarms() {
        int[] latest = {0x0003, 0x2015, 0x0814, 0x0624, 2760};
        int[] older = {0x0001, 0x0530, 0x0913, 0x0624, 1840};
        setRecords(6500, 2);
        setRecords(6501, latest);
        int[] more = new int[50];
        java.util.Arrays.fill(more, 0xFFFF);
        System.arraycopy(latest, 0, more, 0, 5);
        System.arraycopy(older, 0, more, 5, 5);
        setRecords(6503, more);
        setRecords(6504, 0);
        setRecords(6505, new int[15]);
        setRecords(6507, new int[75]);
    }

    /**
     * Pairs each write with the register its screen reads it from: the clock (3300 × 7, ASCII
     * digits → 3107 × 7, hex-coded digits), power on/off (4001/4002 → bit 15 of 3029), and the
     * advanced settings' choice and value rows.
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
            // value rows
            case 0xFBE:
                setInput(3124, value);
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
