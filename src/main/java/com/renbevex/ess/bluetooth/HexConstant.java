/*
 * Message codes offset from BASE; HANDLER_READ_FREEZE_TOTAL equals 6536.
 */
package com.renbevex.ess.bluetooth;

public class HexConstant {
    public static final int BASE = 6535;
    public static final int HANDLER_READ_FREEZE_TOTAL = BASE + 1;
}
