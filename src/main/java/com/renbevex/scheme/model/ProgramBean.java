/*
 * Holds one communication scheme: its type, number, name, tag and status, plus the protocol and
 * serial-port settings it carries. Because the class is Serializable, the whole object can be
 * written out, nested beans included. That only works while ProtocolBean and SerialPortBean are
 * serializable as well; a non-null field of another type makes writing fail with
 * NotSerializableException.
 */
package com.renbevex.scheme.model;

import java.io.Serializable;

/**
 * 描述：通讯方案（类型 0 为方案，1 为添加按钮），保存在 StringCache "schemeList" 中
 */
public class ProgramBean implements Serializable {

    /**
     * The class comment gives 0 for a real scheme and 1 for the add entry; nothing here checks the
     * value.
     */
    private int type;
    private int number;
    private String name;
    private String tag;
    private int status;
    private ProtocolBean protocolBean;
    private SerialPortBean serialPortBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProtocolBean getProtocolBean() {
        return protocolBean;
    }

    public void setProtocolBean(ProtocolBean protocolBean) {
        this.protocolBean = protocolBean;
    }

    public SerialPortBean getSerialPortBean() {
        return serialPortBean;
    }

    public void setSerialPortBean(SerialPortBean serialPortBean) {
        this.serialPortBean = serialPortBean;
    }
}
