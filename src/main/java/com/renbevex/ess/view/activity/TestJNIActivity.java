package com.renbevex.ess.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.renbevex.ess.R;

public class TestJNIActivity extends AppCompatActivity {

    // Used to load the 'native-lib' library when this class is loaded.
    static {
        // Runs when the class is first initialized. If native-lib is absent, an
        // UnsatisfiedLinkError is thrown before onCreate.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_jni);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        } else {
            //禁止横竖屏切换
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Example of a call to a native method
        TextView tv = (TextView) findViewById(R.id.tv_center);
        // stringFromJNI is resolved in native-lib. tv_center must exist in activity_test_jni.
        tv.setText(stringFromJNI());
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();
}
