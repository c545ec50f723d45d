package com.renbevex.ess.entity;

/**
 * Type of the cached user in DevicePresenter (no member is read).
 */
public class NBPLoginResponse {

    public static class DataBean {

        public static class OwnerBean {
        }
    }
}
