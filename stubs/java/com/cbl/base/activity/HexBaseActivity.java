/* Stand-in for the maker's base library com.cbl (not served by any registry): support-library activity base; runs initView/initListener/initData once the content is set, shows the loading dialog and starts screens with a Bundle of extras. */
package com.cbl.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;

public abstract class HexBaseActivity extends AppCompatActivity implements HexBaseView, View.OnClickListener {
    /**
     * Handler on the main looper.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the content, then calls initView(), initListener() and initData().
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading() {
        LoadingDialog.showSysLoadingDialog(this, "", false);
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showSysLoadingDialog(this, msg, false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void toActivity(Class<?> cls) {
        toActivity(cls, null);
    }

    /**
     * Starts cls with the bundle as extras (an empty Bundle when null).
     */
    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        startActivity(intent);
    }

    public void toActivityWithFinish(Class<?> cls) {
        toActivityWithFinish(cls, null);
    }

    public void toActivityWithFinish(Class<?> cls, Bundle bundle) {
        toActivity(cls, bundle);
        finish();
    }

    /**
     * Starts cls for a result; a null bundle passes no extras.
     */
    public void toActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
