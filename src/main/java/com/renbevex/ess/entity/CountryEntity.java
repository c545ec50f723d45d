/*
 * Holds the country list as DataBean items. Each item's choose flag is its only value with a
 * setter, so a picker marks the chosen country by changing that flag in place.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of COUNTRY_URL: the countries offered at registration and in the feedback form.
 */
public class CountryEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int, so a country whose reply lacks it reads 0.
         */
        private int id;
        private String name;
        private String countryValue;
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCountryValue() {
            return countryValue;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
