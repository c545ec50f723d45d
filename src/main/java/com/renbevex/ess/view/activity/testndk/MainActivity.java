/*
 * Test screen that loads the native library, shows activity_ndk_main and logs the result of one
 * native alarm request made with argument 200.
 */
package com.renbevex.ess.view.activity.testndk;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.utils.jni.JniUtils;
import com.renbevex.ess.view.activity.BaseActivity;

public class MainActivity extends BaseActivity {

    // Loads the 'native-lib' library when this class is initialized.
    static {
        // Runs once, when the class is loaded. If the library is absent, UnsatisfiedLinkError is
        // raised before any instance exists.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ndk_main);

        HexLog.e("当前result=" + JniUtils.getInstance(this).alarmRequest(200));

        TextView tv = (TextView) findViewById(R.id.sample_text);

        // Portrait is requested on every API level except 26 (Oreo).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }


}
