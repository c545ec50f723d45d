/*
 * A read-only holder for the new-station form data: DataBean groups three lists, and each row type
 * carries an id plus display text. The getters return the stored lists themselves, so a caller
 * that edits one changes what every later caller sees.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET_NEWSTATION_DATA_URL: the time zones, countries and installers (agents) offered
 * when a station is created or edited. The time zone and installer rows are handed to
 * ChooseOwnerActivity in a Bundle, so those two are Serializable.
 */
public class AddNewStationBasicData {

    private String msg_code;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TimeZoneListBean> timeZoneList;
        private List<CountryListBean> countryList;
        private List<AgentModelsBean> agentModels;

        public List<TimeZoneListBean> getTimeZoneList() {
            return timeZoneList;
        }

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public List<AgentModelsBean> getAgentModels() {
            return agentModels;
        }

        /**
         * Every field is a String, so the row serializes as is; adding a field that is not
         * serializable would make putting the row in a Bundle fail.
         */
        public static class TimeZoneListBean implements Serializable {

            private String id;
            private String name;
            private String value;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * This row is not Serializable, so unlike the time zone and installer rows it cannot be
         * put into a Bundle.
         */
        public static class CountryListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class AgentModelsBean implements Serializable {

            private String id;
            private String agentName;

            public String getId() {
                return id;
            }

            public String getAgentName() {
                return agentName;
            }
        }
    }
}
