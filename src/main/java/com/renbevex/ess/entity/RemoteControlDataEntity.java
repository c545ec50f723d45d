/*
 * Read-only, Serializable tree for a settings reply: msgCode plus data, whose fields are each a
 * PointBean of descriptor strings and a value string. Every point field is a string, including
 * order and length, so numeric use needs parsing. Values arrive only by deserialization, and a
 * point the reply lacks is null, so check each getter's result before reading it.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * Reply of REMOTE_CONTROL_DATA_URL, cached as "remote_data": the inverter's settable points.
 * Every point has the same shape (PointBean).
 */
public class RemoteControlDataEntity implements Serializable {

    /**
     * Named msgCode, not msg_code as in the other reply classes, so code that reads the status of
     * several replies must call getMsgCode here.
     */
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Thirty-three named points, one field each; the set is fixed, so supporting a new point means
     * adding a field and a getter.
     */
    public static class DataBean implements Serializable {

        private PointBean systemTime;
        private PointBean viewSetting;
        private PointBean EPSAlarm;
        private PointBean systemAlarm;
        private PointBean EPSTimeLimit;
        /**
         * Start and end are separate points, so a time window arrives as two independent values,
         * and nothing here checks that one precedes the other.
         */
        private PointBean EPSTimeValidStart;
        private PointBean EPSTimeValidEnd;
        private PointBean BDischarge;
        private PointBean LDischarge;
        private PointBean cusRunModel;
        /**
         * Five numbered slots, each spread over three fields with the same digit: slot 3, for
         * example, is modelSelect3, modelStart3 and modelEnd3. No array or index ties them
         * together, so a sixth slot would need three new fields.
         */
        private PointBean modelSelect1;
        private PointBean modelSelect2;
        private PointBean modelSelect3;
        private PointBean modelSelect4;
        private PointBean modelSelect5;
        private PointBean modelStart1;
        private PointBean modelStart2;
        private PointBean modelStart3;
        private PointBean modelStart4;
        private PointBean modelStart5;
        private PointBean modelEnd1;
        private PointBean modelEnd2;
        private PointBean modelEnd3;
        private PointBean modelEnd4;
        private PointBean modelEnd5;
        /**
         * Limit points share the PointBean shape; their value strings carry no unit or bounds in
         * this class.
         */
        private PointBean chargeLimit;
        private PointBean dischargeLimit;
        private PointBean forceLimitCharge;
        private PointBean forceLimitDischarge;
        private PointBean startSystem;
        private PointBean restart;
        private PointBean BMSrestart;
        private PointBean emergencyCharging;

        /**
         * Getters return the nested PointBean objects themselves; PointBean has no setters, so its
         * strings cannot be changed through these classes.
         */
        public PointBean getSystemTime() {
            return systemTime;
        }

        public PointBean getViewSetting() {
            return viewSetting;
        }

        public PointBean getEPSAlarm() {
            return EPSAlarm;
        }

        public PointBean getSystemAlarm() {
            return systemAlarm;
        }

        public PointBean getEPSTimeLimit() {
            return EPSTimeLimit;
        }

        public PointBean getEPSTimeValidStart() {
            return EPSTimeValidStart;
        }

        public PointBean getEPSTimeValidEnd() {
            return EPSTimeValidEnd;
        }

        public PointBean getBDischarge() {
            return BDischarge;
        }

        public PointBean getLDischarge() {
            return LDischarge;
        }

        public PointBean getCusRunModel() {
            return cusRunModel;
        }

        /**
         * No getter takes a slot number, so looping over slots 1 to 5 means calling each getter by
         * name.
         */
        public PointBean getModelSelect1() {
            return modelSelect1;
        }

        public PointBean getModelSelect2() {
            return modelSelect2;
        }

        public PointBean getModelSelect3() {
            return modelSelect3;
        }

        public PointBean getModelSelect4() {
            return modelSelect4;
        }

        public PointBean getModelSelect5() {
            return modelSelect5;
        }

        public PointBean getModelStart1() {
            return modelStart1;
        }

        public PointBean getModelStart2() {
            return modelStart2;
        }

        public PointBean getModelStart3() {
            return modelStart3;
        }

        public PointBean getModelStart4() {
            return modelStart4;
        }

        public PointBean getModelStart5() {
            return modelStart5;
        }

        public PointBean getModelEnd1() {
            return modelEnd1;
        }

        public PointBean getModelEnd2() {
            return modelEnd2;
        }

        public PointBean getModelEnd3() {
            return modelEnd3;
        }

        public PointBean getModelEnd4() {
            return modelEnd4;
        }

        public PointBean getModelEnd5() {
            return modelEnd5;
        }

        public PointBean getChargeLimit() {
            return chargeLimit;
        }

        public PointBean getDischargeLimit() {
            return dischargeLimit;
        }

        public PointBean getForceLimitCharge() {
            return forceLimitCharge;
        }

        public PointBean getForceLimitDischarge() {
            return forceLimitDischarge;
        }

        public PointBean getStartSystem() {
            return startSystem;
        }

        public PointBean getRestart() {
            return restart;
        }

        public PointBean getBMSrestart() {
            return BMSrestart;
        }

        public PointBean getEmergencyCharging() {
            return emergencyCharging;
        }

        /**
         * All seven fields are strings, read only through getters. Sorting by pointOrder as text
         * puts "10" before "9", so parse it before ordering.
         */
        public static class PointBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String value;
            private String pointOrder;
            private String pointLen;
            private String pointGroupId;

            public String getPointDesc() {
                return pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public String getValue() {
                return value;
            }

            public String getPointOrder() {
                return pointOrder;
            }

            /**
             * Text, like pointOrder; parse it before any arithmetic.
             */
            public String getPointLen() {
                return pointLen;
            }

            /**
             * Points can be grouped by equal pointGroupId strings; compare them with equals, since
             * == checks identity.
             */
            public String getPointGroupId() {
                return pointGroupId;
            }
        }
    }
}
