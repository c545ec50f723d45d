/*
 * Holds one response in plain String fields: a message, two separate code fields, and a nested
 * DataBean carrying two hundred and six more String properties for a single record. Nothing is
 * computed, parsed or checked. Every getter returns exactly what its setter last stored, and an
 * instance made with the implicit no-argument constructor starts with every field null. The outer
 * object refers to at most one DataBean through data, and the two classes share no other state.
 * Because both implement Serializable, a whole response, nested record included, can be written
 * and read with Java serialization.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * This class and its nested DataBean implement Serializable. No serialVersionUID is declared, so Java
 * serialization derives one from the class shape. Adding, removing or renaming any field or method
 * here therefore makes streams written before the change fail to read back with
 * InvalidClassException.
 */
public class DataDetailBean implements Serializable {

    /**
     * Both fields start null and change only through their own setters. msgCode is a different
     * field from msg_code further down, so the class carries two code values that are never
     * synchronised. A caller who fills one and reads the other gets null.
     */
    private String msgCode,message;//服务器返回的错误原因

    /**
     * Returns msg_code, not msgCode. Under JavaBeans naming this getter exposes a property called
     * msg_code, while getMsgCode exposes msgCode, so any tool that maps by property name sees two
     * distinct properties. For example, after setMsgCode("A1") this method still returns null
     * until setMsg_code is called.
     */
    public String getMsg_code() {
        return msg_code;
    }

    /**
     * Stores the reference as passed, null included, and touches no other field.
     */
    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    /**
     * Declared after its accessors, which Java allows for fields. Java serialization lays fields
     * out by name, not by declaration order. Moving this line alone therefore changes neither the
     * written stream nor the computed serialVersionUID.
     */
    private String msg_code;



    /**
     * Reads msgCode, which only setMsgCode fills; there is no fallback to msg_code when this one
     * is null.
     */
    public String getMsgCode() {
        return msgCode;
    }

    /**
     * Assigns msgCode without trimming or checking, so whatever String is passed, null included,
     * is kept as given.
     */
    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    /**
     * Java serialization of a DataDetailBean also writes the DataBean held here. DataBean
     * implements Serializable, so writing completes whether data is null or set.
     */
    private DataBean data;

    /**
     * Hands back the held DataBean itself, not a copy. A caller that uses a setter on the result
     * changes the record seen by every other holder of this DataDetailBean. Returns null until
     * setData has been called with a non-null value.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference only; the previous DataBean is left as it was, and passing null
     * detaches the record. The same DataBean may be set on two outer beans, after which a change
     * through either is visible through both. Writing both outer beans to one object stream stores
     * that shared DataBean once, and reading them back restores the sharing.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Returns the message as stored; no default text is supplied when it is null.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Overwrites message only. msgCode and msg_code keep their values, so clearing a message does
     * not clear its code.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so an instance holds no hidden link to a DataDetailBean. It can be built as
     * new DataDetailBean.DataBean() and serialized on its own without the outer object being
     * written. With no constructor declared, it gets the implicit public no-argument one, which
     * leaves every field null.
     */
    public static class DataBean implements Serializable {
        /**
         * Fields run in case-sensitive ASCII order of their names: capitals sort before lower
         * case, and digits sort before letters. That is why bMSVersion sits ahead of
         * batteryActivePower, eOutMonth and ePSFrequency sit ahead of epsActivePower, and
         * p10Current sits ahead of p1Current. A new field keeps the pattern if slotted the same
         * way. activeFactor has no Unit partner.
         */
        private String activeFactor;
        private String activePower;
        /**
         * Most values come as a pair: the value field and a field of the same name ending in Unit.
         * The two are separate Strings with separate setters, so nothing keeps them in step. A
         * caller that updates activePower should also set activePowerUnit, or a reader may pair a
         * new value with an old unit.
         */
        private String activePowerUnit;
        /**
         * armVersion, bMSVersion, masterDSPVersion and slaverDSPVersion have no Unit partner and
         * are kept as text. Comparing two of them with String.compareTo orders them character by
         * character, so "10" sorts before "9".
         */
        private String armVersion;
        private String bMSVersion;
        private String batteryActivePower;
        private String batteryActivePowerUnit;
        /**
         * batteryCDMonth, batteryCDToday and batteryCDTotal form a Month, Today and Total trio,
         * followed by batteryCDVoltage, each with its Unit partner. The batteryFD fields from
         * batteryFDMonth onward repeat the same eight-field shape. Code that reads one set can
         * read the other by swapping CD for FD in each getter name.
         */
        private String batteryCDMonth;
        private String batteryCDMonthUnit;
        private String batteryCDToday;
        private String batteryCDTodayUnit;
        private String batteryCDTotal;
        private String batteryCDTotalUnit;
        private String batteryCDVoltage;
        private String batteryCDVoltageUnit;
        /**
         * batteryCurrent, batteryVoltage and batteryActivePower each carry a Unit partner. They
         * sit apart in the list only because of the name sorting.
         */
        private String batteryCurrent;
        private String batteryCurrentUnit;
        private String batteryFDMonth;
        private String batteryFDMonthUnit;
        private String batteryFDToday;
        private String batteryFDTodayUnit;
        private String batteryFDTotal;
        private String batteryFDTotalUnit;
        private String batteryFDVoltage;
        private String batteryFDVoltageUnit;
        /**
         * batteryMaxCDCurrent and batteryMaxFDCurrent each have a Unit partner. They follow the CD
         * and FD sets because Max sorts after FD in ASCII.
         */
        private String batteryMaxCDCurrent;
        private String batteryMaxCDCurrentUnit;
        private String batteryMaxFDCurrent;
        private String batteryMaxFDCurrentUnit;
        /**
         * batteryRestSoc and batteryStatus have no Unit partner. Being a String, batteryRestSoc
         * must be parsed before any arithmetic, and the null left by an unset field must be
         * handled first.
         */
        private String batteryRestSoc;
        private String batteryStatus;
        private String batteryVoltage;
        private String batteryVoltageUnit;
        private String busVoltage;
        private String busVoltageUnit;
        /**
         * capacityLevel has no Unit partner and is stored as text. The setter accepts any String,
         * so any range check on it falls to the caller.
         */
        private String capacityLevel;
        /**
         * collectorSn and inverterSn hold text with no Unit partner. Records must be compared on
         * them with equals, because Strings read back by deserialization may be distinct objects
         * even when their characters match.
         */
        private String collectorSn;
        /**
         * The dw fields hold ActivePower, ApparentPower and Frequency, each with a Unit partner.
         * There is no dw Current or Voltage field, unlike the r, s and t groups further down.
         */
        private String dwActivePower;
        private String dwActivePowerUnit;
        private String dwApparentPower;
        private String dwApparentPowerUnit;
        private String dwFrequency;
        private String dwFrequencyUnit;
        /**
         * eOutMonth, eOutToday and eOutTotal follow the Month, Today and Total pattern, each with
         * a Unit partner. Their accessors keep the lower-case e straight after get or set, as in
         * geteOutMonth.
         */
        private String eOutMonth;
        private String eOutMonthUnit;
        private String eOutToday;
        private String eOutTodayUnit;
        private String eOutTotal;
        private String eOutTotalUnit;
        /**
         * ePSFrequency is capitalised differently from the eps fields that follow, so its
         * accessors are getePSFrequency and setePSFrequency. A search for getEpsFrequency finds
         * nothing. It still has its own Unit partner.
         */
        private String ePSFrequency;
        private String ePSFrequencyUnit;
        /**
         * The eps group holds ActivePower, ApparentPower, Current, Energy and Voltage, each with a
         * Unit partner. Together with ePSFrequency, these twelve fields describe one group under
         * two spellings.
         */
        private String epsActivePower;
        private String epsActivePowerUnit;
        private String epsApparentPower;
        private String epsApparentPowerUnit;
        private String epsCurrent;
        private String epsCurrentUnit;
        private String epsEnergy;
        private String epsEnergyUnit;
        private String epsVoltage;
        private String epsVoltageUnit;
        /**
         * id is a String, so two ids that differ only in leading zeros or letter case are unequal
         * under equals. Nothing here uses id for equality. equals and hashCode are not overridden,
         * so two DataBeans with identical fields are still unequal and both survive in a HashSet.
         */
        private String id;
        private String inverterSn;
        /**
         * The load group mixes ActivePower, Current and Voltage with a Month, Today and Total trio
         * named loadEUsed, all with Unit partners.
         */
        private String loadActivePower;
        private String loadActivePowerUnit;
        private String loadCurrent;
        private String loadCurrentUnit;
        private String loadEUsedMonth;
        private String loadEUsedMonthUnit;
        private String loadEUsedToday;
        private String loadEUsedTodayUnit;
        private String loadEUsedTotal;
        private String loadEUsedTotalUnit;
        private String loadVoltage;
        private String loadVoltageUnit;
        private String masterDSPVersion;
        /**
         * monthGridCapacity and monthPurchase start a pattern that the today and total fields
         * further down complete: three periods for each of two quantities, each with a Unit
         * partner. The name sort scatters them, so a caller building a Month, Today, Total table
         * must read from three places in the list.
         */
        private String monthGridCapacity;
        private String monthGridCapacityUnit;
        private String monthPurchase;
        private String monthPurchaseUnit;
        /**
         * name is separate from stationName; each has its own setter, and neither is derived from
         * the other.
         */
        private String name;
        /**
         * The p1 to p12 block holds Current, Power and Voltage, each with a Unit partner, for
         * twelve indexes, which makes seventy-two fields. They are separate fields, not an array,
         * so a loop over indexes must call each getter by name. For example, index 10 reaches
         * getP10Current and getP10CurrentUnit. Because of the name sort, p10, p11 and p12 come
         * before p1.
         */
        private String p10Current;
        private String p10CurrentUnit;
        private String p10Power;
        private String p10PowerUnit;
        private String p10Voltage;
        private String p10VoltageUnit;
        private String p11Current;
        private String p11CurrentUnit;
        private String p11Power;
        private String p11PowerUnit;
        private String p11Voltage;
        private String p11VoltageUnit;
        private String p12Current;
        private String p12CurrentUnit;
        private String p12Power;
        private String p12PowerUnit;
        private String p12Voltage;
        private String p12VoltageUnit;
        private String p1Current;
        private String p1CurrentUnit;
        private String p1Power;
        private String p1PowerUnit;
        private String p1Voltage;
        private String p1VoltageUnit;
        private String p2Current;
        private String p2CurrentUnit;
        private String p2Power;
        private String p2PowerUnit;
        private String p2Voltage;
        private String p2VoltageUnit;
        private String p3Current;
        private String p3CurrentUnit;
        private String p3Power;
        private String p3PowerUnit;
        private String p3Voltage;
        private String p3VoltageUnit;
        private String p4Current;
        private String p4CurrentUnit;
        private String p4Power;
        private String p4PowerUnit;
        private String p4Voltage;
        private String p4VoltageUnit;
        private String p5Current;
        private String p5CurrentUnit;
        private String p5Power;
        private String p5PowerUnit;
        private String p5Voltage;
        private String p5VoltageUnit;
        private String p6Current;
        private String p6CurrentUnit;
        private String p6Power;
        private String p6PowerUnit;
        private String p6Voltage;
        private String p6VoltageUnit;
        private String p7Current;
        private String p7CurrentUnit;
        private String p7Power;
        private String p7PowerUnit;
        private String p7Voltage;
        private String p7VoltageUnit;
        private String p8Current;
        private String p8CurrentUnit;
        private String p8Power;
        private String p8PowerUnit;
        private String p8Voltage;
        private String p8VoltageUnit;
        private String p9Current;
        private String p9CurrentUnit;
        private String p9Power;
        private String p9PowerUnit;
        private String p9Voltage;
        private String p9VoltageUnit;
        /**
         * productTypeName is plain text with no Unit partner.
         */
        private String productTypeName;
        /**
         * rCurrent starts the r group. The s and t groups further down have the same eight fields:
         * Current, Frequency, Power and Voltage, each with a Unit partner. Code written for one
         * group carries over by changing the single leading letter in each accessor name, so
         * getrVoltage becomes getsVoltage.
         */
        private String rCurrent;
        private String rCurrentUnit;
        private String rFrequency;
        private String rFrequencyUnit;
        private String rPower;
        private String rPowerUnit;
        private String rVoltage;
        private String rVoltageUnit;
        /**
         * reactivePower sorts after rVoltageUnit because the lower-case e following its r comes
         * after every capital letter in ASCII.
         */
        private String reactivePower;
        private String reactivePowerUnit;
        /**
         * reconnectTime and registrationTime are held as text without a Unit partner. This class
         * does no date parsing, so their format is whatever the setter was given.
         */
        private String reconnectTime;
        private String registrationTime;
        private String sCurrent;
        private String sCurrentUnit;
        private String sFrequency;
        private String sFrequencyUnit;
        private String sPower;
        private String sPowerUnit;
        private String sVoltage;
        private String sVoltageUnit;
        private String slaverDSPVersion;
        /**
         * The solardEnergy fields repeat the Month, Today and Total trio with Unit partners. The
         * same spelling is used in every accessor name, so renaming a field means changing its
         * getter and setter too.
         */
        private String solardEnergyMonth;
        private String solardEnergyMonthUnit;
        private String solardEnergyToday;
        private String solardEnergyTodayUnit;
        private String solardEnergyTotal;
        private String solardEnergyTotalUnit;
        /**
         * stationId and stationName are independent Strings; setting one neither looks up nor
         * fills the other.
         */
        private String stationId;
        private String stationName;
        /**
         * status and workStatus further down are two distinct fields with no link between them;
         * updating one leaves the other as it was.
         */
        private String status;
        private String tCurrent;
        private String tCurrentUnit;
        private String tFrequency;
        private String tFrequencyUnit;
        private String tPower;
        private String tPowerUnit;
        private String tVoltage;
        private String tVoltageUnit;
        /**
         * temperature has no Unit partner, unlike most measured values here, so no unit for it
         * travels with this object.
         */
        private String temperature;
        private String todayGridCapacity;
        private String todayGridCapacityUnit;
        private String todayPurchase;
        private String todayPurchaseUnit;
        /**
         * todayTime and totalTime, like the other time fields, have no Unit partner and are not
         * parsed.
         */
        private String todayTime;
        private String totalGridCapacity;
        private String totalGridCapacityUnit;
        private String totalPurchase;
        private String totalPurchaseUnit;
        private String totalTime;
        /**
         * updateTime and updateTimeZone are stored separately, and either may be null on its own.
         * A caller needing a full point in time must combine the two.
         */
        private String updateTime;
        private String updateTimeZone;
        private String workStatus;

        /**
         * Accessors follow the field list in the same order, with one getter and one setter per
         * field. Each getter returns the stored reference and each setter assigns it with no
         * check, so null or non-numeric text passes straight through.
         */
        public String getActiveFactor() {
            return activeFactor;
        }

        public void setActiveFactor(String activeFactor) {
            this.activeFactor = activeFactor;
        }

        /**
         * Returns the value text only, and turning it into a number is up to the caller.
         * Double.parseDouble on "12.5" gives 12.5, but on a field never set it receives null and
         * throws NullPointerException. The unit must be read separately through
         * getActivePowerUnit.
         */
        public String getActivePower() {
            return activePower;
        }

        public void setActivePower(String activePower) {
            this.activePower = activePower;
        }

        public String getActivePowerUnit() {
            return activePowerUnit;
        }

        public void setActivePowerUnit(String activePowerUnit) {
            this.activePowerUnit = activePowerUnit;
        }

        public String getArmVersion() {
            return armVersion;
        }

        public void setArmVersion(String armVersion) {
            this.armVersion = armVersion;
        }

        /**
         * The lower-case b after get is intended. Under JavaBeans naming, getbMSVersion yields the
         * property name bMSVersion, matching the field, because the first character after get is
         * already lower case.
         */
        public String getbMSVersion() {
            return bMSVersion;
        }

        public void setbMSVersion(String bMSVersion) {
            this.bMSVersion = bMSVersion;
        }

        public String getBatteryActivePower() {
            return batteryActivePower;
        }

        public void setBatteryActivePower(String batteryActivePower) {
            this.batteryActivePower = batteryActivePower;
        }

        public String getBatteryActivePowerUnit() {
            return batteryActivePowerUnit;
        }

        public void setBatteryActivePowerUnit(String batteryActivePowerUnit) {
            this.batteryActivePowerUnit = batteryActivePowerUnit;
        }

        public String getBatteryCDMonth() {
            return batteryCDMonth;
        }

        public void setBatteryCDMonth(String batteryCDMonth) {
            this.batteryCDMonth = batteryCDMonth;
        }

        public String getBatteryCDMonthUnit() {
            return batteryCDMonthUnit;
        }

        public void setBatteryCDMonthUnit(String batteryCDMonthUnit) {
            this.batteryCDMonthUnit = batteryCDMonthUnit;
        }

        public String getBatteryCDToday() {
            return batteryCDToday;
        }

        public void setBatteryCDToday(String batteryCDToday) {
            this.batteryCDToday = batteryCDToday;
        }

        public String getBatteryCDTodayUnit() {
            return batteryCDTodayUnit;
        }

        public void setBatteryCDTodayUnit(String batteryCDTodayUnit) {
            this.batteryCDTodayUnit = batteryCDTodayUnit;
        }

        public String getBatteryCDTotal() {
            return batteryCDTotal;
        }

        public void setBatteryCDTotal(String batteryCDTotal) {
            this.batteryCDTotal = batteryCDTotal;
        }

        public String getBatteryCDTotalUnit() {
            return batteryCDTotalUnit;
        }

        public void setBatteryCDTotalUnit(String batteryCDTotalUnit) {
            this.batteryCDTotalUnit = batteryCDTotalUnit;
        }

        public String getBatteryCDVoltage() {
            return batteryCDVoltage;
        }

        public void setBatteryCDVoltage(String batteryCDVoltage) {
            this.batteryCDVoltage = batteryCDVoltage;
        }

        public String getBatteryCDVoltageUnit() {
            return batteryCDVoltageUnit;
        }

        public void setBatteryCDVoltageUnit(String batteryCDVoltageUnit) {
            this.batteryCDVoltageUnit = batteryCDVoltageUnit;
        }

        public String getBatteryCurrent() {
            return batteryCurrent;
        }

        public void setBatteryCurrent(String batteryCurrent) {
            this.batteryCurrent = batteryCurrent;
        }

        public String getBatteryCurrentUnit() {
            return batteryCurrentUnit;
        }

        public void setBatteryCurrentUnit(String batteryCurrentUnit) {
            this.batteryCurrentUnit = batteryCurrentUnit;
        }

        public String getBatteryFDMonth() {
            return batteryFDMonth;
        }

        public void setBatteryFDMonth(String batteryFDMonth) {
            this.batteryFDMonth = batteryFDMonth;
        }

        public String getBatteryFDMonthUnit() {
            return batteryFDMonthUnit;
        }

        public void setBatteryFDMonthUnit(String batteryFDMonthUnit) {
            this.batteryFDMonthUnit = batteryFDMonthUnit;
        }

        public String getBatteryFDToday() {
            return batteryFDToday;
        }

        public void setBatteryFDToday(String batteryFDToday) {
            this.batteryFDToday = batteryFDToday;
        }

        public String getBatteryFDTodayUnit() {
            return batteryFDTodayUnit;
        }

        public void setBatteryFDTodayUnit(String batteryFDTodayUnit) {
            this.batteryFDTodayUnit = batteryFDTodayUnit;
        }

        public String getBatteryFDTotal() {
            return batteryFDTotal;
        }

        public void setBatteryFDTotal(String batteryFDTotal) {
            this.batteryFDTotal = batteryFDTotal;
        }

        public String getBatteryFDTotalUnit() {
            return batteryFDTotalUnit;
        }

        public void setBatteryFDTotalUnit(String batteryFDTotalUnit) {
            this.batteryFDTotalUnit = batteryFDTotalUnit;
        }

        public String getBatteryFDVoltage() {
            return batteryFDVoltage;
        }

        public void setBatteryFDVoltage(String batteryFDVoltage) {
            this.batteryFDVoltage = batteryFDVoltage;
        }

        public String getBatteryFDVoltageUnit() {
            return batteryFDVoltageUnit;
        }

        public void setBatteryFDVoltageUnit(String batteryFDVoltageUnit) {
            this.batteryFDVoltageUnit = batteryFDVoltageUnit;
        }

        public String getBatteryMaxCDCurrent() {
            return batteryMaxCDCurrent;
        }

        public void setBatteryMaxCDCurrent(String batteryMaxCDCurrent) {
            this.batteryMaxCDCurrent = batteryMaxCDCurrent;
        }

        public String getBatteryMaxCDCurrentUnit() {
            return batteryMaxCDCurrentUnit;
        }

        public void setBatteryMaxCDCurrentUnit(String batteryMaxCDCurrentUnit) {
            this.batteryMaxCDCurrentUnit = batteryMaxCDCurrentUnit;
        }

        public String getBatteryMaxFDCurrent() {
            return batteryMaxFDCurrent;
        }

        public void setBatteryMaxFDCurrent(String batteryMaxFDCurrent) {
            this.batteryMaxFDCurrent = batteryMaxFDCurrent;
        }

        public String getBatteryMaxFDCurrentUnit() {
            return batteryMaxFDCurrentUnit;
        }

        public void setBatteryMaxFDCurrentUnit(String batteryMaxFDCurrentUnit) {
            this.batteryMaxFDCurrentUnit = batteryMaxFDCurrentUnit;
        }

        public String getBatteryRestSoc() {
            return batteryRestSoc;
        }

        public void setBatteryRestSoc(String batteryRestSoc) {
            this.batteryRestSoc = batteryRestSoc;
        }

        public String getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(String batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public String getBatteryVoltage() {
            return batteryVoltage;
        }

        public void setBatteryVoltage(String batteryVoltage) {
            this.batteryVoltage = batteryVoltage;
        }

        public String getBatteryVoltageUnit() {
            return batteryVoltageUnit;
        }

        public void setBatteryVoltageUnit(String batteryVoltageUnit) {
            this.batteryVoltageUnit = batteryVoltageUnit;
        }

        public String getBusVoltage() {
            return busVoltage;
        }

        public void setBusVoltage(String busVoltage) {
            this.busVoltage = busVoltage;
        }

        public String getBusVoltageUnit() {
            return busVoltageUnit;
        }

        public void setBusVoltageUnit(String busVoltageUnit) {
            this.busVoltageUnit = busVoltageUnit;
        }

        public String getCapacityLevel() {
            return capacityLevel;
        }

        public void setCapacityLevel(String capacityLevel) {
            this.capacityLevel = capacityLevel;
        }

        public String getCollectorSn() {
            return collectorSn;
        }

        public void setCollectorSn(String collectorSn) {
            this.collectorSn = collectorSn;
        }

        public String getDwActivePower() {
            return dwActivePower;
        }

        public void setDwActivePower(String dwActivePower) {
            this.dwActivePower = dwActivePower;
        }

        public String getDwActivePowerUnit() {
            return dwActivePowerUnit;
        }

        public void setDwActivePowerUnit(String dwActivePowerUnit) {
            this.dwActivePowerUnit = dwActivePowerUnit;
        }

        public String getDwApparentPower() {
            return dwApparentPower;
        }

        public void setDwApparentPower(String dwApparentPower) {
            this.dwApparentPower = dwApparentPower;
        }

        public String getDwApparentPowerUnit() {
            return dwApparentPowerUnit;
        }

        public void setDwApparentPowerUnit(String dwApparentPowerUnit) {
            this.dwApparentPowerUnit = dwApparentPowerUnit;
        }

        public String getDwFrequency() {
            return dwFrequency;
        }

        public void setDwFrequency(String dwFrequency) {
            this.dwFrequency = dwFrequency;
        }

        public String getDwFrequencyUnit() {
            return dwFrequencyUnit;
        }

        public void setDwFrequencyUnit(String dwFrequencyUnit) {
            this.dwFrequencyUnit = dwFrequencyUnit;
        }

        /**
         * geteOutMonth keeps the field's lower-case e. A getter named getEOutMonth would instead
         * produce the JavaBeans property EOutMonth, because its first two letters are capitals and
         * so are left as they are.
         */
        public String geteOutMonth() {
            return eOutMonth;
        }

        public void seteOutMonth(String eOutMonth) {
            this.eOutMonth = eOutMonth;
        }

        public String geteOutMonthUnit() {
            return eOutMonthUnit;
        }

        public void seteOutMonthUnit(String eOutMonthUnit) {
            this.eOutMonthUnit = eOutMonthUnit;
        }

        public String geteOutToday() {
            return eOutToday;
        }

        public void seteOutToday(String eOutToday) {
            this.eOutToday = eOutToday;
        }

        public String geteOutTodayUnit() {
            return eOutTodayUnit;
        }

        public void seteOutTodayUnit(String eOutTodayUnit) {
            this.eOutTodayUnit = eOutTodayUnit;
        }

        public String geteOutTotal() {
            return eOutTotal;
        }

        public void seteOutTotal(String eOutTotal) {
            this.eOutTotal = eOutTotal;
        }

        public String geteOutTotalUnit() {
            return eOutTotalUnit;
        }

        public void seteOutTotalUnit(String eOutTotalUnit) {
            this.eOutTotalUnit = eOutTotalUnit;
        }

        /**
         * The Unit partner's accessor is getePSFrequencyUnit, spelled the same way, not
         * getEpsFrequencyUnit.
         */
        public String getePSFrequency() {
            return ePSFrequency;
        }

        public void setePSFrequency(String ePSFrequency) {
            this.ePSFrequency = ePSFrequency;
        }

        public String getePSFrequencyUnit() {
            return ePSFrequencyUnit;
        }

        public void setePSFrequencyUnit(String ePSFrequencyUnit) {
            this.ePSFrequencyUnit = ePSFrequencyUnit;
        }

        public String getEpsActivePower() {
            return epsActivePower;
        }

        public void setEpsActivePower(String epsActivePower) {
            this.epsActivePower = epsActivePower;
        }

        public String getEpsActivePowerUnit() {
            return epsActivePowerUnit;
        }

        public void setEpsActivePowerUnit(String epsActivePowerUnit) {
            this.epsActivePowerUnit = epsActivePowerUnit;
        }

        public String getEpsApparentPower() {
            return epsApparentPower;
        }

        public void setEpsApparentPower(String epsApparentPower) {
            this.epsApparentPower = epsApparentPower;
        }

        public String getEpsApparentPowerUnit() {
            return epsApparentPowerUnit;
        }

        public void setEpsApparentPowerUnit(String epsApparentPowerUnit) {
            this.epsApparentPowerUnit = epsApparentPowerUnit;
        }

        public String getEpsCurrent() {
            return epsCurrent;
        }

        public void setEpsCurrent(String epsCurrent) {
            this.epsCurrent = epsCurrent;
        }

        public String getEpsCurrentUnit() {
            return epsCurrentUnit;
        }

        public void setEpsCurrentUnit(String epsCurrentUnit) {
            this.epsCurrentUnit = epsCurrentUnit;
        }

        public String getEpsEnergy() {
            return epsEnergy;
        }

        public void setEpsEnergy(String epsEnergy) {
            this.epsEnergy = epsEnergy;
        }

        public String getEpsEnergyUnit() {
            return epsEnergyUnit;
        }

        public void setEpsEnergyUnit(String epsEnergyUnit) {
            this.epsEnergyUnit = epsEnergyUnit;
        }

        public String getEpsVoltage() {
            return epsVoltage;
        }

        public void setEpsVoltage(String epsVoltage) {
            this.epsVoltage = epsVoltage;
        }

        public String getEpsVoltageUnit() {
            return epsVoltageUnit;
        }

        public void setEpsVoltageUnit(String epsVoltageUnit) {
            this.epsVoltageUnit = epsVoltageUnit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInverterSn() {
            return inverterSn;
        }

        public void setInverterSn(String inverterSn) {
            this.inverterSn = inverterSn;
        }

        public String getLoadActivePower() {
            return loadActivePower;
        }

        public void setLoadActivePower(String loadActivePower) {
            this.loadActivePower = loadActivePower;
        }

        public String getLoadActivePowerUnit() {
            return loadActivePowerUnit;
        }

        public void setLoadActivePowerUnit(String loadActivePowerUnit) {
            this.loadActivePowerUnit = loadActivePowerUnit;
        }

        public String getLoadCurrent() {
            return loadCurrent;
        }

        public void setLoadCurrent(String loadCurrent) {
            this.loadCurrent = loadCurrent;
        }

        public String getLoadCurrentUnit() {
            return loadCurrentUnit;
        }

        public void setLoadCurrentUnit(String loadCurrentUnit) {
            this.loadCurrentUnit = loadCurrentUnit;
        }

        public String getLoadEUsedMonth() {
            return loadEUsedMonth;
        }

        public void setLoadEUsedMonth(String loadEUsedMonth) {
            this.loadEUsedMonth = loadEUsedMonth;
        }

        public String getLoadEUsedMonthUnit() {
            return loadEUsedMonthUnit;
        }

        public void setLoadEUsedMonthUnit(String loadEUsedMonthUnit) {
            this.loadEUsedMonthUnit = loadEUsedMonthUnit;
        }

        public String getLoadEUsedToday() {
            return loadEUsedToday;
        }

        public void setLoadEUsedToday(String loadEUsedToday) {
            this.loadEUsedToday = loadEUsedToday;
        }

        public String getLoadEUsedTodayUnit() {
            return loadEUsedTodayUnit;
        }

        public void setLoadEUsedTodayUnit(String loadEUsedTodayUnit) {
            this.loadEUsedTodayUnit = loadEUsedTodayUnit;
        }

        public String getLoadEUsedTotal() {
            return loadEUsedTotal;
        }

        public void setLoadEUsedTotal(String loadEUsedTotal) {
            this.loadEUsedTotal = loadEUsedTotal;
        }

        public String getLoadEUsedTotalUnit() {
            return loadEUsedTotalUnit;
        }

        public void setLoadEUsedTotalUnit(String loadEUsedTotalUnit) {
            this.loadEUsedTotalUnit = loadEUsedTotalUnit;
        }

        public String getLoadVoltage() {
            return loadVoltage;
        }

        public void setLoadVoltage(String loadVoltage) {
            this.loadVoltage = loadVoltage;
        }

        public String getLoadVoltageUnit() {
            return loadVoltageUnit;
        }

        public void setLoadVoltageUnit(String loadVoltageUnit) {
            this.loadVoltageUnit = loadVoltageUnit;
        }

        public String getMasterDSPVersion() {
            return masterDSPVersion;
        }

        public void setMasterDSPVersion(String masterDSPVersion) {
            this.masterDSPVersion = masterDSPVersion;
        }

        public String getMonthGridCapacity() {
            return monthGridCapacity;
        }

        public void setMonthGridCapacity(String monthGridCapacity) {
            this.monthGridCapacity = monthGridCapacity;
        }

        public String getMonthGridCapacityUnit() {
            return monthGridCapacityUnit;
        }

        public void setMonthGridCapacityUnit(String monthGridCapacityUnit) {
            this.monthGridCapacityUnit = monthGridCapacityUnit;
        }

        public String getMonthPurchase() {
            return monthPurchase;
        }

        public void setMonthPurchase(String monthPurchase) {
            this.monthPurchase = monthPurchase;
        }

        public String getMonthPurchaseUnit() {
            return monthPurchaseUnit;
        }

        public void setMonthPurchaseUnit(String monthPurchaseUnit) {
            this.monthPurchaseUnit = monthPurchaseUnit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The P10 accessors come before the P1 accessors, mirroring the field order, so reading
         * down the file does not give indexes in numeric order.
         */
        public String getP10Current() {
            return p10Current;
        }

        public void setP10Current(String p10Current) {
            this.p10Current = p10Current;
        }

        public String getP10CurrentUnit() {
            return p10CurrentUnit;
        }

        public void setP10CurrentUnit(String p10CurrentUnit) {
            this.p10CurrentUnit = p10CurrentUnit;
        }

        public String getP10Power() {
            return p10Power;
        }

        public void setP10Power(String p10Power) {
            this.p10Power = p10Power;
        }

        public String getP10PowerUnit() {
            return p10PowerUnit;
        }

        public void setP10PowerUnit(String p10PowerUnit) {
            this.p10PowerUnit = p10PowerUnit;
        }

        public String getP10Voltage() {
            return p10Voltage;
        }

        public void setP10Voltage(String p10Voltage) {
            this.p10Voltage = p10Voltage;
        }

        public String getP10VoltageUnit() {
            return p10VoltageUnit;
        }

        public void setP10VoltageUnit(String p10VoltageUnit) {
            this.p10VoltageUnit = p10VoltageUnit;
        }

        public String getP11Current() {
            return p11Current;
        }

        public void setP11Current(String p11Current) {
            this.p11Current = p11Current;
        }

        public String getP11CurrentUnit() {
            return p11CurrentUnit;
        }

        public void setP11CurrentUnit(String p11CurrentUnit) {
            this.p11CurrentUnit = p11CurrentUnit;
        }

        public String getP11Power() {
            return p11Power;
        }

        public void setP11Power(String p11Power) {
            this.p11Power = p11Power;
        }

        public String getP11PowerUnit() {
            return p11PowerUnit;
        }

        public void setP11PowerUnit(String p11PowerUnit) {
            this.p11PowerUnit = p11PowerUnit;
        }

        public String getP11Voltage() {
            return p11Voltage;
        }

        public void setP11Voltage(String p11Voltage) {
            this.p11Voltage = p11Voltage;
        }

        public String getP11VoltageUnit() {
            return p11VoltageUnit;
        }

        public void setP11VoltageUnit(String p11VoltageUnit) {
            this.p11VoltageUnit = p11VoltageUnit;
        }

        public String getP12Current() {
            return p12Current;
        }

        public void setP12Current(String p12Current) {
            this.p12Current = p12Current;
        }

        public String getP12CurrentUnit() {
            return p12CurrentUnit;
        }

        public void setP12CurrentUnit(String p12CurrentUnit) {
            this.p12CurrentUnit = p12CurrentUnit;
        }

        public String getP12Power() {
            return p12Power;
        }

        public void setP12Power(String p12Power) {
            this.p12Power = p12Power;
        }

        public String getP12PowerUnit() {
            return p12PowerUnit;
        }

        public void setP12PowerUnit(String p12PowerUnit) {
            this.p12PowerUnit = p12PowerUnit;
        }

        public String getP12Voltage() {
            return p12Voltage;
        }

        public void setP12Voltage(String p12Voltage) {
            this.p12Voltage = p12Voltage;
        }

        public String getP12VoltageUnit() {
            return p12VoltageUnit;
        }

        public void setP12VoltageUnit(String p12VoltageUnit) {
            this.p12VoltageUnit = p12VoltageUnit;
        }

        /**
         * The P1 accessors start here, after those for P10 to P12. The P2 to P9 accessors follow
         * in numeric order.
         */
        public String getP1Current() {
            return p1Current;
        }

        public void setP1Current(String p1Current) {
            this.p1Current = p1Current;
        }

        public String getP1CurrentUnit() {
            return p1CurrentUnit;
        }

        public void setP1CurrentUnit(String p1CurrentUnit) {
            this.p1CurrentUnit = p1CurrentUnit;
        }

        public String getP1Power() {
            return p1Power;
        }

        public void setP1Power(String p1Power) {
            this.p1Power = p1Power;
        }

        public String getP1PowerUnit() {
            return p1PowerUnit;
        }

        public void setP1PowerUnit(String p1PowerUnit) {
            this.p1PowerUnit = p1PowerUnit;
        }

        public String getP1Voltage() {
            return p1Voltage;
        }

        public void setP1Voltage(String p1Voltage) {
            this.p1Voltage = p1Voltage;
        }

        public String getP1VoltageUnit() {
            return p1VoltageUnit;
        }

        public void setP1VoltageUnit(String p1VoltageUnit) {
            this.p1VoltageUnit = p1VoltageUnit;
        }

        public String getP2Current() {
            return p2Current;
        }

        public void setP2Current(String p2Current) {
            this.p2Current = p2Current;
        }

        public String getP2CurrentUnit() {
            return p2CurrentUnit;
        }

        public void setP2CurrentUnit(String p2CurrentUnit) {
            this.p2CurrentUnit = p2CurrentUnit;
        }

        public String getP2Power() {
            return p2Power;
        }

        public void setP2Power(String p2Power) {
            this.p2Power = p2Power;
        }

        public String getP2PowerUnit() {
            return p2PowerUnit;
        }

        public void setP2PowerUnit(String p2PowerUnit) {
            this.p2PowerUnit = p2PowerUnit;
        }

        public String getP2Voltage() {
            return p2Voltage;
        }

        public void setP2Voltage(String p2Voltage) {
            this.p2Voltage = p2Voltage;
        }

        public String getP2VoltageUnit() {
            return p2VoltageUnit;
        }

        public void setP2VoltageUnit(String p2VoltageUnit) {
            this.p2VoltageUnit = p2VoltageUnit;
        }

        public String getP3Current() {
            return p3Current;
        }

        public void setP3Current(String p3Current) {
            this.p3Current = p3Current;
        }

        public String getP3CurrentUnit() {
            return p3CurrentUnit;
        }

        public void setP3CurrentUnit(String p3CurrentUnit) {
            this.p3CurrentUnit = p3CurrentUnit;
        }

        public String getP3Power() {
            return p3Power;
        }

        public void setP3Power(String p3Power) {
            this.p3Power = p3Power;
        }

        public String getP3PowerUnit() {
            return p3PowerUnit;
        }

        public void setP3PowerUnit(String p3PowerUnit) {
            this.p3PowerUnit = p3PowerUnit;
        }

        public String getP3Voltage() {
            return p3Voltage;
        }

        public void setP3Voltage(String p3Voltage) {
            this.p3Voltage = p3Voltage;
        }

        public String getP3VoltageUnit() {
            return p3VoltageUnit;
        }

        public void setP3VoltageUnit(String p3VoltageUnit) {
            this.p3VoltageUnit = p3VoltageUnit;
        }

        public String getP4Current() {
            return p4Current;
        }

        public void setP4Current(String p4Current) {
            this.p4Current = p4Current;
        }

        public String getP4CurrentUnit() {
            return p4CurrentUnit;
        }

        public void setP4CurrentUnit(String p4CurrentUnit) {
            this.p4CurrentUnit = p4CurrentUnit;
        }

        public String getP4Power() {
            return p4Power;
        }

        public void setP4Power(String p4Power) {
            this.p4Power = p4Power;
        }

        public String getP4PowerUnit() {
            return p4PowerUnit;
        }

        public void setP4PowerUnit(String p4PowerUnit) {
            this.p4PowerUnit = p4PowerUnit;
        }

        public String getP4Voltage() {
            return p4Voltage;
        }

        public void setP4Voltage(String p4Voltage) {
            this.p4Voltage = p4Voltage;
        }

        public String getP4VoltageUnit() {
            return p4VoltageUnit;
        }

        public void setP4VoltageUnit(String p4VoltageUnit) {
            this.p4VoltageUnit = p4VoltageUnit;
        }

        public String getP5Current() {
            return p5Current;
        }

        public void setP5Current(String p5Current) {
            this.p5Current = p5Current;
        }

        public String getP5CurrentUnit() {
            return p5CurrentUnit;
        }

        public void setP5CurrentUnit(String p5CurrentUnit) {
            this.p5CurrentUnit = p5CurrentUnit;
        }

        public String getP5Power() {
            return p5Power;
        }

        public void setP5Power(String p5Power) {
            this.p5Power = p5Power;
        }

        public String getP5PowerUnit() {
            return p5PowerUnit;
        }

        public void setP5PowerUnit(String p5PowerUnit) {
            this.p5PowerUnit = p5PowerUnit;
        }

        public String getP5Voltage() {
            return p5Voltage;
        }

        public void setP5Voltage(String p5Voltage) {
            this.p5Voltage = p5Voltage;
        }

        public String getP5VoltageUnit() {
            return p5VoltageUnit;
        }

        public void setP5VoltageUnit(String p5VoltageUnit) {
            this.p5VoltageUnit = p5VoltageUnit;
        }

        public String getP6Current() {
            return p6Current;
        }

        public void setP6Current(String p6Current) {
            this.p6Current = p6Current;
        }

        public String getP6CurrentUnit() {
            return p6CurrentUnit;
        }

        public void setP6CurrentUnit(String p6CurrentUnit) {
            this.p6CurrentUnit = p6CurrentUnit;
        }

        public String getP6Power() {
            return p6Power;
        }

        public void setP6Power(String p6Power) {
            this.p6Power = p6Power;
        }

        public String getP6PowerUnit() {
            return p6PowerUnit;
        }

        public void setP6PowerUnit(String p6PowerUnit) {
            this.p6PowerUnit = p6PowerUnit;
        }

        public String getP6Voltage() {
            return p6Voltage;
        }

        public void setP6Voltage(String p6Voltage) {
            this.p6Voltage = p6Voltage;
        }

        public String getP6VoltageUnit() {
            return p6VoltageUnit;
        }

        public void setP6VoltageUnit(String p6VoltageUnit) {
            this.p6VoltageUnit = p6VoltageUnit;
        }

        public String getP7Current() {
            return p7Current;
        }

        public void setP7Current(String p7Current) {
            this.p7Current = p7Current;
        }

        public String getP7CurrentUnit() {
            return p7CurrentUnit;
        }

        public void setP7CurrentUnit(String p7CurrentUnit) {
            this.p7CurrentUnit = p7CurrentUnit;
        }

        public String getP7Power() {
            return p7Power;
        }

        public void setP7Power(String p7Power) {
            this.p7Power = p7Power;
        }

        public String getP7PowerUnit() {
            return p7PowerUnit;
        }

        public void setP7PowerUnit(String p7PowerUnit) {
            this.p7PowerUnit = p7PowerUnit;
        }

        public String getP7Voltage() {
            return p7Voltage;
        }

        public void setP7Voltage(String p7Voltage) {
            this.p7Voltage = p7Voltage;
        }

        public String getP7VoltageUnit() {
            return p7VoltageUnit;
        }

        public void setP7VoltageUnit(String p7VoltageUnit) {
            this.p7VoltageUnit = p7VoltageUnit;
        }

        public String getP8Current() {
            return p8Current;
        }

        public void setP8Current(String p8Current) {
            this.p8Current = p8Current;
        }

        public String getP8CurrentUnit() {
            return p8CurrentUnit;
        }

        public void setP8CurrentUnit(String p8CurrentUnit) {
            this.p8CurrentUnit = p8CurrentUnit;
        }

        public String getP8Power() {
            return p8Power;
        }

        public void setP8Power(String p8Power) {
            this.p8Power = p8Power;
        }

        public String getP8PowerUnit() {
            return p8PowerUnit;
        }

        public void setP8PowerUnit(String p8PowerUnit) {
            this.p8PowerUnit = p8PowerUnit;
        }

        public String getP8Voltage() {
            return p8Voltage;
        }

        public void setP8Voltage(String p8Voltage) {
            this.p8Voltage = p8Voltage;
        }

        public String getP8VoltageUnit() {
            return p8VoltageUnit;
        }

        public void setP8VoltageUnit(String p8VoltageUnit) {
            this.p8VoltageUnit = p8VoltageUnit;
        }

        public String getP9Current() {
            return p9Current;
        }

        public void setP9Current(String p9Current) {
            this.p9Current = p9Current;
        }

        public String getP9CurrentUnit() {
            return p9CurrentUnit;
        }

        public void setP9CurrentUnit(String p9CurrentUnit) {
            this.p9CurrentUnit = p9CurrentUnit;
        }

        public String getP9Power() {
            return p9Power;
        }

        public void setP9Power(String p9Power) {
            this.p9Power = p9Power;
        }

        public String getP9PowerUnit() {
            return p9PowerUnit;
        }

        public void setP9PowerUnit(String p9PowerUnit) {
            this.p9PowerUnit = p9PowerUnit;
        }

        public String getP9Voltage() {
            return p9Voltage;
        }

        public void setP9Voltage(String p9Voltage) {
            this.p9Voltage = p9Voltage;
        }

        public String getP9VoltageUnit() {
            return p9VoltageUnit;
        }

        public void setP9VoltageUnit(String p9VoltageUnit) {
            this.p9VoltageUnit = p9VoltageUnit;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        /**
         * getrCurrent keeps the single lower-case letter after get, which yields the JavaBeans
         * property rCurrent. The s and t accessors further down follow the same rule.
         */
        public String getrCurrent() {
            return rCurrent;
        }

        public void setrCurrent(String rCurrent) {
            this.rCurrent = rCurrent;
        }

        public String getrCurrentUnit() {
            return rCurrentUnit;
        }

        public void setrCurrentUnit(String rCurrentUnit) {
            this.rCurrentUnit = rCurrentUnit;
        }

        public String getrFrequency() {
            return rFrequency;
        }

        public void setrFrequency(String rFrequency) {
            this.rFrequency = rFrequency;
        }

        public String getrFrequencyUnit() {
            return rFrequencyUnit;
        }

        public void setrFrequencyUnit(String rFrequencyUnit) {
            this.rFrequencyUnit = rFrequencyUnit;
        }

        public String getrPower() {
            return rPower;
        }

        public void setrPower(String rPower) {
            this.rPower = rPower;
        }

        public String getrPowerUnit() {
            return rPowerUnit;
        }

        public void setrPowerUnit(String rPowerUnit) {
            this.rPowerUnit = rPowerUnit;
        }

        public String getrVoltage() {
            return rVoltage;
        }

        public void setrVoltage(String rVoltage) {
            this.rVoltage = rVoltage;
        }

        public String getrVoltageUnit() {
            return rVoltageUnit;
        }

        public void setrVoltageUnit(String rVoltageUnit) {
            this.rVoltageUnit = rVoltageUnit;
        }

        /**
         * Reads reactivePower, a field separate from rPower; neither value is computed from the
         * other here.
         */
        public String getReactivePower() {
            return reactivePower;
        }

        public void setReactivePower(String reactivePower) {
            this.reactivePower = reactivePower;
        }

        public String getReactivePowerUnit() {
            return reactivePowerUnit;
        }

        public void setReactivePowerUnit(String reactivePowerUnit) {
            this.reactivePowerUnit = reactivePowerUnit;
        }

        public String getReconnectTime() {
            return reconnectTime;
        }

        public void setReconnectTime(String reconnectTime) {
            this.reconnectTime = reconnectTime;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        /**
         * The s accessors mirror the eight r accessors with the leading letter changed.
         */
        public String getsCurrent() {
            return sCurrent;
        }

        public void setsCurrent(String sCurrent) {
            this.sCurrent = sCurrent;
        }

        public String getsCurrentUnit() {
            return sCurrentUnit;
        }

        public void setsCurrentUnit(String sCurrentUnit) {
            this.sCurrentUnit = sCurrentUnit;
        }

        public String getsFrequency() {
            return sFrequency;
        }

        public void setsFrequency(String sFrequency) {
            this.sFrequency = sFrequency;
        }

        public String getsFrequencyUnit() {
            return sFrequencyUnit;
        }

        public void setsFrequencyUnit(String sFrequencyUnit) {
            this.sFrequencyUnit = sFrequencyUnit;
        }

        public String getsPower() {
            return sPower;
        }

        public void setsPower(String sPower) {
            this.sPower = sPower;
        }

        public String getsPowerUnit() {
            return sPowerUnit;
        }

        public void setsPowerUnit(String sPowerUnit) {
            this.sPowerUnit = sPowerUnit;
        }

        public String getsVoltage() {
            return sVoltage;
        }

        public void setsVoltage(String sVoltage) {
            this.sVoltage = sVoltage;
        }

        public String getsVoltageUnit() {
            return sVoltageUnit;
        }

        public void setsVoltageUnit(String sVoltageUnit) {
            this.sVoltageUnit = sVoltageUnit;
        }

        public String getSlaverDSPVersion() {
            return slaverDSPVersion;
        }

        public void setSlaverDSPVersion(String slaverDSPVersion) {
            this.slaverDSPVersion = slaverDSPVersion;
        }

        public String getSolardEnergyMonth() {
            return solardEnergyMonth;
        }

        public void setSolardEnergyMonth(String solardEnergyMonth) {
            this.solardEnergyMonth = solardEnergyMonth;
        }

        public String getSolardEnergyMonthUnit() {
            return solardEnergyMonthUnit;
        }

        public void setSolardEnergyMonthUnit(String solardEnergyMonthUnit) {
            this.solardEnergyMonthUnit = solardEnergyMonthUnit;
        }

        public String getSolardEnergyToday() {
            return solardEnergyToday;
        }

        public void setSolardEnergyToday(String solardEnergyToday) {
            this.solardEnergyToday = solardEnergyToday;
        }

        public String getSolardEnergyTodayUnit() {
            return solardEnergyTodayUnit;
        }

        public void setSolardEnergyTodayUnit(String solardEnergyTodayUnit) {
            this.solardEnergyTodayUnit = solardEnergyTodayUnit;
        }

        public String getSolardEnergyTotal() {
            return solardEnergyTotal;
        }

        public void setSolardEnergyTotal(String solardEnergyTotal) {
            this.solardEnergyTotal = solardEnergyTotal;
        }

        public String getSolardEnergyTotalUnit() {
            return solardEnergyTotalUnit;
        }

        public void setSolardEnergyTotalUnit(String solardEnergyTotalUnit) {
            this.solardEnergyTotalUnit = solardEnergyTotalUnit;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The t accessors complete the three single-letter groups with the same eight-accessor
         * shape.
         */
        public String gettCurrent() {
            return tCurrent;
        }

        public void settCurrent(String tCurrent) {
            this.tCurrent = tCurrent;
        }

        public String gettCurrentUnit() {
            return tCurrentUnit;
        }

        public void settCurrentUnit(String tCurrentUnit) {
            this.tCurrentUnit = tCurrentUnit;
        }

        public String gettFrequency() {
            return tFrequency;
        }

        public void settFrequency(String tFrequency) {
            this.tFrequency = tFrequency;
        }

        public String gettFrequencyUnit() {
            return tFrequencyUnit;
        }

        public void settFrequencyUnit(String tFrequencyUnit) {
            this.tFrequencyUnit = tFrequencyUnit;
        }

        public String gettPower() {
            return tPower;
        }

        public void settPower(String tPower) {
            this.tPower = tPower;
        }

        public String gettPowerUnit() {
            return tPowerUnit;
        }

        public void settPowerUnit(String tPowerUnit) {
            this.tPowerUnit = tPowerUnit;
        }

        public String gettVoltage() {
            return tVoltage;
        }

        public void settVoltage(String tVoltage) {
            this.tVoltage = tVoltage;
        }

        public String gettVoltageUnit() {
            return tVoltageUnit;
        }

        public void settVoltageUnit(String tVoltageUnit) {
            this.tVoltageUnit = tVoltageUnit;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTodayGridCapacity() {
            return todayGridCapacity;
        }

        public void setTodayGridCapacity(String todayGridCapacity) {
            this.todayGridCapacity = todayGridCapacity;
        }

        public String getTodayGridCapacityUnit() {
            return todayGridCapacityUnit;
        }

        public void setTodayGridCapacityUnit(String todayGridCapacityUnit) {
            this.todayGridCapacityUnit = todayGridCapacityUnit;
        }

        public String getTodayPurchase() {
            return todayPurchase;
        }

        public void setTodayPurchase(String todayPurchase) {
            this.todayPurchase = todayPurchase;
        }

        public String getTodayPurchaseUnit() {
            return todayPurchaseUnit;
        }

        public void setTodayPurchaseUnit(String todayPurchaseUnit) {
            this.todayPurchaseUnit = todayPurchaseUnit;
        }

        public String getTodayTime() {
            return todayTime;
        }

        public void setTodayTime(String todayTime) {
            this.todayTime = todayTime;
        }

        /**
         * Returns the last of the three periods for grid capacity. The month and today versions
         * appear earlier in name order, and none of them is summed from the others.
         */
        public String getTotalGridCapacity() {
            return totalGridCapacity;
        }

        public void setTotalGridCapacity(String totalGridCapacity) {
            this.totalGridCapacity = totalGridCapacity;
        }

        public String getTotalGridCapacityUnit() {
            return totalGridCapacityUnit;
        }

        public void setTotalGridCapacityUnit(String totalGridCapacityUnit) {
            this.totalGridCapacityUnit = totalGridCapacityUnit;
        }

        public String getTotalPurchase() {
            return totalPurchase;
        }

        public void setTotalPurchase(String totalPurchase) {
            this.totalPurchase = totalPurchase;
        }

        public String getTotalPurchaseUnit() {
            return totalPurchaseUnit;
        }

        public void setTotalPurchaseUnit(String totalPurchaseUnit) {
            this.totalPurchaseUnit = totalPurchaseUnit;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * Returns updateTime as stored, without applying updateTimeZone; no time conversion
         * happens in this class.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTimeZone() {
            return updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        /**
         * Like every setter here, setWorkStatus changes only its own field and leaves related
         * fields such as status untouched.
         */
        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }
    }



}
