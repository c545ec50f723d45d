/*
 * Holds one scheme's protocol settings as strings, each with a default, behind plain getters and
 * setters. SchemeManager fills it from the "protocol" object of a JSON entry. When SchemeManager
 * returns the active scheme, it rewrites the meter type and protocol from names into numeric code
 * strings, so the same object may hold either form.
 */
package com.renbevex.scheme.model;

import java.io.Serializable;

public class ProtocolBean implements Serializable {
    /**
     * 版本
     */
    private static final long serialVersionUID = 1617788208626890991L;

    /**
     * Kept as text, so "255" is not range-checked here; any string is accepted.
     */
    private String maxBytesSent = "255";//最大字节发送量
    private String encryption = "AES_GCM_128";//密文
    private String factory = "4845430005000001";// 制造商
    private String encryptionLevel = "00";//密级
    private String authenticationCode = "00000000";//认证代码
    private String authMethod = "HLS";//认证方法
    /**
     * The three keys are stored as hex text and are never validated for length or characters by
     * this class.
     */
    private String auKey = "D0D1D2D3D4D5D6D7D8D9DADBDCDDDEDF";//认证密钥 16字节十六进制数据 32hex
    private String enKey = "000102030405060708090A0B0C0D0E0F";//加密密钥 16字节十六进制数据 32hex
    private String hlsKey = "01123580132134505891442033377000";//HLS密钥 16字节十六进制数据
    /**
     * Only the name is stored; no code in this bean checks it against DMODE or EMODE.
     */
    private String mode = "EMODE";//通信模式  ---- DMODE/EMODE
    private String protocol = "DLMS";//协议

    /**
     * SchemeManager.getMeterType upper-cases this and matches by substring, so the default
     * "Hangzhou" becomes 3. getNowScheme then writes that number back here as the string "3".
     */
    private String meterType = "Hangzhou";//电表型号   HANGZHOU -->3;SHENZHEN -->4;INTERNATIONANL -->5; IRAQ_SINGLE -->4113;IRAQ_THREEPHASE -->12553;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAuKey() {
        return auKey;
    }

    public void setAuKey(String auKey) {
        this.auKey = auKey;
    }

    public String getEnKey() {
        return enKey;
    }

    public void setEnKey(String enKey) {
        this.enKey = enKey;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getEncryptionLevel() {
        return encryptionLevel;
    }

    public void setEncryptionLevel(String encryptionLevel) {
        this.encryptionLevel = encryptionLevel;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMaxBytesSent() {
        return maxBytesSent;
    }

    public void setMaxBytesSent(String maxBytesSent) {
        this.maxBytesSent = maxBytesSent;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public String getHlsKey() {
        return hlsKey;
    }

    public void setHlsKey(String hlsKey) {
        this.hlsKey = hlsKey;
    }
}
