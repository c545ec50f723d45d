/*
 * Holds one parsed reply as plain mutable objects: an outer envelope with a code, a message and a
 * data group, and inside that group thirty-seven separately typed point records that all share the
 * same twelve properties. No method computes anything: every getter returns its field and every
 * setter overwrites it, so objects are filled by whoever builds them and can be read back in any
 * order. Unset references stay null and unset int fields stay 0. The point classes differ only in
 * whether factor is typed String or Object, and one class also types value as Object.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * Outer envelope with three independent fields and only the implicit no-argument constructor, so
 * an instance starts with every field null. Nothing ties msgCode, message and data together; a
 * populated data group can sit beside any msgCode, and checking the code before trusting data is
 * up to the reader. equals and hashCode are not overridden, so two envelopes with identical
 * contents compare unequal and both survive in a HashSet.
 */
public class OnlineSinglePhrasePointBean implements Serializable {

    /**
     * Stored as text with no format check; comparing it needs equals rather than ==, because two
     * equal Strings built at different times are usually different objects.
     */
    private String msgCode;
    /**
     * Free text carried beside msgCode; nothing in this class reads it or links it to the code.
     */
    private String message;
    /**
     * Stays null until setData is called, so chained reads such as getData().getWorkModel() throw
     * NullPointerException on an envelope whose data was never set.
     */
    private DataBean data;

    /**
     * Returns the stored reference unchanged, or null when no code was set; no default value is
     * substituted.
     */
    public String getMsgCode() {
        return msgCode;
    }

    /**
     * Overwrites any earlier code; passing null clears it.
     */
    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    /**
     * Returns null when no message was set, so string operations on the result need a null check
     * first.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Replaces the stored message reference; an empty String and null stay distinct values.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean object that was stored, not a copy, so changes made through the
     * result are visible to every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later edits to that DataBean by the caller show through
     * this envelope; passing null drops the whole point group at once.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Group of thirty-seven named slots, one per point type, kept as separate fields rather than a
     * map or list. Adding another point means a new nested class, a new field and a new
     * getter/setter pair here. The nested classes share no common supertype besides Serializable
     * and Object, so code that walks every slot must name each getter or use reflection. Java
     * serialization of this group requires every non-null factor or value held as Object to be
     * Serializable itself, or writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Same twelve properties as every Bean-suffixed class, with factor typed Object; nothing
         * in the code links this slot to the other thirty-six, and its class is the only nested
         * type without the Bean suffix.
         */
        private ScadaPointInfo scadaPointInfo;
        /**
         * ByPassBean types factor as Object, so its getFactor result needs an instanceof check
         * before any cast.
         */
        private ByPassBean byPass;
        /**
         * LoadPowerBean is the first slot whose class types factor as String.
         */
        private LoadPowerBean loadPower;
        /**
         * InputVoltageBean keeps factor as Object, unlike the String factor of the limit and time
         * classes below it.
         */
        private InputVoltageBean inputVoltage;
        /**
         * OverFreqLimitBean and OverFreqLimitTimeBean have identical shapes but are distinct
         * types, so one cannot be assigned to the other's slot.
         */
        private OverFreqLimitBean overFreqLimit;
        /**
         * OverFreqRecoveryLimitBean types factor as String.
         */
        private OverFreqRecoveryLimitBean overFreqRecoveryLimit;
        /**
         * VoltageRecoveryTimeBean types factor as String.
         */
        private VoltageRecoveryTimeBean voltageRecoveryTime;
        /**
         * Field, getter and setter all use the spelling freqRecoeryTime, so any name-based mapping
         * of this slot expects that exact key.
         */
        private FreqRecoeryTimeBean freqRecoeryTime;
        /**
         * OverVoltageLimitBean types factor as String; its timed counterpart is the separate
         * overVoltageLimitTime slot.
         */
        private OverVoltageLimitBean overVoltageLimit;
        /**
         * BeepFaultBean types factor as Object.
         */
        private BeepFaultBean beepFault;
        /**
         * UnderVoltageLimitBean types factor as String; underVoltageLimitTime is a separate slot
         * of a different type.
         */
        private UnderVoltageLimitBean underVoltageLimit;
        /**
         * DischargeEndSOCBean types factor as String.
         */
        private DischargeEndSOCBean dischargeEndSOC;
        /**
         * DischargingCurrentBean types factor as String; chargingCurrent is an unrelated slot of
         * another type.
         */
        private DischargingCurrentBean dischargingCurrent;
        /**
         * The field name starts with three capitals. Under the JavaBeans rule, a getter named
         * getBMSrestart yields the property name BMSrestart unchanged, because its first two
         * letters are both uppercase, so bean-based and field-based mappings agree on the key
         * BMSrestart.
         */
        private BMSrestartBean BMSrestart;
        /**
         * WorkModelBean types factor as Object.
         */
        private WorkModelBean workModel;
        /**
         * FloatChargingVoltageBean types factor as String.
         */
        private FloatChargingVoltageBean floatChargingVoltage;
        /**
         * PowerSavingBean types factor as Object.
         */
        private PowerSavingBean powerSaving;
        /**
         * UnderVoltageLimitTimeBean types factor as String.
         */
        private UnderVoltageLimitTimeBean underVoltageLimitTime;
        /**
         * EmerChargeBean types factor as Object.
         */
        private EmerChargeBean emerCharge;
        /**
         * UnderFreqLimitTimeBean types factor as String.
         */
        private UnderFreqLimitTimeBean underFreqLimitTime;
        /**
         * GridFrequencyBean types factor as Object, while the frequency limit classes use String.
         */
        private GridFrequencyBean gridFrequency;
        /**
         * UnderFreqRecoveryLimitBean types factor as String.
         */
        private UnderFreqRecoveryLimitBean underFreqRecoveryLimit;
        /**
         * EquilizationTimeBean types factor as String; the three other equilization slots each
         * have their own class.
         */
        private EquilizationTimeBean equilizationTime;
        /**
         * BeepEpsBean types factor as Object, the same as BeepFaultBean, but the two are distinct
         * types.
         */
        private BeepEpsBean beepEps;
        /**
         * RestartBean is a separate type from BMSrestartBean even though both carry the same
         * twelve properties.
         */
        private RestartBean restart;
        /**
         * OutputVoltageBean types factor as Object, as inputVoltage does.
         */
        private OutputVoltageBean outputVoltage;
        /**
         * BulkChargingVoltageBean types factor as String.
         */
        private BulkChargingVoltageBean bulkChargingVoltage;
        /**
         * BulkChargingTimeBean types factor as String.
         */
        private BulkChargingTimeBean bulkChargingTime;
        /**
         * UnderFreqLimitBean types factor as String.
         */
        private UnderFreqLimitBean underFreqLimit;
        /**
         * OverFreqLimitTimeBean types factor as String.
         */
        private OverFreqLimitTimeBean overFreqLimitTime;
        /**
         * OverVoltageLimitTimeBean types factor as String.
         */
        private OverVoltageLimitTimeBean overVoltageLimitTime;
        /**
         * EquilizationIntervalBean types factor as String.
         */
        private EquilizationIntervalBean equilizationInterval;
        /**
         * EquilizationVoltageBean is the only class here whose value is typed Object rather than
         * String.
         */
        private EquilizationVoltageBean equilizationVoltage;
        /**
         * ChargingCurrentBean types factor as String.
         */
        private ChargingCurrentBean chargingCurrent;
        /**
         * EquilizationTimeoutBean types factor as String.
         */
        private EquilizationTimeoutBean equilizationTimeout;
        /**
         * BatteryTypeBean types factor as Object.
         */
        private BatteryTypeBean batteryType;
        /**
         * LowDCCutOffVoltageBean types factor as String; it is the last of the thirty-seven slots.
         */
        private LowDCCutOffVoltageBean lowDCCutOffVoltage;

        /**
         * Returns null until setScadaPointInfo has been called.
         */
        public ScadaPointInfo getScadaPointInfo() {
            return scadaPointInfo;
        }

        /**
         * Stores the caller's object itself, so later changes to that object are seen through this
         * group.
         */
        public void setScadaPointInfo(ScadaPointInfo scadaPointInfo) {
            this.scadaPointInfo = scadaPointInfo;
        }

        /**
         * Returns the stored reference, so setting fields on the result changes this group's
         * ByPassBean in place.
         */
        public ByPassBean getByPass() {
            return byPass;
        }

        public void setByPass(ByPassBean byPass) {
            this.byPass = byPass;
        }

        public LoadPowerBean getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(LoadPowerBean loadPower) {
            this.loadPower = loadPower;
        }

        public InputVoltageBean getInputVoltage() {
            return inputVoltage;
        }

        public void setInputVoltage(InputVoltageBean inputVoltage) {
            this.inputVoltage = inputVoltage;
        }

        public OverFreqLimitBean getOverFreqLimit() {
            return overFreqLimit;
        }

        public void setOverFreqLimit(OverFreqLimitBean overFreqLimit) {
            this.overFreqLimit = overFreqLimit;
        }

        public OverFreqRecoveryLimitBean getOverFreqRecoveryLimit() {
            return overFreqRecoveryLimit;
        }

        public void setOverFreqRecoveryLimit(OverFreqRecoveryLimitBean overFreqRecoveryLimit) {
            this.overFreqRecoveryLimit = overFreqRecoveryLimit;
        }

        public VoltageRecoveryTimeBean getVoltageRecoveryTime() {
            return voltageRecoveryTime;
        }

        public void setVoltageRecoveryTime(VoltageRecoveryTimeBean voltageRecoveryTime) {
            this.voltageRecoveryTime = voltageRecoveryTime;
        }

        /**
         * The getter keeps the freqRecoeryTime spelling; renaming it would change the property
         * name seen by bean introspection.
         */
        public FreqRecoeryTimeBean getFreqRecoeryTime() {
            return freqRecoeryTime;
        }

        public void setFreqRecoeryTime(FreqRecoeryTimeBean freqRecoeryTime) {
            this.freqRecoeryTime = freqRecoeryTime;
        }

        public OverVoltageLimitBean getOverVoltageLimit() {
            return overVoltageLimit;
        }

        public void setOverVoltageLimit(OverVoltageLimitBean overVoltageLimit) {
            this.overVoltageLimit = overVoltageLimit;
        }

        public BeepFaultBean getBeepFault() {
            return beepFault;
        }

        public void setBeepFault(BeepFaultBean beepFault) {
            this.beepFault = beepFault;
        }

        public UnderVoltageLimitBean getUnderVoltageLimit() {
            return underVoltageLimit;
        }

        public void setUnderVoltageLimit(UnderVoltageLimitBean underVoltageLimit) {
            this.underVoltageLimit = underVoltageLimit;
        }

        public DischargeEndSOCBean getDischargeEndSOC() {
            return dischargeEndSOC;
        }

        public void setDischargeEndSOC(DischargeEndSOCBean dischargeEndSOC) {
            this.dischargeEndSOC = dischargeEndSOC;
        }

        public DischargingCurrentBean getDischargingCurrent() {
            return dischargingCurrent;
        }

        public void setDischargingCurrent(DischargingCurrentBean dischargingCurrent) {
            this.dischargingCurrent = dischargingCurrent;
        }

        /**
         * Returns null when no BMSrestart point was supplied; the JavaBeans property name derived
         * from this getter is BMSrestart.
         */
        public BMSrestartBean getBMSrestart() {
            return BMSrestart;
        }

        /**
         * The parameter shares the field's capitalised name, so the this qualifier is what makes
         * the assignment reach the field rather than the parameter.
         */
        public void setBMSrestart(BMSrestartBean BMSrestart) {
            this.BMSrestart = BMSrestart;
        }

        public WorkModelBean getWorkModel() {
            return workModel;
        }

        public void setWorkModel(WorkModelBean workModel) {
            this.workModel = workModel;
        }

        public FloatChargingVoltageBean getFloatChargingVoltage() {
            return floatChargingVoltage;
        }

        public void setFloatChargingVoltage(FloatChargingVoltageBean floatChargingVoltage) {
            this.floatChargingVoltage = floatChargingVoltage;
        }

        public PowerSavingBean getPowerSaving() {
            return powerSaving;
        }

        public void setPowerSaving(PowerSavingBean powerSaving) {
            this.powerSaving = powerSaving;
        }

        public UnderVoltageLimitTimeBean getUnderVoltageLimitTime() {
            return underVoltageLimitTime;
        }

        public void setUnderVoltageLimitTime(UnderVoltageLimitTimeBean underVoltageLimitTime) {
            this.underVoltageLimitTime = underVoltageLimitTime;
        }

        public EmerChargeBean getEmerCharge() {
            return emerCharge;
        }

        public void setEmerCharge(EmerChargeBean emerCharge) {
            this.emerCharge = emerCharge;
        }

        public UnderFreqLimitTimeBean getUnderFreqLimitTime() {
            return underFreqLimitTime;
        }

        public void setUnderFreqLimitTime(UnderFreqLimitTimeBean underFreqLimitTime) {
            this.underFreqLimitTime = underFreqLimitTime;
        }

        public GridFrequencyBean getGridFrequency() {
            return gridFrequency;
        }

        public void setGridFrequency(GridFrequencyBean gridFrequency) {
            this.gridFrequency = gridFrequency;
        }

        public UnderFreqRecoveryLimitBean getUnderFreqRecoveryLimit() {
            return underFreqRecoveryLimit;
        }

        public void setUnderFreqRecoveryLimit(UnderFreqRecoveryLimitBean underFreqRecoveryLimit) {
            this.underFreqRecoveryLimit = underFreqRecoveryLimit;
        }

        /**
         * Returns only the equilization time slot; the interval, voltage and timeout slots are
         * read through their own getters.
         */
        public EquilizationTimeBean getEquilizationTime() {
            return equilizationTime;
        }

        public void setEquilizationTime(EquilizationTimeBean equilizationTime) {
            this.equilizationTime = equilizationTime;
        }

        public BeepEpsBean getBeepEps() {
            return beepEps;
        }

        public void setBeepEps(BeepEpsBean beepEps) {
            this.beepEps = beepEps;
        }

        public RestartBean getRestart() {
            return restart;
        }

        public void setRestart(RestartBean restart) {
            this.restart = restart;
        }

        public OutputVoltageBean getOutputVoltage() {
            return outputVoltage;
        }

        public void setOutputVoltage(OutputVoltageBean outputVoltage) {
            this.outputVoltage = outputVoltage;
        }

        public BulkChargingVoltageBean getBulkChargingVoltage() {
            return bulkChargingVoltage;
        }

        public void setBulkChargingVoltage(BulkChargingVoltageBean bulkChargingVoltage) {
            this.bulkChargingVoltage = bulkChargingVoltage;
        }

        public BulkChargingTimeBean getBulkChargingTime() {
            return bulkChargingTime;
        }

        public void setBulkChargingTime(BulkChargingTimeBean bulkChargingTime) {
            this.bulkChargingTime = bulkChargingTime;
        }

        public UnderFreqLimitBean getUnderFreqLimit() {
            return underFreqLimit;
        }

        public void setUnderFreqLimit(UnderFreqLimitBean underFreqLimit) {
            this.underFreqLimit = underFreqLimit;
        }

        public OverFreqLimitTimeBean getOverFreqLimitTime() {
            return overFreqLimitTime;
        }

        public void setOverFreqLimitTime(OverFreqLimitTimeBean overFreqLimitTime) {
            this.overFreqLimitTime = overFreqLimitTime;
        }

        public OverVoltageLimitTimeBean getOverVoltageLimitTime() {
            return overVoltageLimitTime;
        }

        public void setOverVoltageLimitTime(OverVoltageLimitTimeBean overVoltageLimitTime) {
            this.overVoltageLimitTime = overVoltageLimitTime;
        }

        public EquilizationIntervalBean getEquilizationInterval() {
            return equilizationInterval;
        }

        public void setEquilizationInterval(EquilizationIntervalBean equilizationInterval) {
            this.equilizationInterval = equilizationInterval;
        }

        /**
         * The returned object's getValue gives Object, not String, unlike every other slot.
         */
        public EquilizationVoltageBean getEquilizationVoltage() {
            return equilizationVoltage;
        }

        public void setEquilizationVoltage(EquilizationVoltageBean equilizationVoltage) {
            this.equilizationVoltage = equilizationVoltage;
        }

        public ChargingCurrentBean getChargingCurrent() {
            return chargingCurrent;
        }

        public void setChargingCurrent(ChargingCurrentBean chargingCurrent) {
            this.chargingCurrent = chargingCurrent;
        }

        public EquilizationTimeoutBean getEquilizationTimeout() {
            return equilizationTimeout;
        }

        public void setEquilizationTimeout(EquilizationTimeoutBean equilizationTimeout) {
            this.equilizationTimeout = equilizationTimeout;
        }

        public BatteryTypeBean getBatteryType() {
            return batteryType;
        }

        public void setBatteryType(BatteryTypeBean batteryType) {
            this.batteryType = batteryType;
        }

        /**
         * Reads the last slot; like every other getter here it returns null rather than throwing
         * when the slot was never set.
         */
        public LowDCCutOffVoltageBean getLowDCCutOffVoltage() {
            return lowDCCutOffVoltage;
        }

        public void setLowDCCutOffVoltage(LowDCCutOffVoltageBean lowDCCutOffVoltage) {
            this.lowDCCutOffVoltage = lowDCCutOffVoltage;
        }

        /**
         * Twelve independent properties with no validation and no derived values; String fields
         * start null and the three int fields start at 0. Because the int fields are primitives, a
         * missing template, pointOrder or controlType cannot be told apart from an explicit 0.
         * Java serialization computes a default serialVersionUID from the class shape since none
         * is declared, so adding or retyping a field changes the identity of the stored form.
         */
        public static class ScadaPointInfo implements Serializable {

            /**
             * Descriptive text, kept exactly as supplied; nothing reads or parses it inside this
             * class.
             */
            private String pointDesc;
            /**
             * Plain String with no uniqueness rule, so two of the thirty-seven slots may carry the
             * same pointName; lookups by name must decide how to handle duplicates.
             */
            private String pointName;
            /**
             * Held separately from pointName and pointDesc; nothing keeps the three consistent
             * with each other.
             */
            private String uiName;
            /**
             * Kept as text, so no radix is chosen here: Integer.parseInt("16") gives 16,
             * Integer.parseInt("0x10") throws NumberFormatException, and Integer.decode("0x10")
             * gives 16.
             */
            private String address;
            /**
             * Typed Object, so it holds whatever runtime type was stored. If it holds Integer 10,
             * (String) getFactor() throws ClassCastException, while String.valueOf(getFactor())
             * gives "10"; for null, String.valueOf gives the four-letter text "null".
             */
            private Object factor;
            /**
             * Primitive int, so an absent template reads as 0 and cannot be null.
             */
            private int template;
            /**
             * Kept as text with no conversion; a reading such as "50.0" stays "50.0", and numeric
             * use needs Double.parseDouble or BigDecimal, both of which throw
             * NumberFormatException on non-numeric text.
             */
            private String value;
            /**
             * Usable as a sort key: values 3, 1 and 2 sorted with
             * Comparator.comparingInt(ScadaPointInfo::getPointOrder) come out 1, 2, 3, and a
             * record whose order was never set sorts first with 0.
             */
            private int pointOrder;
            /**
             * A String despite holding a length-like name, so Integer.parseInt(getPointLen()) is
             * needed for arithmetic, and it throws NumberFormatException when the field is null or
             * non-numeric.
             */
            private String pointLen;
            /**
             * Group identifier as text; grouping records by it must handle null, which HashMap
             * accepts as a key but a TreeMap with natural ordering rejects with
             * NullPointerException.
             */
            private String pointGroupId;
            /**
             * Primitive int defaulting to 0; nothing here restricts which integers are stored.
             */
            private int controlType;
            /**
             * Compared as text, so "06" and "6" are different values under equals even though both
             * parse to 6.
             */
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the raw Object; callers must test its type with instanceof before casting.
             */
            public Object getFactor() {
                return factor;
            }

            /**
             * Accepts any object, including null or a type the reading side does not expect; no
             * check happens here.
             */
            public void setFactor(Object factor) {
                this.factor = factor;
            }

            /**
             * Returns 0 both for an explicit 0 and for a record where template was never set.
             */
            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Returns the primitive order directly, so sorting never meets a null here.
             */
            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            /**
             * Returns the text form, possibly null; any length arithmetic starts with a parse.
             */
            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            /**
             * Returns 0 when controlType was never set.
             */
            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Same twelve properties as ScadaPointInfo with the same Object factor, yet a separate
         * type, so a ScadaPointInfo cannot be stored in the byPass slot; converting between them
         * means copying each property. toString is not overridden, so printing an instance shows
         * the class name and a hash rather than its values.
         */
        public static class ByPassBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Object result; code that needs a number must handle whatever type is actually
             * stored.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; an empty String and null remain different states.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * First class in this group whose factor is typed String, so getFactor returns a String
         * with no cast. Code written against an Object-factor class, such as ByPassBean, cannot be
         * reused here unchanged where it assigns to Object-specific variables, and vice versa for
         * String-specific code.
         */
        public static class LoadPowerBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            /**
             * String-typed, so new BigDecimal(factor) converts "0.1" to exactly 0.1, whereas
             * Double.parseDouble("0.1") gives the nearest binary double; both throw on null or
             * non-numeric text.
             */
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the String directly; unlike ByPassBean's getFactor, the result is usable as
             * text with no instanceof test.
             */
            public String getFactor() {
                return factor;
            }

            /**
             * Only a String can be passed, so a numeric factor has to be converted to text before
             * it is stored.
             */
            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns text; combining it with the String factor means parsing both first.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Carries factor as Object, like ScadaPointInfo and ByPassBean, so its getFactor and
         * setFactor signatures match those classes and not the limit and time classes. equals is
         * inherited from Object, so two InputVoltageBean instances with the same values are
         * unequal.
         */
        public static class InputVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Any runtime type may come back, including null; the type depends entirely on what
             * was passed to setFactor.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text value as stored; no unit or scaling is applied here.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the overFreqLimit slot; its shape is identical to
         * OverFreqLimitTimeBean and OverFreqRecoveryLimitBean, but the three are separate types
         * with no shared supertype, so a helper that reads all three must overload or use
         * reflection.
         */
        public static class OverFreqLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            /**
             * Text, so a factor of "0.01" is kept exactly as written rather than as a rounded
             * double.
             */
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text form only; comparing two limits numerically requires parsing, since "9" is
             * greater than "10" under String.compareTo.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the overFreqRecoveryLimit slot. Nothing in the code relates its
         * value to the overFreqLimit slot; any ordering between the two values is not checked
         * here.
         */
        public static class OverFreqRecoveryLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returned unparsed; the null case must be handled before any numeric conversion.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the voltageRecoveryTime slot; the frequency counterpart is
         * FreqRecoeryTimeBean, a distinct type with the same properties.
         */
        public static class VoltageRecoveryTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; any time unit is not recorded in this class.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the slot named freqRecoeryTime; the class name keeps the same
         * spelling, so references to it by name must match exactly.
         */
        public static class FreqRecoeryTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the String factor; for this class no cast is ever needed.
             */
            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the overVoltageLimit slot. Its timed counterpart,
         * OverVoltageLimitTimeBean, is a separate type, so each has to be copied or read on its
         * own.
         */
        public static class OverVoltageLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Unparsed text; a blank or null value reaches callers as is.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the beepFault slot. Being Serializable with an Object field, it
         * serializes only if the stored factor is itself Serializable; a String or a boxed number
         * qualifies.
         */
        public static class BeepFaultBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * The stored factor of any type, or null when none was set.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; reading it as a flag means comparing strings or parsing, which this
             * class does not do.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the underVoltageLimit slot; shape identical to
         * UnderVoltageLimitTimeBean, yet not interchangeable with it.
         */
        public static class UnderVoltageLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text value; compareTo on two such strings orders them lexically, so "100" sorts
             * before "99".
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the dischargeEndSOC slot; it has no range checks, so any text,
         * including negative or non-numeric values, is stored unchanged.
         */
        public static class DischargeEndSOCBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns exactly what setValue stored, with no bounds applied.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the dischargingCurrent slot, shaped like ChargingCurrentBean
         * but a different type.
         */
        public static class DischargingCurrentBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; sign and unit are whatever the supplier wrote.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the slot whose field name is BMSrestart. It is unrelated in
         * type to RestartBean, though both carry Object factor and the same other properties.
         */
        public static class BMSrestartBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the Object factor; test it with instanceof before treating it as a number or
             * text.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; no trimming is done, so " 1" and "1" differ under equals.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the workModel slot; nothing here limits value to a fixed set of
         * choices.
         */
        public static class WorkModelBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Any runtime type or null, exactly as last passed to setFactor.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text, so checking a particular choice means equals on the String, which returns
             * false for null without throwing when called on a constant.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the floatChargingVoltage slot; its properties are not
         * cross-checked against the bulk charging or equilization voltage slots.
         */
        public static class FloatChargingVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; numeric comparison with other voltage slots needs parsing first.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the powerSaving slot, with the same accessor signatures as
         * WorkModelBean and BeepFaultBean.
         */
        public static class PowerSavingBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Object result; a caller expecting Boolean or Number must check the runtime type.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the underVoltageLimitTime slot, distinct from
         * UnderVoltageLimitBean.
         */
        public static class UnderVoltageLimitTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Unparsed text; a null value means setValue was never called or was called with null.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the emerCharge slot; as with every class here, instances are
         * mutable and a shared reference sees every later setter call.
         */
        public static class EmerChargeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns whatever object was stored, not a copy.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the underFreqLimitTime slot; its over-frequency twin is
         * OverFreqLimitTimeBean.
         */
        public static class UnderFreqLimitTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; time values are not converted or range-checked.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the gridFrequency slot, unlike the frequency limit classes,
         * whose factor is String; code sharing logic across them must handle both factor types.
         */
        public static class GridFrequencyBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Object result; String.valueOf(getFactor()) turns a stored Integer 1 into "1" and a
             * null into "null".
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; parse before comparing against the frequency limit slots.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the underFreqRecoveryLimit slot; nothing compares it with
         * underFreqLimit.
         */
        public static class UnderFreqRecoveryLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text value, kept exactly as supplied.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the equilizationTime slot; the interval, voltage and timeout
         * slots are separate types with the same property names.
         */
        public static class EquilizationTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; no time unit is attached.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the beepEps slot; equals is inherited from Object, so it
         * compares identity only.
         */
        public static class BeepEpsBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Any type or null; no conversion happens in the getter.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the restart slot, not interchangeable with BMSrestartBean
         * despite identical properties.
         */
        public static class RestartBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the raw stored object; casting without a type check risks
             * ClassCastException.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored, with no interpretation inside this class.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the outputVoltage slot, matching InputVoltageBean in shape and
         * factor type.
         */
        public static class OutputVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Object result; a Number stored here has to be unboxed through Number methods such as
             * doubleValue.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text value; converting it for arithmetic follows the same parse rules as the other
             * String values.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the bulkChargingVoltage slot, separate from
         * BulkChargingTimeBean.
         */
        public static class BulkChargingVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; no relation to the float charging voltage is checked.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the bulkChargingTime slot.
         */
        public static class BulkChargingTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns unparsed text; a null result means no value was stored.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the underFreqLimit slot, paired by name with
         * UnderFreqLimitTimeBean but not linked in code.
         */
        public static class UnderFreqLimitBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; numeric use needs parsing first.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the overFreqLimitTime slot.
         */
        public static class OverFreqLimitTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns the stored text; no bound or unit is enforced.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the overVoltageLimitTime slot, completing the set of four
         * limit-time classes that share one shape.
         */
        public static class OverVoltageLimitTimeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored, possibly null.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the equilizationInterval slot.
         */
        public static class EquilizationIntervalBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns unparsed text; interval arithmetic starts with a parse.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * The only class whose value is typed Object while factor stays String, so code that reads
         * value as String for every other class needs a type check here. If value holds Double
         * 56.4, (String) getValue() throws ClassCastException, while String.valueOf(getValue())
         * gives "56.4".
         */
        public static class EquilizationVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            /**
             * Object rather than String, so a number, a String or any other object can be stored;
             * serialization succeeds only when that object is Serializable.
             */
            private Object value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * String factor, the same as the other equilization classes, even though value differs
             * in type.
             */
            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Returns Object; callers must branch on the runtime type before using it as text or
             * number.
             */
            public Object getValue() {
                return value;
            }

            /**
             * Accepts any object, so a setter call with a Number and one with a String both
             * compile and are stored as given.
             */
            public void setValue(Object value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the chargingCurrent slot, shaped like DischargingCurrentBean
         * but a separate type.
         */
        public static class ChargingCurrentBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored, here typed String, unlike EquilizationVoltageBean's Object value.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the equilizationTimeout slot.
         */
        public static class EquilizationTimeoutBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Unparsed text; a timeout held as "0" is still a String until parsed.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * Object-factor record for the batteryType slot; nothing here restricts value to known
         * choices.
         */
        public static class BatteryTypeBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private Object factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the Object factor as stored, or null.
             */
            public Object getFactor() {
                return factor;
            }

            public void setFactor(Object factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; matching a choice is done by String comparison outside this class.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }

        /**
         * String-factor record for the last slot, lowDCCutOffVoltage; as with the others, its
         * values are stored without any range or format check.
         */
        public static class LowDCCutOffVoltageBean implements Serializable {

            private String pointDesc;
            private String pointName;
            private String uiName;
            private String address;
            private String factor;
            private int template;
            private String value;
            private int pointOrder;
            private String pointLen;
            private String pointGroupId;
            private int controlType;
            private String functionCode;

            public String getPointDesc() {
                return pointDesc;
            }

            public void setPointDesc(String pointDesc) {
                this.pointDesc = pointDesc;
            }

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getUiName() {
                return uiName;
            }

            public void setUiName(String uiName) {
                this.uiName = uiName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the String factor directly, with no cast needed.
             */
            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            /**
             * Text as stored; comparing it with other voltage slots requires parsing both sides.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getPointOrder() {
                return pointOrder;
            }

            public void setPointOrder(int pointOrder) {
                this.pointOrder = pointOrder;
            }

            public String getPointLen() {
                return pointLen;
            }

            public void setPointLen(String pointLen) {
                this.pointLen = pointLen;
            }

            public String getPointGroupId() {
                return pointGroupId;
            }

            public void setPointGroupId(String pointGroupId) {
                this.pointGroupId = pointGroupId;
            }

            public int getControlType() {
                return controlType;
            }

            public void setControlType(int controlType) {
                this.controlType = controlType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }
        }
    }
}
