/*
 * Lets the user switch the app's server host between two NetworkConstant hosts with a toggle and
 * keeps the choice under the StringCache key "type". initView restores the toggle from the cached
 * value, and the toggle listener writes every change to the cache. Leaving through the left image
 * or the back key copies the chosen host into NetworkConstant.HOST_IP, or caches the basic host if
 * no choice exists, then closes the screen.
 */
package com.renbevex.ess.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cbl.base.cache.StringCache;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.widget.ToggleButton;

public class HandOffActivity extends AppCompatActivity {

    /**
     * Used only to set the toggle's initial state from the cached host.
     */
    private boolean check;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picking_redor_choose_dialog);
        ButterKnife.bind(this);

        // Pairs with the destroy call in onDestroy and the re-init in onConfigurationChanged.
        ImmersionBar.with(this).titleBar(R.id.change_top).init();
        initView();

    }
    /**
     * The current host choice: read from the cache in initView, then replaced by each toggle
     * change; the exit paths commit it.
     */
    private String type;
    public void initView(){
        type = StringCache.get("type");
        ImageView img_left=(ImageView)findViewById(R.id.image_left);
        TextView  textv_center =(TextView)findViewById(R.id.textv_center);
        ToggleButton tb_formal=(ToggleButton)findViewById(R.id.tb_formal);
        // The toggle starts on only when a cached value exists and differs from BASIC_HOST_IP; an
        // empty cache or the basic host leaves it off.
        if(!TextUtils.isEmpty(type)){
            if(type.equals(NetworkConstant.BASIC_HOST_IP)){
                check=false;
            }else {
                check=true;
            }
        } else {
            check = false;

        }

        // Set before the listener is attached, so restoring the saved state does not fire the
        // listener and rewrite the cache.
        tb_formal.setChecked(check);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type stays empty only when nothing was cached and the toggle was not used; then
                // only the cache receives the basic host, and HOST_IP is left as it was.
                if(!TextUtils.isEmpty(type)){
                    NetworkConstant.HOST_IP = type ;
                    StringCache.put("type", NetworkConstant.HOST_IP);
                    ToastUtils.showToast(HandOffActivity.this,NetworkConstant.HOST_IP);
                    finish();
                } else {
                    StringCache.put("type", NetworkConstant.BASIC_HOST_IP);
                    ToastUtils.showToast(HandOffActivity.this,NetworkConstant.BASIC_HOST_IP);
                    finish();
                }

            }
        });
        textv_center.setText(R.string.sign_change_tips_label);
        tb_formal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each change is cached at once, so the choice survives to the next launch even
                // though HOST_IP only changes on the exit paths.
                if(b){
                    type = NetworkConstant.GRAYSACLE_HOST_IP;
                }else {
                    type = NetworkConstant.BASIC_HOST_IP;
                }
                StringCache.put("type", type);
            }
        });

    }


    /**
     * 重写返回
     */
    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same commit-and-close as the left image. The method returns false
        // for every key, so no key is passed on to the superclass.
        if(keyCode==event.KEYCODE_BACK){
            if(!TextUtils.isEmpty(type)){
                NetworkConstant.HOST_IP = type ;
                StringCache.put("type",NetworkConstant.HOST_IP);
                ToastUtils.showToast(this,NetworkConstant.HOST_IP);
                finish();
            } else {
                StringCache.put("type", NetworkConstant.BASIC_HOST_IP);
                ToastUtils.showToast(this,NetworkConstant.BASIC_HOST_IP);
                finish();
            }


        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that onCreate set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
    }
}
