package com.renbevex.ess.entity;

/**
 * Request body type of OkHttpManager.postRequestKsd (no caller fills it).
 */
public class KsdUpdateNetworkEntity {
}
