/* Stand-in for the register map of a single-phase GF off-grid/hybrid inverter (name "BLE-GF",
 * service 6E400001-…; the real device can't be had). Its documents number registers 3xxxx (read by
 * fn 04 at address − 30001) and 4xxxx (fn 03/06/10 at address − 40001); the setters here take those
 * numbers. Values are plain and consistent: a 5 kW unit at noon, PV 3.521 kW, battery charging
 * 1 kW at 80 %, load 2.3 kW, 0.221 kW to the grid. A firmware upgrade started at 41006 shows
 * "burning" (0) at 41001 for one read, then "done" (1). */
package stubs.device;

public class GfRegisters extends RegisterMap {

    public static final String MODEL_TEXT = "HX-5K-SP";
    public static final String SN_TEXT = "GF5K2406A0001234";

    /** Upgrade status and start registers. */
    public static final int UPGRADE_STATUS = 41001;
    public static final int UPGRADE_START = 41006;

    private int burningReads;

    public GfRegisters() {
        realTime();
        info();
        statistics();
        alarms();
        settings();
        network();
        // the device's USB stick: 10 slots of 20 ASCII bytes, slot 2 empty
        setAscii(31001, 10, "GF_ARM_V2.06.bin");
        setAscii(31021, 10, "");
        setAscii(31041, 10, "GF_DSP_V1.24.bin");
        set(UPGRADE_STATUS, 1);
    }

    /** Sets registers by their document number (3xxxx input, 4xxxx holding). */
    public GfRegisters set(int register, int... values) {
        if (register > 40000) {
            setHolding(register - 40001, values);
        } else {
            setInput(register - 30001, values);
        }
        return this;
    }

    /** ASCII text in registers numbered as in the documents. */
    public GfRegisters setAscii(int register, int registers, String text) {
        if (register > 40000) {
            setHoldingAscii(register - 40001, registers, text);
        } else {
            setInputAscii(register - 30001, registers, text);
        }
        return this;
    }

    /** The file the last upgrade start (41006 = slot number from 1) names, or null. */
    public String upgradeFile() {
        int slot = get(UPGRADE_START);
        return slot < 1 || slot > 10 ? null : inputAscii(31001 - 30001 + (slot - 1) * 10, 10);
    }

    /** A register by its document number. */
    public int get(int register) {
        return register > 40000 ? holding(register - 40001) : input(register - 30001);
    }

    private void realTime() {
        // AC output: voltage × 0.1 V, current × 0.1 A, active power W (s16), frequency × 0.01 Hz, reactive power
        set(30001, 2300, 10, 221, 5000, 0);
        // PV1/PV2 voltage × 0.1 V, current × 0.1 A; PV1/PV2 power W
        set(30006, 3600, 3500, 56, 43);
        set(30014, 2016, 1505);
        // PV power W, battery SOC %
        set(30018, 3521, 80);
        // battery current × 0.1 A, battery power W (s16, + charging)
        set(30021, 200, 1000);
        // load voltage × 0.1 V, current × 0.1 A, power W
        set(30025, 2300, 100, 2300);
        // status: 0 off, 1 standby, 2 run, 3 fault
        set(30040, 2);
        // temperature °C
        set(30046, 38);
        // alarm bits (first alarm on the power flow)
        set(30069, 0, 0);
        // battery type character
        set(30073, 'L');
        // grid: voltage × 0.1 V, current × 0.01 A, active, reactive, apparent power, power factor × 0.001
        set(30090, 2300, 96, 221, 0, 221, 1000);
    }

    private void info() {
        setAscii(30121, 8, MODEL_TEXT);
        setAscii(30129, 8, SN_TEXT);
        setAscii(30137, 8, "HW-V1.0");
        // MDSP, SDSP, ARM versions / 100
        set(30155, 123);
        set(30171, 110);
        set(30187, 206);
        // BMS version r0.r1.r2.r3.r4
        set(30220, 1, 0, 2, 0, 3);
        set(30235, 'B');
    }

    private void statistics() {
        // total running time u32 s (1000 h)
        set(30053, 0x0036, 0xEE80);
        // lifetime u32 × 0.1 kWh: PV, exported, load, discharged, EPS, charged, imported
        set(30055, 0, 61000, 0, 8000, 0, 52000, 0, 11000, 0, 2000, 0, 12000, 0, 3000);
        // today × 0.1 kWh: exported, discharged, PV, load
        set(30075, 35, 40, 180, 150);
        // this month u32 × 0.1 kWh: exported, discharged, PV, load
        set(30105, 0, 1050, 0, 900, 0, 5400, 0, 4500);
    }

    /**
     * Alarm records from 30241, 17 registers each: year << 8 | month, day << 8 | hour,
     * minute << 8 | second, four fault words (bit 0 of the first is fault 0), ten details × 0.1:
     * PV1 V, PV2 V, battery V, battery A, grid V, grid A, inverter V, inverter A, load V, load A.
     * Two records, newest first (grid over frequency, grid over voltage); the rest read 0.
     */
    private void alarms() {
        set(30241, 24 << 8 | 6, 15 << 8 | 9, 2 << 8 | 40, 0x0004, 0, 0, 0,
                3600, 3500, 512, 200, 2300, 96, 2300, 100, 2300, 100);
        set(30258, 24 << 8 | 6, 14 << 8 | 8, 20 << 8 | 5, 0x0001, 0, 0, 0,
                3610, 3490, 520, 150, 2650, 12, 2300, 90, 2300, 90);
    }

    private void settings() {
        // battery type (2 lithium, 100 lead-acid), charge current × 0.1 A, bulk and float voltage × 0.1 V
        set(40002, 2, 0, 800, 560, 540);
        // discharge current × 0.1 A, low DC cut-off voltage × 0.1 V, end-of-discharge SOC %
        set(40008, 800, 440, 30);
        // clock: weekday, year, month, day, hour, minute, second
        set(40013, 6, 24, 6, 15, 12, 30, 45);
        // output mode (0 appliances, 1 UPS), output voltage (0 220, 1 230, 2 240), work mode
        // (0 back up, 1 economic), bypass
        set(40020, 0, 1, 1, 0);
        // equalization timeout min, bulk charging time min, end-of-discharge voltage × 0.1 V
        set(40024, 60, 120, 523);
        // output frequency (0 50 Hz, 11 60 Hz)
        set(40035, 0);
        // protection: over/under voltage × 0.1 V and their times × 0.01 s, voltage recovery time,
        // over/under frequency × 0.01 Hz and times, over/under recovery frequency, recovery time
        set(40037, 2640, 100);
        set(40041, 1955, 100);
        set(40045, 100, 5500, 100);
        set(40050, 4500, 100);
        set(40054, 5050, 4950, 100);
        // power save, minimum load W, beep on EPS and on fault (0 = on)
        set(40066, 0, 50, 0, 0);
        // parallel address
        set(40073, 1);
        // equalization voltage × 0.1 V, time min, interval days
        set(40076, 520, 60, 10);
    }

    private void network() {
        setAscii(42001, 16, "HomeWiFi");
        setAscii(42017, 16, "hx12345678");
        // mode (1 static, 2 DHCP), IP, mask, gateway
        set(42078, 2, 192, 168, 1, 50, 255, 255, 255, 0, 192, 168, 1, 1);
        // network type: 1 Wi-Fi, 2 Ethernet
        set(42121, 1);
    }

    @Override
    protected void onWrite(int address, int value) {
        onNetworkWrite(address + 40001); // network switch
        if (address == UPGRADE_START - 40001) {
            set(UPGRADE_STATUS, 0);
            burningReads = 1;
        }
    }

    @Override
    protected void onRead(int function, int address, int count) {
        int status = UPGRADE_STATUS - 40001;
        if (function == 0x03 && address <= status && status < address + count && holding(status) == 0) {
            if (burningReads-- <= 0) {
                set(UPGRADE_STATUS, 1);
            }
        }
    }

    // The network switch of offline/NetworkSettingActivity (type GF). 42100 is
    // the network asked for (1 Ethernet, 2 Wi-Fi), 42120 = 1 confirms it, 42102 = 1 applies it
    // (also after new Wi-Fi or Ethernet parameters); then the network type the screen reads
    // (42121: 1 Wi-Fi, 2 Ethernet) follows the switch.
    private void onNetworkWrite(int register) {
        if (register == 42102 && get(42102) == 1 && get(42120) == 1 && get(42100) != 0) {
            set(42121, get(42100) == 1 ? 2 : 1);
            set(42120, 0);
        }
    }
}
