/*
 * Holds a code, a message and a payload object, whose DataBean groups thirty-three named settings,
 * each in its own nested class that repeats the same eleven attributes. Values enter only through
 * setters and leave only through getters, with no parsing, validation or defaults beyond Java's
 * own, so no call order is needed and every instance is mutable and unsynchronized. The nested
 * classes differ only in the Java type of some attributes: most keep factor and value as String
 * and template, pointOrder and controlType as int, while some widen one or more of these to
 * Object. Everything implements Serializable, so a whole DataBean graph can be written and read
 * with standard Java object serialization.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * Top-level envelope with three independent properties; it declares no equals, hashCode or
 * toString, so two instances with identical contents are still unequal under equals, and no
 * serialVersionUID, so Java derives one from the class shape and any field change alters it for
 * previously serialized copies.
 */
public class ODMRemoteControlDataEntity implements Serializable {

  /**
   * Code string copied as given; this class never compares or interprets it, so any success or
   * failure check on it lives with the caller.
   */
  private String msgCode;
  /**
   * Free text held next to msgCode; nothing here ties the two together, so either may be null
   * while the other is set.
   */
  private String message;
  /**
   * Payload reference; stays null until setData is called, so callers reading getData().getX()
   * must guard against a missing payload first.
   */
  private DataBean data;

  public String getMsgCode() {
    return msgCode;
  }

  public void setMsgCode(String msgCode) {
    this.msgCode = msgCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Returns the stored DataBean reference itself, not a copy, so changes made through it are
   * visible to every holder of this envelope.
   */
  public DataBean getData() {
    return data;
  }

  /**
   * Replaces the payload reference outright; passing null clears it, and the previous DataBean is
   * not touched or merged.
   */
  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Container of thirty-three independent setting slots, one field per nested type; none depends
   * on another, any subset may be null, and the class does not check that a slot's pointName
   * matches the field it sits in.
   */
  public static class DataBean implements Serializable{

    /**
     * Every slot below starts as null and only becomes non-null through its setter, so a partly
     * filled DataBean is a normal state, not an error.
     */
    private OverFreVolPoint2Bean overFreVolPoint2;
    /**
     * The only slot whose nested type keeps value as Object instead of String.
     */
    private ActivePowerDeratingBean activePowerDerating;
    /**
     * The field name starts with two capitals; under the java.beans Introspector rule, a name
     * whose first two letters are both uppercase is not lowercased, so getLVRTenable and
     * setLVRTenable expose a property named exactly LVRTenable, matching this field.
     */
    private LVRTenableBean LVRTenable;
    /**
     * Like each slot here, typed to its own nested class rather than a shared one, so a slot
     * accepts only its matching bean type and cannot take another slot's object even when the
     * fields line up.
     */
    private UnderFreVolTime1Bean underFreVolTime1;
    private UnderFreVolTime2Bean underFreVolTime2;
    private OverFreVolTime2Bean overFreVolTime2;
    private OverFreVolTime1Bean overFreVolTime1;
    /**
     * One of the slots whose nested type declares factor as Object rather than String; readers
     * must test its runtime type before using it.
     */
    private LeakageCurrentDetectEnableBean leakageCurrentDetectEnable;
    /**
     * Its nested type also widens factor to Object, unlike the String factor of most other slots.
     */
    private InverterIsolationBean inverterIsolation;
    private ReactivePowerSetBean reactivePowerSet;
    private SoftStartTimeBean softStartTime;
    private OverFreProTime2Bean overFreProTime2;
    private OverFreProTime1Bean overFreProTime1;
    private UnderFreProPoint1Bean underFreProPoint1;
    private OverFreVolPoint1Bean overFreVolPoint1;
    private UnderFreProPoint2Bean underFreProPoint2;
    private RecoveryTimeBean recoveryTime;
    private GroundCurrLimitBean groundCurrLimit;
    private UnderFreVolPoint2Bean underFreVolPoint2;
    private ActivePowerSetBean activePowerSet;
    /**
     * Its nested type keeps factor as Object, so the getter chain ends in an untyped value.
     */
    private InsulationResistanceDetectEnableBean insulationResistanceDetectEnable;
    private OverFreProPoint1Bean overFreProPoint1;
    /**
     * Another slot whose nested type stores factor as Object.
     */
    private IslandDetectEnableBean islandDetectEnable;
    private UnbalanceVLimitBean unbalanceVLimit;
    private UnderFreProTime1Bean underFreProTime1;
    private UnderFreVolPoint1Bean underFreVolPoint1;
    private UnderFreProTime2Bean underFreProTime2;
    private OverFreProPoint2Bean overFreProPoint2;
    /**
     * Slot whose nested type declares factor as Object; the other ten attributes use the common
     * types.
     */
    private MatchSwitchBean matchSwitch;
    private PowerFactorySettingBean powerFactorySetting;
    /**
     * The one slot whose nested type widens four attributes (pointDesc, template, pointOrder,
     * controlType) to Object, so its values cannot be read as int or String without a type check.
     */
    private TimeSetBean timeSet;
    /**
     * Its nested type holds factor as Object.
     */
    private StringDetectEnableBean stringDetectEnable;
    /**
     * Its nested type uses the common attribute types: String factor and value, int template,
     * pointOrder and controlType.
     */
    private GridCodeBean gridCode;

    public OverFreVolPoint2Bean getOverFreVolPoint2() {
      return overFreVolPoint2;
    }

    public void setOverFreVolPoint2(OverFreVolPoint2Bean overFreVolPoint2) {
      this.overFreVolPoint2 = overFreVolPoint2;
    }

    public ActivePowerDeratingBean getActivePowerDerating() {
      return activePowerDerating;
    }

    public void setActivePowerDerating(ActivePowerDeratingBean activePowerDerating) {
      this.activePowerDerating = activePowerDerating;
    }

    /**
     * Accessor pair keeps the capitalized spelling, so any code addressing this setting by
     * property name must use LVRTenable, not lVRTenable.
     */
    public LVRTenableBean getLVRTenable() {
      return LVRTenable;
    }

    /**
     * Stores the reference as given; the parameter shadows the field, which is why the assignment
     * needs this.
     */
    public void setLVRTenable(LVRTenableBean LVRTenable) {
      this.LVRTenable = LVRTenable;
    }

    public UnderFreVolTime1Bean getUnderFreVolTime1() {
      return underFreVolTime1;
    }

    public void setUnderFreVolTime1(UnderFreVolTime1Bean underFreVolTime1) {
      this.underFreVolTime1 = underFreVolTime1;
    }

    public UnderFreVolTime2Bean getUnderFreVolTime2() {
      return underFreVolTime2;
    }

    public void setUnderFreVolTime2(UnderFreVolTime2Bean underFreVolTime2) {
      this.underFreVolTime2 = underFreVolTime2;
    }

    public OverFreVolTime2Bean getOverFreVolTime2() {
      return overFreVolTime2;
    }

    public void setOverFreVolTime2(OverFreVolTime2Bean overFreVolTime2) {
      this.overFreVolTime2 = overFreVolTime2;
    }

    public OverFreVolTime1Bean getOverFreVolTime1() {
      return overFreVolTime1;
    }

    public void setOverFreVolTime1(OverFreVolTime1Bean overFreVolTime1) {
      this.overFreVolTime1 = overFreVolTime1;
    }

    public LeakageCurrentDetectEnableBean getLeakageCurrentDetectEnable() {
      return leakageCurrentDetectEnable;
    }

    public void setLeakageCurrentDetectEnable(LeakageCurrentDetectEnableBean leakageCurrentDetectEnable) {
      this.leakageCurrentDetectEnable = leakageCurrentDetectEnable;
    }

    public InverterIsolationBean getInverterIsolation() {
      return inverterIsolation;
    }

    public void setInverterIsolation(InverterIsolationBean inverterIsolation) {
      this.inverterIsolation = inverterIsolation;
    }

    public ReactivePowerSetBean getReactivePowerSet() {
      return reactivePowerSet;
    }

    public void setReactivePowerSet(ReactivePowerSetBean reactivePowerSet) {
      this.reactivePowerSet = reactivePowerSet;
    }

    public SoftStartTimeBean getSoftStartTime() {
      return softStartTime;
    }

    public void setSoftStartTime(SoftStartTimeBean softStartTime) {
      this.softStartTime = softStartTime;
    }

    public OverFreProTime2Bean getOverFreProTime2() {
      return overFreProTime2;
    }

    public void setOverFreProTime2(OverFreProTime2Bean overFreProTime2) {
      this.overFreProTime2 = overFreProTime2;
    }

    public OverFreProTime1Bean getOverFreProTime1() {
      return overFreProTime1;
    }

    public void setOverFreProTime1(OverFreProTime1Bean overFreProTime1) {
      this.overFreProTime1 = overFreProTime1;
    }

    public UnderFreProPoint1Bean getUnderFreProPoint1() {
      return underFreProPoint1;
    }

    public void setUnderFreProPoint1(UnderFreProPoint1Bean underFreProPoint1) {
      this.underFreProPoint1 = underFreProPoint1;
    }

    public OverFreVolPoint1Bean getOverFreVolPoint1() {
      return overFreVolPoint1;
    }

    public void setOverFreVolPoint1(OverFreVolPoint1Bean overFreVolPoint1) {
      this.overFreVolPoint1 = overFreVolPoint1;
    }

    public UnderFreProPoint2Bean getUnderFreProPoint2() {
      return underFreProPoint2;
    }

    public void setUnderFreProPoint2(UnderFreProPoint2Bean underFreProPoint2) {
      this.underFreProPoint2 = underFreProPoint2;
    }

    public RecoveryTimeBean getRecoveryTime() {
      return recoveryTime;
    }

    public void setRecoveryTime(RecoveryTimeBean recoveryTime) {
      this.recoveryTime = recoveryTime;
    }

    public GroundCurrLimitBean getGroundCurrLimit() {
      return groundCurrLimit;
    }

    public void setGroundCurrLimit(GroundCurrLimitBean groundCurrLimit) {
      this.groundCurrLimit = groundCurrLimit;
    }

    public UnderFreVolPoint2Bean getUnderFreVolPoint2() {
      return underFreVolPoint2;
    }

    public void setUnderFreVolPoint2(UnderFreVolPoint2Bean underFreVolPoint2) {
      this.underFreVolPoint2 = underFreVolPoint2;
    }

    public ActivePowerSetBean getActivePowerSet() {
      return activePowerSet;
    }

    public void setActivePowerSet(ActivePowerSetBean activePowerSet) {
      this.activePowerSet = activePowerSet;
    }

    public InsulationResistanceDetectEnableBean getInsulationResistanceDetectEnable() {
      return insulationResistanceDetectEnable;
    }

    public void setInsulationResistanceDetectEnable(InsulationResistanceDetectEnableBean insulationResistanceDetectEnable) {
      this.insulationResistanceDetectEnable = insulationResistanceDetectEnable;
    }

    public OverFreProPoint1Bean getOverFreProPoint1() {
      return overFreProPoint1;
    }

    public void setOverFreProPoint1(OverFreProPoint1Bean overFreProPoint1) {
      this.overFreProPoint1 = overFreProPoint1;
    }

    public IslandDetectEnableBean getIslandDetectEnable() {
      return islandDetectEnable;
    }

    public void setIslandDetectEnable(IslandDetectEnableBean islandDetectEnable) {
      this.islandDetectEnable = islandDetectEnable;
    }

    public UnbalanceVLimitBean getUnbalanceVLimit() {
      return unbalanceVLimit;
    }

    public void setUnbalanceVLimit(UnbalanceVLimitBean unbalanceVLimit) {
      this.unbalanceVLimit = unbalanceVLimit;
    }

    public UnderFreProTime1Bean getUnderFreProTime1() {
      return underFreProTime1;
    }

    public void setUnderFreProTime1(UnderFreProTime1Bean underFreProTime1) {
      this.underFreProTime1 = underFreProTime1;
    }

    public UnderFreVolPoint1Bean getUnderFreVolPoint1() {
      return underFreVolPoint1;
    }

    public void setUnderFreVolPoint1(UnderFreVolPoint1Bean underFreVolPoint1) {
      this.underFreVolPoint1 = underFreVolPoint1;
    }

    public UnderFreProTime2Bean getUnderFreProTime2() {
      return underFreProTime2;
    }

    public void setUnderFreProTime2(UnderFreProTime2Bean underFreProTime2) {
      this.underFreProTime2 = underFreProTime2;
    }

    public OverFreProPoint2Bean getOverFreProPoint2() {
      return overFreProPoint2;
    }

    public void setOverFreProPoint2(OverFreProPoint2Bean overFreProPoint2) {
      this.overFreProPoint2 = overFreProPoint2;
    }

    public MatchSwitchBean getMatchSwitch() {
      return matchSwitch;
    }

    public void setMatchSwitch(MatchSwitchBean matchSwitch) {
      this.matchSwitch = matchSwitch;
    }

    public PowerFactorySettingBean getPowerFactorySetting() {
      return powerFactorySetting;
    }

    public void setPowerFactorySetting(PowerFactorySettingBean powerFactorySetting) {
      this.powerFactorySetting = powerFactorySetting;
    }

    public TimeSetBean getTimeSet() {
      return timeSet;
    }

    public void setTimeSet(TimeSetBean timeSet) {
      this.timeSet = timeSet;
    }

    public StringDetectEnableBean getStringDetectEnable() {
      return stringDetectEnable;
    }

    public void setStringDetectEnable(StringDetectEnableBean stringDetectEnable) {
      this.stringDetectEnable = stringDetectEnable;
    }

    public GridCodeBean getGridCode() {
      return gridCode;
    }

    public void setGridCode(GridCodeBean gridCode) {
      this.gridCode = gridCode;
    }

    /**
     * Uses the common attribute layout with no widened types; its three int attributes read as 0
     * whenever their setters were never called, so an unset value and a real 0 cannot be told
     * apart here.
     */
    public static class GridCodeBean implements Serializable{

      /**
       * Text attribute stored verbatim; the class never reads it, so null and empty are both kept
       * as they are.
       */
      private String pointDesc;
      private String pointName;
      private String uiName;
      /**
       * Kept as String, so any numeric form of it must be parsed by the caller, and nothing here
       * rejects a malformed or null value.
       */
      private String address;
      /**
       * Stored as text, not a number; any scaling with it requires the caller to parse it first,
       * and Double.parseDouble would throw NumberFormatException on a non-numeric or null string.
       */
      private String factor;
      /**
       * Primitive int, so it defaults to 0 and can never hold null; passing a null Integer to
       * setTemplate fails with NullPointerException during unboxing, before the setter body runs.
       */
      private int template;
      /**
       * The setting's content as a String; numbers arrive and leave as text, so comparisons such
       * as "10" versus "9" are string comparisons unless the caller parses them.
       */
      private String value;
      /**
       * Primitive int with default 0; nothing here sorts by it, so any ordering of slots is done
       * by callers.
       */
      private int pointOrder;
      /**
       * Held as String rather than int, so callers that need a length must parse it.
       */
      private String pointLen;
      private String pointGroupId;
      /**
       * Primitive int defaulting to 0; no branch in this class reads it, so its meaning is decided
       * entirely by callers.
       */
      private int controlType;

      /**
       * Like every accessor in these nested beans, returns the stored reference or primitive with
       * no conversion or fallback.
       */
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

      /**
       * Returns 0, not null, when no template was set, because the field is a primitive int.
       */
      public int getTemplate() {
        return template;
      }

      /**
       * Accepts any int, negative values included; no range is enforced.
       */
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
    }

    /**
     * Same eleven attributes as the common layout except factor, which is Object, so it can hold
     * whatever value was set, a String, a number, or null, and readers must check its type with
     * instanceof before casting.
     */
    public static class StringDetectEnableBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Declared Object; if this bean is serialized while factor holds an object that is not
       * Serializable, ObjectOutputStream throws NotSerializableException.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
       * Returns the untyped factor; casting it to a type it is not throws ClassCastException at
       * the caller.
       */
      public Object getFactor() {
        return factor;
      }

      /**
       * Accepts any object, so no type is enforced at the point of setting.
       */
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
    }

    /**
     * Departs most from the common layout: pointDesc, template, pointOrder and controlType are
     * Object, while factor and value stay String; none of the four Object fields has a default
     * other than null.
     */
    public static class TimeSetBean implements Serializable{

      /**
       * Object rather than String; a caller that expects text must convert it, for example with
       * String.valueOf, which turns null into "null".
       */
      private Object pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      private String factor;
      /**
       * Object instead of int, so it may be null where other beans would hold 0; treating it as a
       * number needs an instanceof Number check and intValue().
       */
      private Object template;
      private String value;
      /**
       * Object, unlike the int pointOrder elsewhere, so mixing it with the int orders of other
       * slots needs a conversion, and a null here has no numeric order.
       */
      private Object pointOrder;
      private String pointLen;
      private String pointGroupId;
      /**
       * Object instead of int; code that switches on controlType across slots must unwrap this one
       * separately, since a switch on an Object does not compile.
       */
      private Object controlType;

      public Object getPointDesc() {
        return pointDesc;
      }

      public void setPointDesc(Object pointDesc) {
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

      /**
       * Returns null, not 0, when never set, which differs from the int getters of the other
       * beans.
       */
      public Object getTemplate() {
        return template;
      }

      public void setTemplate(Object template) {
        this.template = template;
      }

      public String getValue() {
        return value;
      }

      public void setValue(String value) {
        this.value = value;
      }

      /**
       * May return any object or null; callers comparing orders must handle both.
       */
      public Object getPointOrder() {
        return pointOrder;
      }

      public void setPointOrder(Object pointOrder) {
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

      /**
       * The only getControlType that does not return a primitive int.
       */
      public Object getControlType() {
        return controlType;
      }

      /**
       * Stores any object, so a Number, a String or null are all accepted without checks.
       */
      public void setControlType(Object controlType) {
        this.controlType = controlType;
      }
    }

    /**
     * Follows the common layout exactly; value and factor are text, and template, pointOrder and
     * controlType are ints that default to 0.
     */
    public static class PowerFactorySettingBean implements Serializable{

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
    }

    /**
     * Common layout except factor, which is Object, so a number set into it stays a number rather
     * than being turned into text.
     */
    public static class MatchSwitchBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Object-typed factor; any scaling with it first needs a type check and conversion by the
       * caller.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * Common layout with String factor and value and int template, pointOrder and controlType; it
     * shares no state with the identically shaped Point1 type, so the two are set independently.
     */
    public static class OverFreProPoint2Bean implements Serializable{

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
    }

    /**
     * Common layout; its int fields default to 0 and its String fields to null until set.
     */
    public static class UnderFreProTime2Bean implements Serializable{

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
    }

    /**
     * Follows the common layout; nothing links it to UnderFreVolPoint2Bean, so the two slots may
     * carry unrelated values.
     */
    public static class UnderFreVolPoint1Bean implements Serializable{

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
    }

    /**
     * Common layout; the DataBean slot holding it is independent of the Time2 slot.
     */
    public static class UnderFreProTime1Bean implements Serializable{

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
    }

    /**
     * Common layout; value is kept as text, so any limit held in it must be parsed before numeric
     * use.
     */
    public static class UnbalanceVLimitBean implements Serializable{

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
    }

    /**
     * Common layout except factor, which is Object and may therefore be a non-String value or
     * null.
     */
    public static class IslandDetectEnableBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Object-typed, so serializing this bean requires whatever is stored here to be Serializable
       * as well.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * Common layout identical in shape to OverFreProPoint2Bean, but a distinct type, so one cannot
     * be assigned to the other's slot.
     */
    public static class OverFreProPoint1Bean implements Serializable{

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
    }

    /**
     * Common layout except for an Object-typed factor.
     */
    public static class InsulationResistanceDetectEnableBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Untyped factor; the getter returns it unchanged, so conversion is the caller's job.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * Common layout; value is a String, so numeric use requires parsing by the caller.
     */
    public static class ActivePowerSetBean implements Serializable{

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
    }

    /**
     * Common layout; independent of UnderFreVolPoint1Bean, with no checks relating the two values.
     */
    public static class UnderFreVolPoint2Bean implements Serializable{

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
    }

    /**
     * Common layout with String factor and value and int template, pointOrder and controlType.
     */
    public static class GroundCurrLimitBean implements Serializable{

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
    }

    /**
     * Common layout; if value holds a duration, it is still text here and must be parsed by the
     * caller.
     */
    public static class RecoveryTimeBean implements Serializable{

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
    }

    /**
     * Common layout; its int fields read 0 until set, which is indistinguishable from an explicit
     * 0.
     */
    public static class UnderFreProPoint2Bean implements Serializable{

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
    }

    /**
     * Common layout; a separate type from OverFreVolPoint2Bean despite the same fields.
     */
    public static class OverFreVolPoint1Bean implements Serializable{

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
    }

    /**
     * Common layout with text factor and value.
     */
    public static class UnderFreProPoint1Bean implements Serializable{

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
    }

    /**
     * Common layout; holds its own copy of every attribute, so nothing is shared with
     * OverFreProTime2Bean.
     */
    public static class OverFreProTime1Bean implements Serializable{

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
    }

    /**
     * Common layout; set independently of the Time1 slot.
     */
    public static class OverFreProTime2Bean implements Serializable{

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
    }

    /**
     * Common layout; value stays a String, so any time in it is unparsed text.
     */
    public static class SoftStartTimeBean implements Serializable{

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
    }

    /**
     * Common layout, matching ActivePowerSetBean field for field but a separate type.
     */
    public static class ReactivePowerSetBean implements Serializable{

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
    }

    /**
     * Common layout except for an Object-typed factor.
     */
    public static class InverterIsolationBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Object factor; may legitimately be null, and the getter passes null through unchanged.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * Common layout except that factor is Object.
     */
    public static class LeakageCurrentDetectEnableBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Untyped factor; a cast by the caller throws ClassCastException if the stored runtime type
       * differs.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * Common layout; its int attributes default to 0 and the String ones to null.
     */
    public static class OverFreVolTime1Bean implements Serializable{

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
    }

    /**
     * Common layout; distinct from OverFreVolTime1Bean, and the two slots are never compared here.
     */
    public static class OverFreVolTime2Bean implements Serializable{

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
    }

    /**
     * Common layout, set independently of UnderFreVolTime1Bean.
     */
    public static class UnderFreVolTime2Bean implements Serializable{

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
    }

    /**
     * Common layout with String factor and value and three int attributes.
     */
    public static class UnderFreVolTime1Bean implements Serializable{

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
    }

    /**
     * Common layout except factor is Object; the outer accessors for this slot use the capitalized
     * LVRTenable property name.
     */
    public static class LVRTenableBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      /**
       * Object-typed factor; any numeric use needs an instanceof check before conversion.
       */
      private Object factor;
      private int template;
      private String value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
    }

    /**
     * The only bean whose value is Object rather than String; factor stays String and the three
     * int attributes keep their 0 defaults.
     */
    public static class ActivePowerDeratingBean implements Serializable{

      private String pointDesc;
      private String pointName;
      private String uiName;
      private String address;
      private String factor;
      private int template;
      /**
       * Object-typed value; it may hold a number, text or null, so readers must branch on its
       * runtime type, and serializing the bean fails with NotSerializableException if it holds a
       * non-Serializable object.
       */
      private Object value;
      private int pointOrder;
      private String pointLen;
      private String pointGroupId;
      private int controlType;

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
       * Returns the untyped value as stored; unlike the other beans, a caller cannot assume a
       * String here.
       */
      public Object getValue() {
        return value;
      }

      /**
       * Accepts any object, so no conversion to text happens when the value is set.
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
    }

    /**
     * Common layout; a separate type from OverFreVolPoint1Bean, so each slot keeps its own
     * settings.
     */
    public static class OverFreVolPoint2Bean implements Serializable{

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
    }
  }
}
