package com.renbevex.ess.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain AppCompat base of the test screens (ThreeActivity, testndk/MainActivity). It adds nothing:
 * each screen sets its own content and looks up its own views (ThreeActivity's initView is private
 * to it).
 */
public class BaseActivity extends AppCompatActivity {
}
