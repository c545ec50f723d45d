/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): the forecast of a location, one entry per day. */
package com.qweather.sdk.bean.weather;

import java.util.List;

/**
 * Holds a forecast list, one entry per day, each carrying only maximum and minimum temperature,
 * daytime icon code and daytime text, all as strings.
 */
public class WeatherDailyBean {

    private List<DailyBean> daily;

    public List<DailyBean> getDaily() {
        return daily;
    }

    public void setDaily(List<DailyBean> daily) {
        this.daily = daily;
    }

    public static class DailyBean {
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String textDay;

        public String getTempMax() {
            return tempMax;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public void setTextDay(String textDay) {
            this.textDay = textDay;
        }
    }
}
