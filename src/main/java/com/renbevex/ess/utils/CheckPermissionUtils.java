/*
 * Lists the scanning permissions the app does not yet hold, so only those need to be requested.
 */
package com.renbevex.ess.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码所需权限检查
 */
public class CheckPermissionUtils {

    /** 扫码需要的权限 */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * @return 尚未授权的权限（全部已授权时为空数组）
     */
    public static String[] checkPermission(Context context) {
        List<String> data = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Each entry is checked on its own, so adding a permission to PERMISSIONS is all it
            // takes to include it.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                data.add(permission);
            }
        }
        return data.toArray(new String[0]);
    }
}
