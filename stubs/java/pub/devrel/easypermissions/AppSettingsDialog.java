/* Stand-in for EasyPermissions (pub.devrel.easypermissions, not served by a reachable registry): a dialog that explains why a permanently denied permission is needed and opens the app's system settings page. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final String mRationale;
    private final String mTitle;
    private final String mPositiveButton;
    private final String mNegativeButton;
    private final DialogInterface.OnClickListener mNegativeListener;
    private final int mRequestCode;

    private AppSettingsDialog(Builder b) {
        mActivity = b.mActivity;
        mRationale = b.mRationale;
        mTitle = b.mTitle;
        mPositiveButton = b.mPositiveButton;
        mNegativeButton = b.mNegativeButton;
        mNegativeListener = b.mNegativeListener;
        mRequestCode = b.mRequestCode;
    }

    /** Shows the dialog; its positive button opens the app's settings for a result (the request code). */
    public void show() {
        new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setPositiveButton(mPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivityForResult(intent, mRequestCode);
                    }
                })
                .setNegativeButton(mNegativeButton, mNegativeListener)
                .show();
    }

    public static class Builder {

        private final Activity mActivity;
        private final String mRationale;
        private String mTitle;
        private String mPositiveButton;
        private String mNegativeButton;
        private DialogInterface.OnClickListener mNegativeListener;
        private int mRequestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Activity activity, String rationale) {
            mActivity = activity;
            mRationale = rationale;
            // The default title is a fixed English string in this stub, whereas EasyPermissions
            // takes its default title from its own string resource, so here it is not translated
            // for other locales.
            mTitle = "Permissions Required";
            mPositiveButton = activity.getString(android.R.string.ok);
            mNegativeButton = activity.getString(android.R.string.cancel);
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            mPositiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener negativeListener) {
            mNegativeButton = text;
            mNegativeListener = negativeListener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
