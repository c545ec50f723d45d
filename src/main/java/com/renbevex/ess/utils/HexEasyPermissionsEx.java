/*
 * Checks and requests runtime permissions. A request either goes straight to the system or waits
 * behind a rationale dialog, and the answer comes back with the same requestCode.
 */
package com.renbevex.ess.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * 运行时权限检查与申请。结果回到 Activity.onRequestPermissionsResult。
 */
public class HexEasyPermissionsEx {

    /**
     * 是否已全部授权（API 23 以下总是 true）
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Below Android 6.0 permissions are granted at install, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty perms list gives true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限。若用户之前拒绝过其中某项，先用对话框显示 rationale，确定后再申请。
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        boolean showRationale = false;
        // One permission needing a rationale is enough to show the dialog for the whole set.
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                showRationale = true;
                break;
            }
        }
        // With no rationale text the request goes out directly, even when a rationale is due.
        if (showRationale && rationale != null && rationale.length() > 0) {
            // The dialog cannot be dismissed by tapping outside. Cancel only closes it, so no
            // request is made and no result callback follows.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }
}
