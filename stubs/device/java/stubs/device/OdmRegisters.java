/* Stand-in for the register map of an ODM hybrid inverter (service FF10; the real device can't be
 * had): fn 03 holding registers with plain, consistent values of a three-phase 10 kW unit running at
 * noon — PV 7.5 kW, 4.8 kW fed to the grid; writes (fn 06/10) are stored where the screens read
 * them back, and the two maintenance commands act (history clear, factory reset). Addresses as the
 * ODM screens' presenters read them. */
package stubs.device;

public class OdmRegisters extends RegisterMap {

    /** Real-time block 0x1001 × 66 (index = address − 0x1001). */
    public static final int REAL_TIME = 0x1001;
    /** Meter path 0x1300 × 34: grid [0–5], load [10–15], PV [18–23], s32 × 0.1 W per phase. */
    public static final int METER = 0x1300;
    /** Power-limit block 0x30B1 × 10: meter type, direction, function, CT, mode, …, feed-in hi/lo. */
    public static final int POWER_LIMIT = 0x30B1;
    /** 0x30B3, the power-limit function: 0 = no meter (0x1001 path), else the meter path. */
    public static final int METER_SWITCH = 0x30B3;
    public static final int WIFI_SIGNAL = 0x3080;
    public static final int MODEL = 0x1A00;
    public static final int SN = 0x1A10;
    public static final int MODBUS_VERSION = 0x1A18;
    public static final int FIRMWARE_VERSION = 0x1A1C;
    public static final int RATED = 0x1A44;
    public static final int DEVICE_TYPE = 6728;
    public static final int CLOCK = 0x3000;
    public static final int SSID = 0x3060;
    public static final int WIFI_PASSWORD = 0x3070;
    public static final int ON_OFF = 0x6001;
    /** Power factor × 0.001 (signed), the advanced settings' and the basic settings' row. */
    public static final int POWER_FACTOR = 20529;
    /** Statistics inside the real-time block (ODM detail): 4129 × 31. */
    public static final int STATISTICS = 4129;
    /** Meter energies (ODM detail, with a meter): 4870 × 12, u32 × 0.01 kWh. */
    public static final int METER_ENERGY = 4870;
    /** Meter voltages and currents per phase (ODM detail, with a meter): 4890 × 20. */
    public static final int METER_DETAIL = 4890;
    /** Maintenance commands: 1 clears the history (the alarm records), 1 restores the settings. */
    public static final int HISTORY_CLEAR = 0x6006;
    public static final int FACTORY_RESET = 0x6009;

    public static final String MODEL_TEXT = "HX10K-3P";
    public static final String SN_TEXT = "HX10K24A00012345";

    public OdmRegisters() {
        realTime();
        meter();
        setHolding(POWER_LIMIT, 1, 0, 0, 2, 0, 0, 0, 0, 0, 10000);
        setHolding(WIFI_SIGNAL, 75);
        setHoldingAscii(MODEL, 8, MODEL_TEXT);
        setHoldingAscii(SN, 8, SN_TEXT);
        setHolding(MODBUS_VERSION, 1041);
        setHoldingAscii(FIRMWARE_VERSION, 3, "V1.2.3");
        // rated voltage × 0.1 V, rated frequency × 0.01 Hz
        setHolding(RATED, 2300, 5000, 0);
        setHolding(DEVICE_TYPE, 3);
        // 2024-06-15 12:30:45: year; month << 8 | day; hour << 8 | minute; second << 8
        setHolding(CLOCK, 2024, 6 << 8 | 15, 12 << 8 | 30, 45 << 8);
        setHoldingAscii(SSID, 16, "HomeWiFi");
        setHoldingAscii(WIFI_PASSWORD, 16, "hx12345678");
        setHolding(ON_OFF, 1);
        advanced();
        alarms();
        statistics();
        meterDetail();
    }

    /** Three phases at 230 V / 50 Hz, PV1 7 kW (a high word that is not 0), PV2 0.5 kW. */
    private void realTime() {
        int b = REAL_TIME;
        // phase A, B, C: voltage × 0.1 V, current × 0.01 A, active power s32 × 0.1 W, frequency × 0.01 Hz
        setHolding(b, 2300, 1065);
        setHolding32(b + 2, 24500);
        setHolding(b + 4, 5000, 2300, 1065);
        setHolding32(b + 7, 24500);
        setHolding(b + 9, 5000, 2300, 43);
        setHolding32(b + 12, -1000);
        setHolding(b + 14, 5000);
        // PV1–PV3: voltage × 0.1 V, current × 0.01 A, power u32 × 0.1 W
        setHolding(b + 15, 3800, 1842);
        setHolding32(b + 17, 70000);
        setHolding(b + 19, 2500, 200);
        setHolding32(b + 21, 5000);
        setHolding(b + 23, 0, 0);
        setHolding32(b + 25, 0);
        // temperature °C, status (3 = run), fault bits high and low word
        setHolding(b + 27, 35, 3, 0, 0);
        // output power u32 × 0.1 W, reactive power s32 × 0.1 var, power factor × 0.001
        setHolding32(b + 54, 48000);
        setHolding32(b + 56, 0);
        setHolding(b + 60, 1000);
        // (b + 32 … b + 58: statistics, see statistics())
        // PV4
        setHolding(b + 61, 0, 0);
        setHolding32(b + 63, 0);
    }

    /** Meter readings of the same moment: grid 4.8 kW, load 2.7 kW, PV 7.5 kW. */
    private void meter() {
        for (int phase = 0; phase < 3; phase++) {
            setHolding32(METER + phase * 2, 16000);
            setHolding32(METER + 10 + phase * 2, 9000);
            setHolding32(METER + 18 + phase * 2, 25000);
        }
    }

    /** Grid-code settings (advanced settings), rated 230 V / 50 Hz. */
    private void advanced() {
        // soft start s, grid failure recovery s
        setHolding(20480, 60, 60);
        // over/under frequency 1 × 0.01 Hz, over/under voltage 1 × 0.1 V, their trip times
        setHolding(20482, 5150, 4750, 2530, 1955, 100, 100, 100, 100);
        // level 2 of the same
        setHolding(20490, 5200, 4700, 2760, 1150, 10, 10, 10, 10);
        // power factor × 0.001 (signed)
        setHolding(20529, 1000);
        // grid standard 1–31
        setHolding(20737, 1);
        setHolding(20740, 100);
        setHolding(20750, 0);
        setHolding(20753, 0);
        // LVAT, isolation type, 20756, 20757
        setHolding(20754, 0, 0, 10, 0);
        setHolding(20759, 0, 0);
    }

    /**
     * Alarm records (Modbus version below 1042: blocks 0xB000, 0xB0C8, 0xB190), four registers
     * each: year << 10 | month << 6 | second, day << 11 | hour << 6 | minute, fault bits high and
     * low word. Two records; the rest of the blocks is empty.
     */
    private void alarms() {
        setHolding(0xB000, 24 << 10 | 6 << 6 | 5, 14 << 11 | 8 << 6 | 20, 0, 1 << 1);
        setHolding(0xB004, 24 << 10 | 6 << 6 | 40, 15 << 11 | 9 << 6 | 2, 1, 0);
    }

    /**
     * Statistics the ODM detail reads at 4129 × 31 (inside the real-time block): this year's
     * energy u32 kWh, total running time u32 h, total energy u32 × 0.001 kWh, total PV production
     * u32 × 0.1 W (the PV power of the moment).
     */
    private void statistics() {
        setHolding32(STATISTICS, 3456);
        setHolding32(STATISTICS + 2, 8760);
        setHolding32(STATISTICS + 6, 12345678);
        setHolding32(STATISTICS + 26, 75000);
    }

    /**
     * The meter's side, as the ODM detail reads it when the power-limit function (0x30B3) is not
     * 0: energies exported, imported and used by the load (u32 × 0.01 kWh), then per phase the
     * grid voltage × 0.1 V and current s32 × 0.01 A (1.6 kW a phase at 230 V) and the same for
     * the load (0.9 kW a phase).
     */
    private void meterDetail() {
        setHolding32(METER_ENERGY, 1520000);
        setHolding32(METER_ENERGY + 2, 380000);
        setHolding32(METER_ENERGY + 10, 1130000);
        int b = METER_DETAIL;
        setHolding(b, 2300, 2310, 2290);
        setHolding32(b + 3, 696);
        setHolding32(b + 5, 692);
        setHolding32(b + 7, 699);
        setHolding(b + 9, 2300, 2310, 2290);
        setHolding32(b + 12, 391);
        setHolding32(b + 14, 390);
        setHolding32(b + 16, 393);
    }

    /**
     * Maintenance commands: clearing the history empties the alarm blocks (both maps, 0xB000 to
     * 0xB2D3); a factory reset restores the grid-code settings.
     */
    @Override
    protected void onWrite(int address, int value) {
        if (address == HISTORY_CLEAR && value == 1) {
            setHolding(0xB000, new int[0xB2D4 - 0xB000]);
        } else if (address == FACTORY_RESET && value == 1) {
            advanced();
        }
    }
}
