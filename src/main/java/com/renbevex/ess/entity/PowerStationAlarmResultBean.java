/*
 * Holds a set of alarm records: an envelope with a String message, two independent status-code
 * strings, a total count and a list of DataBean alarm entries. The accessors only store and return
 * what they are given; nothing filters, sorts, counts or validates the alarms. Callers read total
 * and getData() separately, and must null-check the list, since it stays null until setData is
 * called.
 */
package com.renbevex.ess.entity;

import java.util.List;

public class PowerStationAlarmResultBean {
    private String message;
    private String msgCode;
    private String msg_code;
    /**
     * total is an independent int, not derived from data. It reads 0 until set, and nothing checks
     * it against data.size(), so a list of 20 entries may sit beside a total of 135 or of 0.
     */
    private int total;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list, or to the
     * one returned by getData(), show up in this object; a null argument leaves the envelope with
     * no list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so each alarm entry can be created without an outer instance. The fields mix
     * primitives, text and Object; primitive fields read 0 when never set, and text and Object
     * fields read null.
     */
    public static class DataBean {
        /**
         * actingTime and confirmTime are long primitives whose unit the code does not fix; an
         * unset time reads 0, which a reader cannot tell from a real zero.
         */
        private long actingTime;
        private int actionId;
        private String alarmCode;
        /**
         * Object-typed fields such as autoConfirm, coupleItem, delayTime, infoWay and both i18n
         * maps accept any value. Readers must check the runtime type before casting, and a null
         * here can mean either unset or sent as null.
         */
        private Object autoConfirm;
        private String color;
        private long confirmTime;
        private String confirmUser;
        private String content;
        private Object coupleItem;
        private Object delayTime;
        private Object i18nMap;
        private String i18nRule;
        private String i18nTarget;
        /**
         * id is text, and nothing here enforces uniqueness, so two entries with the same id can
         * sit in one list.
         */
        private String id;
        private Object infoWay;
        private int itemId;
        /**
         * level is text, while status, systemCode and typeCode are ints; the codes are stored as
         * given, with no lookup against any known set.
         */
        private String level;
        private Object levelI18nMap;
        private String objId;
        private int objOrg;
        private String objOrgName;
        private String objType;
        private String objTypeName;
        /**
         * originTimeString is filled independently of originTime; nothing derives one from the
         * other, so if both are read, a caller who changes one must update the other too.
         */
        private long originTime;
        private String originTimeString;
        private String path;
        private String powerStaitionName;
        private int status;
        private int systemCode;
        private String systemTypeName;
        private int typeCode;
        /**
         * systemParam keeps the list reference it is given, with no copy, so it can be null or
         * shared with the caller.
         */
        private List<String> systemParam;

        public long getActingTime() {
            return actingTime;
        }

        public void setActingTime(long actingTime) {
            this.actingTime = actingTime;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public Object getAutoConfirm() {
            return autoConfirm;
        }

        public void setAutoConfirm(Object autoConfirm) {
            this.autoConfirm = autoConfirm;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public long getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(long confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getConfirmUser() {
            return confirmUser;
        }

        public void setConfirmUser(String confirmUser) {
            this.confirmUser = confirmUser;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getCoupleItem() {
            return coupleItem;
        }

        public void setCoupleItem(Object coupleItem) {
            this.coupleItem = coupleItem;
        }

        public Object getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(Object delayTime) {
            this.delayTime = delayTime;
        }

        public Object getI18nMap() {
            return i18nMap;
        }

        public void setI18nMap(Object i18nMap) {
            this.i18nMap = i18nMap;
        }

        public String getI18nRule() {
            return i18nRule;
        }

        public void setI18nRule(String i18nRule) {
            this.i18nRule = i18nRule;
        }

        public String getI18nTarget() {
            return i18nTarget;
        }

        public void setI18nTarget(String i18nTarget) {
            this.i18nTarget = i18nTarget;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getInfoWay() {
            return infoWay;
        }

        public void setInfoWay(Object infoWay) {
            this.infoWay = infoWay;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public Object getLevelI18nMap() {
            return levelI18nMap;
        }

        public void setLevelI18nMap(Object levelI18nMap) {
            this.levelI18nMap = levelI18nMap;
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public int getObjOrg() {
            return objOrg;
        }

        public void setObjOrg(int objOrg) {
            this.objOrg = objOrg;
        }

        public String getObjOrgName() {
            return objOrgName;
        }

        public void setObjOrgName(String objOrgName) {
            this.objOrgName = objOrgName;
        }

        public String getObjType() {
            return objType;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }

        public String getObjTypeName() {
            return objTypeName;
        }

        public void setObjTypeName(String objTypeName) {
            this.objTypeName = objTypeName;
        }

        public long getOriginTime() {
            return originTime;
        }

        public void setOriginTime(long originTime) {
            this.originTime = originTime;
        }

        public String getOriginTimeString() {
            return originTimeString;
        }

        public void setOriginTimeString(String originTimeString) {
            this.originTimeString = originTimeString;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPowerStaitionName() {
            return powerStaitionName;
        }

        /**
         * The accessor name keeps the field spelling, so bean-property tools see a property named
         * powerStaitionName.
         */
        public void setPowerStaitionName(String powerStaitionName) {
            this.powerStaitionName = powerStaitionName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSystemCode() {
            return systemCode;
        }

        public void setSystemCode(int systemCode) {
            this.systemCode = systemCode;
        }

        public String getSystemTypeName() {
            return systemTypeName;
        }

        public void setSystemTypeName(String systemTypeName) {
            this.systemTypeName = systemTypeName;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public List<String> getSystemParam() {
            return systemParam;
        }

        public void setSystemParam(List<String> systemParam) {
            this.systemParam = systemParam;
        }
    }
}
