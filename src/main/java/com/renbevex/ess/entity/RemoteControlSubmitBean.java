/*
 * Carries the id and deviceId of a remote-control request. It has setters only, so neither value
 * can be read back through this class.
 */
package com.renbevex.ess.entity;

/**
 * Request body of REMOTE_CONTROL_DATA_URL.
 */
public class RemoteControlSubmitBean {

    private String id;
    private String deviceId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
