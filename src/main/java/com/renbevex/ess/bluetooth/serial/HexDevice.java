/*
 * Groups constant tables for serial and Bluetooth code as nested static classes. They cover
 * channel kinds, parity, device node paths, hardware kinds, measurement units, action kinds,
 * protocols, meter kinds, security levels and token result codes. A few of these classes map an
 * int code to a label. getComm is static, while the other mappers are instance methods and need an
 * instance of their nested class. The empty annotations have source retention only, so nothing of
 * them is kept after compilation.
 */
package com.renbevex.ess.bluetooth.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HexDevice {

    //错误日志统一标识
    public static final String DEBUG_TAG = "HexUsbSerial";

    public static class CommSource {
        //光口
        public static final int OPTICAL = 1;
        //蓝牙
        public static final int BLUETOOTH = 2;
        //RF
        public static final int RF = 3;
        //ZIGBEE
        public static final int ZIGBEE = 4;
        //MBUS
        public static final int MBUS = 5;

        public static final int WIFI_OPTICAL = 6;

        /**
         * Maps each code from 1 to 6 to its constant's name, e.g. 2 gives "BLUETOOTH"; any other
         * code returns an empty string.
         */
        public static String getComm(int type) {
            String comm = "";
            switch (type) {
                case OPTICAL:
                    comm = "OPTICAL";
                    break;
                case BLUETOOTH:
                    comm = "BLUETOOTH";
                    break;
                case RF:
                    comm = "RF";
                    break;
                case ZIGBEE:
                    comm = "ZIGBEE";
                    break;
                case MBUS:
                    comm = "MBUS";
                    break;
                case WIFI_OPTICAL:
                    comm = "WIFI_OPTICAL";
                    break;
            }
            return comm;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {

        }
    }


    public static class VerifySource {
        public static final int PARITY_NONE = 0;
        public static final int PARITY_ODD = 1;
        public static final int PARITY_EVEN = 2;
        public static final int PARITY_MARK = 3;
        public static final int PARITY_SPACE = 4;

        /**
         * Compares with the literals 2 and 1, which equal PARITY_EVEN and PARITY_ODD. PARITY_MARK,
         * PARITY_SPACE and any unknown code all return 'N', e.g. getType(3) gives 'N'.
         */
        public char getType(int type) {
            if (type == 2) {
                return 'E';
            } else if (type == 1) {
                return 'O';
            } else if (type == PARITY_NONE) {
                return 'N';
            }
            return 'N';
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface VerifyTypes {

        }
    }

    /**
     * COMM_NAME_ZIGBEE and COMM_NAME_RF2 hold the same path, "/dev/ttyMT2".
     */
    public static class CommPathSource {
        //USB
        public static final String COMM_NAME_USB = "/dev/ttyUSB0";
        //ZIGBEE
        public static final String COMM_NAME_ZIGBEE = "/dev/ttyMT2";
        //RF
        public static final String COMM_NAME_RF0 = "/dev/ttyMT0";
        //RF
        public static final String COMM_NAME_RF10 = "/dev/ttyMT10";
        //RF
        public static final String COMM_NAME_RF1 = "/dev/ttyMT1";
        //RF
        public static final String COMM_NAME_RF2 = "/dev/ttyMT2";
        //RF
        public static final String COMM_NAME_RF3 = "/dev/ttyMT3";
        //SAC蓝牙
        public static final String COMM_NAME_SAC = "/dev/ttySAC3";
    }

    public static class DeviceSource {
        //手持
        public static final int I_KT50 = 1;
        //集中器
        public static final int I_HT380A = 2;
        //手机
        public static final int I_PHONE = 3;

        /**
         * These labels are instance fields, not static, so they are read only through an instance
         * of DeviceSource.
         */
        final String KT50 = "KT50";
        final String HT380A = "HT380A";
        final String PHONE = "PHONE";

        /**
         * Any code other than 1, 2 or 3 falls back to "KT50", e.g. getType(0) returns "KT50", the
         * same as getType(I_KT50).
         */
        public String getType(int type) {
            if (type == I_KT50) {
                return KT50;
            } else if (type == I_HT380A) {
                return HT380A;
            } else if (type == I_PHONE) {
                return PHONE;
            }
            return KT50;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {

        }
    }

    public static class UnitSource {
        /**
         * Covers 0x1B to 0x23 without a gap, then 0x2B and 0x2C. For example, getType(0x1E)
         * returns "Wh", while any code from 0x24 to 0x2A returns an empty string.
         */
        public String getType(int type) {
            switch (type) {
                case 0x1B:

                    return "W";

                case 0x1C:

                    return "VA";

                case 0x1D:

                    return "var";

                case 0x1E:

                    return "Wh";

                case 0x1F:

                    return "VAh";

                case 0x20:

                    return "varh";

                case 0x21:

                    return "A";

                case 0x22:

                    return "C";

                case 0x23:

                    return "V";

                case 0x2B:

                    return "H";
                case 0x2C:

                    return "Hz";

                default:
                    return "";
            }

        }
    }

    /**
     * Codes run from 1 to 6 with no gap; 0 is not used.
     */
    public static class ActionSource {
        /**
         * 读
         */
        public static final int ACTION_READ = 1;
        /**
         * 写
         */
        public static final int ACTION_WRITE = 2;
        /**
         * 命令
         */
        public static final int ACTION_EXECUTE = 3;
        /**
         * 读块
         */
        public static final int ACTION_READ_BLOCK = 4;
        /**
         * 读链
         */
        public static final int ACTION_READ_MULTIPLE = 5;
        /**
         * 执行操作+自动读取
         */
        public static final int ACTION_EXECUTE_READ = 6;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {

        }
    }

    /**
     * Codes run from 0 to 7 with no gap, and PRO_DLMS is 0, so an int left at its default value
     * selects it.
     */
    public static class ProtocolSource {
        /**
         * 系统默认
         */
        public static final int PRO_DLMS = 0;
        /**
         * 外置思元
         */
        public static final int PRO_21 = 1;
        /**
         * 外置645
         */
        public static final int PRO_645 = 2;
        /**
         * 同HX645
         */
        public static final int PRO_RENBEVEX_645 = 3;
        /**
         * 内置思元
         */
        public static final int PRO_IRAQ_21 = 4;
        /**
         * 网关
         */
        public static final int PRO_GATEWAY = 5;
        /**
         * ZIGBEE
         */
        public static final int PRO_ZIGBEE = 6;
        /**
         * 本地调试
         */
        public static final int PRO_HXHDLC = 7;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {
        }
    }


    /**
     * The constants are not in numeric order, so compare by value and not by range.
     */
    public static class MeterType {
        public static final int IRAQ_SINGLE = 4113;//单相
        public static final int IRAQ_ThreePhase = 12553;//三相

        public static final int HZ_METER = 3;//工业表
        public static final int SZ_METER = 4;

        public static final int INTERNATIONAL_METER = 5;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Types {
        }
    }

    /**
     * The levels use two bits: 16 for authentication and 32 for encryption.
     * AUTHENTICATE_ENCRYPTION is 48, which is 16 | 32, so each flag can be tested with a bitwise
     * AND.
     */
    public static class LevelSource {
        /**
         * 无安全认证，无加密
         */
        public static final int NONE = 0;
        /**
         * 只安全认证
         */
        public static final int AUTHENTICATE = 16;
        /**
         * 加密
         */
        public static final int ENCRYPTION = 32;
        /**
         * 认证加密
         */
        public static final int AUTHENTICATE_ENCRYPTION = 48;

        @Retention(RetentionPolicy.SOURCE)
        public @interface EnLevelTypes {

        }

    }

    /**
     * Two-character codes from "00" to "0C", and "00" is the only success code. They are strings,
     * so they must be compared with equals and in this exact case; "0a" does not match "0A".
     */
    public static class TokenCode {
        public static final String TOKEN_DOWNLOAD_SUCCESS = "00";
        public static final String TOKEN_PARSE_ERROR = "01";
        public static final String TOKEN_USED = "02";
        public static final String TOKEN_OUT_OF_DATE = "03";
        public static final String KEY_OUT_OF_DATA = "04";
        public static final String RECHARGE_VALUE_OVER_LIMIT = "05";    //充值费率或过载错误
        public static final String KEY_TYPE_NOT_ALLOWED_CHARGE = "06";    //密钥类型不允许充值
        public static final String TEST_CODE_DESIGNATED = "07";    //测试码不允许充值
        public static final String TOKEN_TYPE_ERROR = "08";    //令牌类型错误
        public static final String KEY_TYPE_ERROR = "09";    //密钥类型错误
        public static final String INITIALIZATION_KEY_ERROR = "0A"; //初始化密钥错误
        public static final String TOKEN_SERIAL_NUMBER_ERROR = "0B";//令牌序号错误
        public static final String TOKEN_ILLEGAL = "0C";//令牌非法
    }
}
