/*
 * Pins the font scale on a Resources object so text sized in sp ignores the system font size
 * setting.
 */
package com.renbevex.ess.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕工具
 */
public class ScreenUtil {

    /**
     * 固定字体缩放，使界面不随系统字体大小变化（1.0f 为标准大小）。
     */
    @SuppressWarnings("deprecation")
    public static void configFontScale(Resources resources, float fontScale) {
        Configuration configuration = resources.getConfiguration();
        // Skipped when already equal, so repeat calls cost no configuration update.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
