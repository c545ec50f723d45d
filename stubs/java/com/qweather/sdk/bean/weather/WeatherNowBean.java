/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): the current weather of a location. */
package com.qweather.sdk.bean.weather;

public class WeatherNowBean {

    private NowBaseBean now;

    public NowBaseBean getNow() {
        return now;
    }

    public void setNow(NowBaseBean now) {
        this.now = now;
    }

    public static class NowBaseBean {
        private String temp;
        private String icon;
        private String text;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
