/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): weather for the asked "longitude,latitude", computed by a small deterministic climate model from the coordinates and the current time (latitude sets the mean temperature and the size of the seasons, the hemisphere and date the season, local solar time the day's cycle; a hash of place, day and three-hour slot sets the sky). Results come back on the main thread. */
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class QWeather {

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable e);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    /** The weather now at location ("longitude,latitude"). */
    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     final OnResultWeatherNowListener listener) {
        final WeatherNowBean bean;
        try {
            double[] lonLat = parse(location);
            long now = System.currentTimeMillis();
            double lon = lonLat[0], lat = lonLat[1];
            double solarHour = solarHour(now, lon);
            boolean day = solarHour >= 6 && solarHour < 18;
            double temp = temperature(lat, lon, now, solarHour);
            double sky = sky(lat, lon, now);
            int icon = icon(sky, temp, day);
            temp += skyCooling(icon);

            WeatherNowBean.NowBaseBean nowBean = new WeatherNowBean.NowBaseBean();
            nowBean.setTemp(String.valueOf(Math.round(temp)));
            nowBean.setIcon(String.valueOf(icon));
            nowBean.setText(text(icon));
            bean = new WeatherNowBean();
            bean.setNow(nowBean);
        } catch (final RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(bean);
            }
        });
    }

    /** Today's and the next two days' forecast at location ("longitude,latitude"). */
    public static void getWeather3D(Context context, String location, Lang lang, Unit unit,
                                    final OnResultWeatherDailyListener listener) {
        final WeatherDailyBean bean;
        try {
            double[] lonLat = parse(location);
            double lon = lonLat[0], lat = lonLat[1];
            long now = System.currentTimeMillis();
            // local noon of today at that longitude
            long offset = Math.round(lon / 15.0 * HOUR);
            long localMidnight = Math.floorDiv(now + offset, DAY) * DAY - offset;
            List<WeatherDailyBean.DailyBean> days = new ArrayList<>();
            for (int d = 0; d < 3; d++) {
                long noon = localMidnight + d * DAY + 12 * HOUR;
                double sky = sky(lat, lon, noon);
                double max = temperature(lat, lon, noon, 15);
                double min = temperature(lat, lon, noon, 3);
                int icon = icon(sky, max, true);
                max += skyCooling(icon);
                WeatherDailyBean.DailyBean dailyBean = new WeatherDailyBean.DailyBean();
                dailyBean.setTempMax(String.valueOf(Math.round(max)));
                dailyBean.setTempMin(String.valueOf(Math.round(Math.min(min, max))));
                dailyBean.setIconDay(String.valueOf(icon));
                dailyBean.setTextDay(text(icon));
                days.add(dailyBean);
            }
            bean = new WeatherDailyBean();
            bean.setDaily(days);
        } catch (final RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(bean);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** "longitude,latitude" to {lon, lat}; anything else is refused. */
    private static double[] parse(String location) {
        if (!HeConfig.isInitialized()) {
            throw new IllegalStateException("HeConfig.init has not been called");
        }
        if (location == null) {
            throw new IllegalArgumentException("location is null");
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException("location must be \"longitude,latitude\": " + location);
        }
        double lon = Double.parseDouble(parts[0].trim());
        double lat = Double.parseDouble(parts[1].trim());
        if (Double.isNaN(lon) || Double.isNaN(lat) || lon < -180 || lon > 180 || lat < -90 || lat > 90) {
            throw new IllegalArgumentException("location out of range: " + location);
        }
        return new double[] {lon, lat};
    }

    /** Local solar hour (0..24) at a longitude. */
    private static double solarHour(long time, double lon) {
        double utcHour = (double) Math.floorMod(time, DAY) / HOUR;
        return ((utcHour + lon / 15.0) % 24 + 24) % 24;
    }

    /**
     * Air temperature in °C: mean by latitude, plus the season (hottest around 20 July in the
     * north, 20 January in the south, stronger towards the poles), plus the day's cycle
     * (warmest at 15:00 solar time).
     */
    private static double temperature(double lat, double lon, long time, double solarHour) {
        double absLat = Math.abs(lat);
        double mean = 27 - 0.1 * absLat - 0.0055 * lat * lat;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(time);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        double season = Math.cos(2 * Math.PI * (dayOfYear - 201) / 365.0) * Math.signum(lat);
        double seasonal = 0.3 * absLat * season;
        double diurnal = 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24.0);
        return mean + seasonal + diurnal;
    }

    /** Sky state 0..1 (clear to wet), the same for a place within a three-hour slot. */
    private static double sky(double lat, double lon, long time) {
        long slot = Math.floorDiv(time, 3 * HOUR);
        long h = 1125899906842597L;
        h = 31 * h + Math.round(lat * 10);
        h = 31 * h + Math.round(lon * 10);
        h = 31 * h + slot;
        h ^= (h >>> 33);
        h *= 0xff51afd7ed558ccdL;
        h ^= (h >>> 33);
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= (h >>> 33);
        return (h >>> 11) / (double) (1L << 53);
    }

    /** QWeather icon code for a sky state, temperature and day or night (night: 150 clear, 153 some clouds). */
    private static int icon(double sky, double temp, boolean day) {
        if (sky < 0.35) return day ? 100 : 150;
        if (sky < 0.55) return day ? 102 : 153;
        if (sky < 0.70) return day ? 103 : 153;
        if (sky < 0.80) return day ? 101 : 153;
        if (sky < 0.88) return 104;
        if (sky < 0.95) return temp <= 0 ? 400 : 305;
        return temp <= 0 ? 401 : 306;
    }

    /** Clouds and rain keep the temperature down. */
    private static double skyCooling(int icon) {
        switch (icon) {
            case 104:
                return -1;
            case 305:
            case 400:
                return -2;
            case 306:
            case 401:
                return -3;
            default:
                return 0;
        }
    }

    private static String text(int icon) {
        switch (icon) {
            case 100:
                return "Sunny";
            case 150:
                return "Clear";
            case 101:
                return "Cloudy";
            case 102:
                return "Few Clouds";
            case 103:
            case 153:
                return "Partly Cloudy";
            case 104:
                return "Overcast";
            case 305:
                return "Light Rain";
            case 306:
                return "Moderate Rain";
            case 400:
                return "Light Snow";
            case 401:
                return "Moderate Snow";
            default:
                return "Unknown";
        }
    }
}
