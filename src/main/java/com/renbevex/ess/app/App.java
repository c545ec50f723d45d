/*
 * Application subclass that runs at process start and exposes itself as a static singleton.
 * onCreate sets up the barcode and weather SDKs, forces English unless the system language is
 * Portuguese, and caches a handset id and the device model in StringCache. It then hands two jobs
 * to the shared thread pool: building the folder tree under external storage and starting
 * analytics. It also pins the font scale. The static path constants all derive from one storage
 * root, and the static fields act as process-wide state reachable from anywhere.
 */
package com.renbevex.ess.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cbl.base.application.HexAppConfig;
import com.cbl.base.application.HexApplication;
import com.cbl.base.cache.StringCache;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.CBLSystemUtil;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.utils.ScreenUtil;
import com.qweather.sdk.view.HeConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class App extends HexApplication {
    /**
     * Assigned at the top of onCreate and read through getInstance; it stays null until the
     * framework has called onCreate.
     */
    public static App instance;
    /**
     * These process-wide values are never written in this class, so they keep their defaults until
     * other code sets them.
     */
    public static String meterNumber;
    public static LoginResponse.DataBean.CustomerBean userInfoEntity;
    public static boolean isDebugMode;


    /**
     * Read once when the class loads, and every path below is concatenated from it, so the final
     * paths are fixed at that moment.
     */
    public static String SDCARD_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    public final static String FILEPATH_ROOT_NAME = "HexFDM";


    /**
     * Example: if the storage root is /storage/emulated/0, this becomes /storage/emulated/0/HexFDM
     * and FILEPATH_CACHE becomes /storage/emulated/0/HexFDM/cache.
     */
    private final static String FILEPATH_ROOT = SDCARD_ROOT + File.separator
            + FILEPATH_ROOT_NAME;
    /**
     * 缓存文件夹
     */
    public final static String FILEPATH_CACHE_NAME = "cache";
    public final static String FILEPATH_CACHE = FILEPATH_ROOT + File.separator
            + FILEPATH_CACHE_NAME;
    /**
     * crash
     */
    public final static String FILEPATH_CRASH_NAME = "crash";
    public final static String FILEPATH_CRASH = FILEPATH_ROOT + File.separator
            + FILEPATH_CRASH_NAME;

    /**
     * baseConfig
     */
    public final static String FILEPATH_BASE_CONFIG_NAME = "baseConfig";
    public final static String FILEPATH_BASE_CONFIG = FILEPATH_ROOT
            + File.separator + FILEPATH_BASE_CONFIG_NAME;
    /**
     * 升级保存路径
     */
    public final static String FILEPATH_UPAPK_NAME = "upapk";
    public final static String FILEPATH_UPDATE_APK = FILEPATH_ROOT
            + File.separator + FILEPATH_UPAPK_NAME;


    /**
     * 照片存放路径(拍照)
     */
    public final static String FILEPATH_CAMERA_NAME = "camera";
    public final static String FILEPATH_CAMERA = FILEPATH_ROOT + File.separator
            + FILEPATH_CAMERA_NAME;


    /**
     * 录音存放路径
     */
    public final static String FILEPATH_RECORD_NAME = "record";
    public final static String FILEPATH_RECORD = FILEPATH_ROOT + File.separator
            + FILEPATH_RECORD_NAME;

    /**
     * 一般拍照后的原图片存放路径
     */
    public final static String FILEPATH_CAMERA_NAME_ORIPICTURE = "OriPicture";
    /**
     * Nested under FILEPATH_CAMERA, which is why the directory list in onCreate adds the camera
     * folder before its two children.
     */
    public final static String FILEPATH_CAMERA_ORIPICTURE = FILEPATH_CAMERA
            + File.separator + FILEPATH_CAMERA_NAME_ORIPICTURE;

    /**
     * 裁剪后的图片存放路径
     */
    public final static String FILEPATH_CAMERA_NAME_CROPPICTURE = "CropPicture";
    public final static String FILEPATH_CAMERA_CROPPICTURE = FILEPATH_CAMERA
            + File.separator + FILEPATH_CAMERA_NAME_CROPPICTURE;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any pool task is submitted, because both background runnables call
        // App.getInstance() and would otherwise see null.
        instance = this;
        ZXingLibrary.initDisplayOpinion(this);
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        //切换用户到开发版用户
        HeConfig.switchToDevService();
        Configuration config = getResources().getConfiguration();
        // The system language code drives setLanguage. For example, "pt" leaves the locale alone
        // and "de" switches resources to English.
        String language = config.locale.getLanguage();
        HexLog.e("当前language=" + language);
        setLanguage(language);
        readHHUId();

        // Folder creation runs asynchronously, so the lines after this one may execute before the
        // folders exist.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                List<String> dirs = new ArrayList<>();
                dirs.add(FILEPATH_CACHE);
                dirs.add(FILEPATH_CRASH);
                dirs.add(FILEPATH_BASE_CONFIG);
                dirs.add(FILEPATH_UPDATE_APK);
                dirs.add(FILEPATH_CAMERA);
                dirs.add(FILEPATH_RECORD);
                dirs.add(FILEPATH_CAMERA_ORIPICTURE);
                dirs.add(FILEPATH_CAMERA_CROPPICTURE);
                HexApplication.getInstance().createDir(dirs);
            }
        });

        // Points logging at the record folder, which the task above may still be creating.
        HexLog.setLogPathSdcardDir(FILEPATH_RECORD);
        StringCache.put("DEVICE_MODE", CBLSystemUtil.getSystemModel());


        // The analytics setters run before UMConfigure.init on the same pool thread, so they are
        // in place when init starts.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                HexLog.e("友盟部分初始化开始执行");
                MobclickAgent.setScenarioType(App.getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
                MobclickAgent.setCatchUncaughtExceptions(true);

                UMConfigure.setLogEnabled(true);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                UMConfigure.init(App.getInstance(), "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

                // Only slot 0 is logged. It is null when the device-id lookup threw inside
                // getTest.
                String[] testid = getTest(App.getInstance());
                Log.i("1", "手机" + testid[0]);
                HexLog.e("友盟部分初始化执行完毕");
            }
        });

        //字号统一使用1.0f
        ScreenUtil.configFontScale(getResources(),1.0f);
    }



    /**
     * Returns a two-slot array of device id and MAC. A null context leaves both slots null, and an
     * exception leaves null every slot not yet filled (both, if the first call throws).
     */
    public static String[] getTest(Context context) {
        String[] result = new String[2];
        if (context != null) {
            try {
                result[0] =  DeviceConfig.getDeviceIdForGeneral(context);
                result[1] =  DeviceConfig.getMac(context);
            } catch (Exception ignored) {
            }
        }
        return result;
    }


    public static App getInstance() {
        return instance;
    }

    /**
     * The raw language string is cached even when resources are switched to English, so "de" is
     * stored while the UI shows English. Matching is case-insensitive, so "PT" also keeps the
     * system locale.
     */
    public void setLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Portuguese keeps the system locale; every other language falls back to English
        if (!language.equalsIgnoreCase("pt")) {
            configuration.locale = Locale.ENGLISH;
            resources.updateConfiguration(configuration, metrics);
        }
        StringCache.put("language", language);
    }


    /**
     * A configuration change can reset the locale, so the cached choice is applied again. An empty
     * cache falls back to "EN_US", which is not "pt" and so yields English.
     */
    @Override
    public void onConfigurationChanged(Configuration
                                               newConfig) {
        super.onConfigurationChanged(newConfig);
        String s = StringCache.get("language");
        if (TextUtils.isEmpty(s)) {
            s = "EN_US";
        }
        setLanguage(s);
    }

    public void reloadApp(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // CLEAR_TASK together with NEW_TASK discards the current task and starts activityClass as
        // a fresh launcher root. NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void addApplications(HexAppConfig hexAppConfig) {

    }



    /**
     * The lookup runs only when no id is cached, so the first non-empty value is kept for good.
     * The serial number is tried first and the IMEI second. If both are empty, nothing is stored.
     * Any exception is printed and leaves the cache unchanged.
     */
    public void readHHUId() {
        try {
            if (TextUtils.isEmpty(StringCache.get("PRE_KEY_HHU_ID"))) {
                String number = CBLSystemUtil.getSerialNumber(App.this);
                if (TextUtils.isEmpty(number)) {
                    number = CBLSystemUtil.getIMEI(App.getInstance());
                }
                if (!TextUtils.isEmpty(number)) {
                    StringCache.put("PRE_KEY_HHU_ID", number);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized String getAppName() {
        try {
            // Looks up the app label's resource id from package info, then resolves it. A label
            // given as literal text has labelRes 0, so getString throws and the method returns
            // null. It also returns null when instance is still null.
            PackageInfo applicationInfo = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0);
            int labelRes = applicationInfo.applicationInfo.labelRes;
            int appName = labelRes;
            return getInstance().getResources().getString(appName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
