/*
 * Hosts the app's main screen: a pager with four fragment pages (overview, data list, service,
 * settings) under a row of four tab buttons and a shared top bar. onCreate loads the saved user id
 * into GloableConstant, sets the layout and top bar, and on API 23 and up asks for runtime
 * permissions through EasyPermissions. initView builds the fragment list, gives it to the inner
 * FragmentAdapter and wires the tab clicks. changeViewStatus is the single place that recolours
 * the tabs, changes the title and the right icon, records the index in
 * GloableConstant.LOCAL_FRAGMENT_INDEX and moves the pager. The adapter records the page being
 * shown in currentFragment, which changeViewStatus reads for the overview page.
 */
package com.renbevex.ess.view.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.view.fragment.DataListFragment;
import com.renbevex.ess.view.fragment.OverViewFragment;
import com.renbevex.ess.view.fragment.ServiceFragment;
import com.renbevex.ess.view.fragment.SettingFragment;
import com.renbevex.ess.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NewPartIndexActivity extends RxMvpBaseActivity implements
        EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private FragmentAdapter adapter;
    /**
     * Holds the four pages in pager order; initPagerViews fills it and the adapter reads this same
     * list object, so its order sets each page's position.
     */
    private List<Fragment> pageviews = new ArrayList<Fragment>();
    @BindView(R.id.iv_overview)
    ImageView iv_overview;
    @BindView(R.id.tv_overview)
    TextView tv_overview;
    @BindView(R.id.ll_overview)
    LinearLayout ll_overview;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    private int local_fragment_index;
    /**
     * Set by FragmentAdapter.setPrimaryItem to the page the pager is currently showing; stays null
     * until the pager reports one.
     */
    private Fragment currentFragment;
    private int user_id;
    private static final int num = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userid = StringCache.get("user_id");
        if (userid != null && !TextUtils.isEmpty(userid)) {
            // A stored value that is not a whole number makes parseInt throw here; with no stored
            // value the previous GloableConstant.USER_ID is kept.
            GloableConstant.USER_ID = Integer.parseInt(userid);
            HexLog.d("这是userid == " + GloableConstant.USER_ID);
        }
        setContentView(R.layout.activity_new_part_index);
        // ImmersionBar arranges the system status bar around the ll_top title bar, so that bar
        // must be in the layout set just above.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        tvCenter.setText(getResources().getString(R.string.overview_label));
        ivLeft.setVisibility(View.INVISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        // The right icon is hidden here and shown only on the list page by changeViewStatus(1), so
        // this handler is reachable only from that page.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("action_type", 0);
                // Both customer ids are reset to "-1" before the station screen opens with
                // action_type 0.
                GloableConstant.CUSTOMER_ID = "-1";
                GloableConstant.CUSTOMER_COUNTRY_ID = "-1";

                toActivity(NewStationActivity.class, bundle);
            }
        });
        tvRight.setVisibility(View.INVISIBLE);
        // Runtime permission prompts exist only from API 23 (M); on older versions the permissions
        // come with installation, so no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireSomePermission();
        }

    }

    /**
     * EasyPermissions calls this method again once every permission asked under request code 123
     * is granted; when all are already held it returns without prompting.
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission() {
        String[] permis = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, permis)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone),
                    num, permis);
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        HexLog.e("onPermissionsGranted方法被调用");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        HexLog.e("onPermissionsDenied方法被调用");
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 gives
        // 1500, not above 2000, so the activity finishes; a press at 13000 after that first one
        // would give 3000 and show the hint again.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            ToastUtils.showToast(App.getInstance(), R.string.again_to_exit_label);
            mPressedTime = mNowTime;
        } else {//退出程序
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The overview page is the first one shown, so the shared index starts at 0 to match it.
        GloableConstant.LOCAL_FRAGMENT_INDEX = 0;
        // Must run before the adapter is made, because the adapter's page count and items come
        // from pageviews.
        initPagerViews();
        vp = (NoScrollViewPager) findViewById(R.id.vp);
        // Moving the pager by code calls onPageSelected only when the page actually changes, and
        // that keeps the tab look in step through changeViewStatus.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面跳转完后的回调
            @Override
            public void onPageSelected(int arg0) {
                changeViewStatus(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        adapter = new FragmentAdapter(getSupportFragmentManager(), pageviews);
        vp.setAdapter(adapter);

        vp.setCurrentItem(0);
        // With four pages a limit of 4 covers every other page, so once created none of them is
        // destroyed when the user changes tabs.
        vp.setOffscreenPageLimit(4);


        ll_overview = (LinearLayout) findViewById(R.id.ll_overview);
        // This tab only moves the pager and leaves the tab update to onPageSelected; the other
        // three tabs call changeViewStatus directly.
        ll_overview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp.setCurrentItem(0);

            }
        });
        tv_overview = (TextView) findViewById(R.id.tv_overview);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeViewStatus(1);
            }
        });
        tv_list = (TextView) findViewById(R.id.tv_list);
        ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeViewStatus(3);

            }
        });
        tv_setting = (TextView) findViewById(R.id.tv_setting);

        iv_overview = (ImageView) findViewById(R.id.iv_overview);
        iv_list = (ImageView) findViewById(R.id.iv_list);
        ivService = (ImageView) findViewById(R.id.iv_service);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);

        tvService = (TextView) findViewById(R.id.tv_service);
        llService = (LinearLayout) findViewById(R.id.ll_service);
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeViewStatus(2);
            }
        });

    }

    /**
     * Each fragment gets a list_status equal to its pager position (0 overview, 1 data list, 2
     * service, 3 settings), and the add order below fixes those positions. Calling this twice
     * would add four more pages to the same list.
     */
    private void initPagerViews() {
        Bundle b = new Bundle();
        OverViewFragment o = new OverViewFragment();
        b.putInt("list_status", 0);
        o.setArguments(b);
        DataListFragment d = new DataListFragment();
        Bundle b1 = new Bundle();
        b1.putInt("list_status", 1);
        d.setArguments(b1);
        ServiceFragment s = new ServiceFragment();
        Bundle bs = new Bundle();
        bs.putInt("list_status", 2);
        s.setArguments(bs);
        SettingFragment t = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list_status", 3);
        t.setArguments(bundle);
        pageviews.add(o);
        pageviews.add(d);
        pageviews.add(s);
        pageviews.add(t);


    }

    /**
     * Each case highlights one tab label and icon, sets the others to white and unchecked, stores
     * the index in GloableConstant.LOCAL_FRAGMENT_INDEX, sets the title, shows the right icon only
     * for position 1, and moves the pager. A position outside 0 to 3 changes nothing. When the
     * pager actually moves, onPageSelected calls this method again with the same position, which
     * repeats the same settings.
     */
    public void changeViewStatus(int position) {
        if (position == 0) {
            tv_overview.setTextColor(getResources().getColor(R.color.color_00A0EA));
            tv_list.setTextColor(getResources().getColor(R.color.white));
            tv_setting.setTextColor(getResources().getColor(R.color.white));
            tvService.setTextColor(getResources().getColor(R.color.white));
            iv_overview.setImageResource(R.mipmap.img_overview_checked);
            iv_list.setImageResource(R.mipmap.img_list_unchecked);
            iv_setting.setImageResource(R.mipmap.img_setting_unchecked);
            ivService.setImageResource(R.mipmap.img_service_unchecked);
            GloableConstant.LOCAL_FRAGMENT_INDEX = 0;
            tvCenter.setText(getResources().getString(R.string.overview_label));
            ivRight.setVisibility(View.INVISIBLE);
            // For the overview page, the fragment held in currentFragment is also told to refresh
            // after the pager moves.
            vp.setCurrentItem(0);
            ((OverViewFragment) currentFragment).refreshAction();
        } else if (position == 1) {
            tv_overview.setTextColor(getResources().getColor(R.color.white));
            tv_list.setTextColor(getResources().getColor(R.color.color_00A0EA));
            tv_setting.setTextColor(getResources().getColor(R.color.white));
            tvService.setTextColor(getResources().getColor(R.color.white));
            iv_overview.setImageResource(R.mipmap.img_overview_unchecked);
            iv_list.setImageResource(R.mipmap.img_list_checked);
            iv_setting.setImageResource(R.mipmap.img_setting_unchecked);
            ivService.setImageResource(R.mipmap.img_service_unchecked);
            GloableConstant.LOCAL_FRAGMENT_INDEX = 1;
            tvCenter.setText(getResources().getString(R.string.list_label));
            // Both branches set the same add-device icon and make it visible, so the user id has
            // no effect on the list page's right icon.
            if (GloableConstant.USER_ID == 1) {
                ivRight.setImageResource(R.drawable.top_add_device_icon);

                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setImageResource(R.drawable.top_add_device_icon);
                ivRight.setVisibility(View.VISIBLE);
            }
            vp.setCurrentItem(1);
        } else if (position == 2) {
            tv_overview.setTextColor(getResources().getColor(R.color.white));
            tv_list.setTextColor(getResources().getColor(R.color.white));
            tv_setting.setTextColor(getResources().getColor(R.color.white));
            tvService.setTextColor(getResources().getColor(R.color.color_00A0EA));
            iv_overview.setImageResource(R.mipmap.img_overview_unchecked);
            iv_list.setImageResource(R.mipmap.img_list_unchecked);
            ivService.setImageResource(R.mipmap.img_service_checked);
            iv_setting.setImageResource(R.mipmap.img_setting_unchecked);
            GloableConstant.LOCAL_FRAGMENT_INDEX = 2;
            tvCenter.setText(getResources().getString(R.string.service_label));
            ivRight.setVisibility(View.INVISIBLE);
            vp.setCurrentItem(2);
        } else if (position == 3) {
            tv_overview.setTextColor(getResources().getColor(R.color.white));
            tv_list.setTextColor(getResources().getColor(R.color.white));
            tv_setting.setTextColor(getResources().getColor(R.color.color_00A0EA));
            tvService.setTextColor(getResources().getColor(R.color.white));
            iv_overview.setImageResource(R.mipmap.img_overview_unchecked);
            iv_list.setImageResource(R.mipmap.img_list_unchecked);
            iv_setting.setImageResource(R.mipmap.img_setting_checked);
            ivService.setImageResource(R.mipmap.img_service_unchecked);
            GloableConstant.LOCAL_FRAGMENT_INDEX = 3;
            tvCenter.setText(getResources().getString(R.string.setting_label));
            ivRight.setVisibility(View.INVISIBLE);
            vp.setCurrentItem(3);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and, when all are granted, requireSomePermission again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    /**
     * Inner, not static, class, so it can write the activity's currentFragment when the pager
     * reports its primary page.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        /**
         * Titles are indexed by pager position; with four pages only the first four are used.
         */
        private String[] title = {"1", "2", "3", "4", "5"};

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            HexLog.e("当前position=" + position);
            if (position == 0) {
                currentFragment = (OverViewFragment) object;
            } else if (position == 1) {
                currentFragment = (DataListFragment) object;
            } else if (position == 2) {
                currentFragment = (ServiceFragment) object;
            } else if (position == 3) {
                currentFragment = (SettingFragment) object;
            }

            super.setPrimaryItem(container, position, object);
        }


        // 指定返回的Fragment的总个数
        @Override
        public int getCount() {
            // Returns 4 here, the size of the list built by initPagerViews.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


}
