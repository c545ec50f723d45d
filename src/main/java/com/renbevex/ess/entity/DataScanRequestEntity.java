package com.renbevex.ess.entity;

/**
 * Request body type of OkHttpManager.postRequest2 (no caller fills it).
 */
public class DataScanRequestEntity {
}
