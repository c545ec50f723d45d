/*
 * Read-only reply that carries one device's readings as text. Each reading is a pair of string
 * fields, the number and its unit, so showing it means joining the pair, and any arithmetic needs
 * a parse first. The fields fall into device-wide readings, three lettered sets R, S and T of
 * voltage and current, and twelve numbered groups that each repeat voltage, current and power with
 * units. No setters exist, so values come only from deserialization, and any field the reply omits
 * stays null.
 */
package com.renbevex.ess.entity;

/**
 * Reply of POWER_FLOW_DETAIL for PowerFlowDetailActivity: the device's real-time values, each
 * with its unit.
 */
public class PowerFlowDetailEntity {

    /**
     * Everything hangs off data: a reply without it leaves getData() returning null, and none of
     * the readings below can then be reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Flat bag of strings with one getter per field and nothing computed. Adding a reading means
     * adding its field and getter by hand and keeping the value-then-unit order used throughout.
     */
    public static class DataBean {

        /**
         * A label rather than a reading, so it has no unit partner.
         */
        private String name;
        /**
         * Value half of a pair; activePowerUnit holds the unit, so a value of "3.2" with unit "kW"
         * reads as 3.2 kW. The two fields are independent, so either can be null on its own.
         */
        private String activePower;
        private String activePowerUnit;
        /**
         * Today's and total energy each carry their own unit field, so the units may differ, for
         * example kWh today and MWh in total; compare the two only after bringing them to one
         * unit.
         */
        private String eOutToday;
        private String eOutTodayUnit;
        private String eOutTotal;
        private String eOutTotalUnit;
        /**
         * temperature and totalTime have no unit partners, so their units are not carried by this
         * reply at all.
         */
        private String temperature;
        private String totalTime;
        /**
         * Lettered sets R, S and T: each has a voltage and a current, every one with its own unit
         * field, and the three sets are laid out identically.
         */
        private String rVoltage;
        private String rVoltageUnit;
        private String sVoltage;
        private String sVoltageUnit;
        private String tVoltage;
        private String tVoltageUnit;
        /**
         * Currents pair with their own unit fields, apart from the voltage units, so the voltage
         * unit and current unit of one letter are read separately.
         */
        private String rCurrent;
        private String rCurrentUnit;
        private String sCurrent;
        private String sCurrentUnit;
        private String tCurrent;
        private String tCurrentUnit;
        /**
         * Reactive power keeps its own unit field, separate from activePowerUnit.
         */
        private String reactivePower;
        private String reactivePowerUnit;
        /**
         * No unit partner; it arrives as a bare string.
         */
        private String activeFactor;
        /**
         * Paired with dwFrequencyUnit just below.
         */
        private String dwFrequency;
        private String dwFrequencyUnit;
        /**
         * First of twelve numbered groups, p1 to p12. Each group holds six strings in the same
         * order (voltage, voltage unit, current, current unit, power, power unit), so the groups
         * hold 12 × 6 = 72 fields together.
         */
        private String p1Voltage;
        private String p1VoltageUnit;
        private String p1Current;
        private String p1CurrentUnit;
        private String p1Power;
        private String p1PowerUnit;
        /**
         * Group 2 repeats group 1's layout; groups 3 to 12 do the same.
         */
        private String p2Voltage;
        private String p2VoltageUnit;
        private String p2Current;
        private String p2CurrentUnit;
        private String p2Power;
        private String p2PowerUnit;
        private String p3Voltage;
        private String p3VoltageUnit;
        private String p3Current;
        private String p3CurrentUnit;
        private String p3Power;
        private String p3PowerUnit;
        private String p4Voltage;
        private String p4VoltageUnit;
        private String p4Current;
        private String p4CurrentUnit;
        private String p4Power;
        private String p4PowerUnit;
        private String p5Voltage;
        private String p5VoltageUnit;
        private String p5Current;
        private String p5CurrentUnit;
        private String p5Power;
        private String p5PowerUnit;
        /**
         * Nothing records how many groups a device uses; groups the reply leaves out stay null, so
         * each one needs a null check before it is shown.
         */
        private String p6Voltage;
        private String p6VoltageUnit;
        private String p6Current;
        private String p6CurrentUnit;
        private String p6Power;
        private String p6PowerUnit;
        private String p7Voltage;
        private String p7VoltageUnit;
        private String p7Current;
        private String p7CurrentUnit;
        private String p7Power;
        private String p7PowerUnit;
        private String p8Voltage;
        private String p8VoltageUnit;
        private String p8Current;
        private String p8CurrentUnit;
        private String p8Power;
        private String p8PowerUnit;
        private String p9Voltage;
        private String p9VoltageUnit;
        private String p9Current;
        private String p9CurrentUnit;
        private String p9Power;
        private String p9PowerUnit;
        /**
         * The number of groups is fixed by these declarations: reading a thirteenth group would
         * need six more fields and six more getters in the same pattern.
         */
        private String p10Voltage;
        private String p10VoltageUnit;
        private String p10Current;
        private String p10CurrentUnit;
        private String p10Power;
        private String p10PowerUnit;
        private String p11Voltage;
        private String p11VoltageUnit;
        private String p11Current;
        private String p11CurrentUnit;
        private String p11Power;
        private String p11PowerUnit;
        private String p12Voltage;
        private String p12VoltageUnit;
        private String p12Current;
        private String p12CurrentUnit;
        private String p12Power;
        private String p12PowerUnit;

        /**
         * Getters return the stored strings directly, with no trimming, parsing or null defaults.
         */
        public String getName() {
            return name;
        }

        public String getActivePower() {
            return activePower;
        }

        public String getActivePowerUnit() {
            return activePowerUnit;
        }

        /**
         * The getter capitalizes the field's first letter, so for bean introspection the property
         * from getEOutToday is named EOutToday, not eOutToday; the same holds for getEOutTotal and
         * lettered getters such as getRVoltage.
         */
        public String getEOutToday() {
            return eOutToday;
        }

        public String getEOutTodayUnit() {
            return eOutTodayUnit;
        }

        public String getEOutTotal() {
            return eOutTotal;
        }

        public String getEOutTotalUnit() {
            return eOutTotalUnit;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getRVoltage() {
            return rVoltage;
        }

        public String getRVoltageUnit() {
            return rVoltageUnit;
        }

        public String getSVoltage() {
            return sVoltage;
        }

        public String getSVoltageUnit() {
            return sVoltageUnit;
        }

        public String getTVoltage() {
            return tVoltage;
        }

        public String getTVoltageUnit() {
            return tVoltageUnit;
        }

        public String getRCurrent() {
            return rCurrent;
        }

        public String getRCurrentUnit() {
            return rCurrentUnit;
        }

        public String getSCurrent() {
            return sCurrent;
        }

        public String getSCurrentUnit() {
            return sCurrentUnit;
        }

        public String getTCurrent() {
            return tCurrent;
        }

        public String getTCurrentUnit() {
            return tCurrentUnit;
        }

        public String getReactivePower() {
            return reactivePower;
        }

        public String getReactivePowerUnit() {
            return reactivePowerUnit;
        }

        /**
         * Returned as-is; this reading has no matching unit getter.
         */
        public String getActiveFactor() {
            return activeFactor;
        }

        public String getDwFrequency() {
            return dwFrequency;
        }

        public String getDwFrequencyUnit() {
            return dwFrequencyUnit;
        }

        /**
         * Group getters follow the field order, six per group, from getP1Voltage through
         * getP12PowerUnit.
         */
        public String getP1Voltage() {
            return p1Voltage;
        }

        public String getP1VoltageUnit() {
            return p1VoltageUnit;
        }

        public String getP1Current() {
            return p1Current;
        }

        public String getP1CurrentUnit() {
            return p1CurrentUnit;
        }

        public String getP1Power() {
            return p1Power;
        }

        public String getP1PowerUnit() {
            return p1PowerUnit;
        }

        public String getP2Voltage() {
            return p2Voltage;
        }

        public String getP2VoltageUnit() {
            return p2VoltageUnit;
        }

        public String getP2Current() {
            return p2Current;
        }

        public String getP2CurrentUnit() {
            return p2CurrentUnit;
        }

        public String getP2Power() {
            return p2Power;
        }

        public String getP2PowerUnit() {
            return p2PowerUnit;
        }

        public String getP3Voltage() {
            return p3Voltage;
        }

        public String getP3VoltageUnit() {
            return p3VoltageUnit;
        }

        public String getP3Current() {
            return p3Current;
        }

        public String getP3CurrentUnit() {
            return p3CurrentUnit;
        }

        public String getP3Power() {
            return p3Power;
        }

        public String getP3PowerUnit() {
            return p3PowerUnit;
        }

        public String getP4Voltage() {
            return p4Voltage;
        }

        public String getP4VoltageUnit() {
            return p4VoltageUnit;
        }

        public String getP4Current() {
            return p4Current;
        }

        public String getP4CurrentUnit() {
            return p4CurrentUnit;
        }

        public String getP4Power() {
            return p4Power;
        }

        public String getP4PowerUnit() {
            return p4PowerUnit;
        }

        public String getP5Voltage() {
            return p5Voltage;
        }

        public String getP5VoltageUnit() {
            return p5VoltageUnit;
        }

        public String getP5Current() {
            return p5Current;
        }

        public String getP5CurrentUnit() {
            return p5CurrentUnit;
        }

        public String getP5Power() {
            return p5Power;
        }

        public String getP5PowerUnit() {
            return p5PowerUnit;
        }

        public String getP6Voltage() {
            return p6Voltage;
        }

        public String getP6VoltageUnit() {
            return p6VoltageUnit;
        }

        public String getP6Current() {
            return p6Current;
        }

        public String getP6CurrentUnit() {
            return p6CurrentUnit;
        }

        public String getP6Power() {
            return p6Power;
        }

        public String getP6PowerUnit() {
            return p6PowerUnit;
        }

        public String getP7Voltage() {
            return p7Voltage;
        }

        public String getP7VoltageUnit() {
            return p7VoltageUnit;
        }

        public String getP7Current() {
            return p7Current;
        }

        public String getP7CurrentUnit() {
            return p7CurrentUnit;
        }

        public String getP7Power() {
            return p7Power;
        }

        public String getP7PowerUnit() {
            return p7PowerUnit;
        }

        public String getP8Voltage() {
            return p8Voltage;
        }

        public String getP8VoltageUnit() {
            return p8VoltageUnit;
        }

        public String getP8Current() {
            return p8Current;
        }

        public String getP8CurrentUnit() {
            return p8CurrentUnit;
        }

        public String getP8Power() {
            return p8Power;
        }

        public String getP8PowerUnit() {
            return p8PowerUnit;
        }

        public String getP9Voltage() {
            return p9Voltage;
        }

        public String getP9VoltageUnit() {
            return p9VoltageUnit;
        }

        public String getP9Current() {
            return p9Current;
        }

        public String getP9CurrentUnit() {
            return p9CurrentUnit;
        }

        public String getP9Power() {
            return p9Power;
        }

        public String getP9PowerUnit() {
            return p9PowerUnit;
        }

        public String getP10Voltage() {
            return p10Voltage;
        }

        public String getP10VoltageUnit() {
            return p10VoltageUnit;
        }

        public String getP10Current() {
            return p10Current;
        }

        public String getP10CurrentUnit() {
            return p10CurrentUnit;
        }

        public String getP10Power() {
            return p10Power;
        }

        public String getP10PowerUnit() {
            return p10PowerUnit;
        }

        public String getP11Voltage() {
            return p11Voltage;
        }

        public String getP11VoltageUnit() {
            return p11VoltageUnit;
        }

        public String getP11Current() {
            return p11Current;
        }

        public String getP11CurrentUnit() {
            return p11CurrentUnit;
        }

        public String getP11Power() {
            return p11Power;
        }

        public String getP11PowerUnit() {
            return p11PowerUnit;
        }

        /**
         * Last declared group. As with every group, value and unit getters read separate fields,
         * so a non-null value can come with a null unit or the reverse.
         */
        public String getP12Voltage() {
            return p12Voltage;
        }

        public String getP12VoltageUnit() {
            return p12VoltageUnit;
        }

        public String getP12Current() {
            return p12Current;
        }

        public String getP12CurrentUnit() {
            return p12CurrentUnit;
        }

        public String getP12Power() {
            return p12Power;
        }

        public String getP12PowerUnit() {
            return p12PowerUnit;
        }
    }
}
