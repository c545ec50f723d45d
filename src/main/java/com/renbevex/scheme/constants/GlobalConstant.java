/*
 * Holds shared constants: a page size of 20, the codes 1000 and 1001, a drag rate of 1.0, and
 * integer type keys for serial-port settings (1 to 6), protocol settings (8 to 17) and
 * communication type (18).
 */
package com.renbevex.scheme.constants;

public class GlobalConstant {
    public static final int NUMPERPAGE = 20;

    public static final int CODE_COMM = 1000;

    public static final int CODE_FILE = 1001;

    public static final float DRAG_RATE = 1.0f;

    /**
     * Each key below has its own value, so a setting type can be told apart by its number alone.
     */
    public static final int SERIAL_BRATE_TYPE = 1;
    public static final int SERIAL_DBATE_TYPE = 2;
    public static final int SERIAL_PARITY_TYPE = 3;
    public static final int SERIAL_STOP_BIT_TYPE = 4;
    public static final int SERIAL_WAIT_TIME_TYPE = 5;
    public static final int SERIAL_PARITY_TWO_TYPE = 6;




    public static final int PROTOCOL_ENCRYPTION_TYPE = 8;
    public static final int PROTOCOL_ENCRYPTION_LEVEL_TYPE = 9;
    public static final int PROTOCOL_PROTOCOL_TYPE =10;
    public static final int PROTOCOL_MODE_TYPE =11;
    public static final int PROTOCOL_AUTHENTICATION_MODE_TYPE =12;
    public static final int PROTOCOL_ISEXTERNALDEVICE_TYPE =13;
    public static final int PROTOCOL_AUKEY_TYPE =14;
    public static final int PROTOCOL_ENKEY_TYPE =15;
    public static final int PROTOCOL_HLSKEY_TYPE =16;
    public static final int PROTOCOL_METER_TYPE =17;
    public static final int COMMUNICATION_TYPE =18;

}
