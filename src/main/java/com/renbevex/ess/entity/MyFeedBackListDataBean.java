/*
 * Nests a page of orders under data and then surports. Each order has its id, status, apply time,
 * serial numbers, type, handling text, contact fields, area, assessment, remark and step list.
 * Only DetailBean is Serializable; the order itself is not.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /postSale/support/queryOrder: one page of the user's feedback orders. An order's
 * process steps go to OrderDetailActivity in a Bundle, so DetailBean is Serializable.
 */
public class MyFeedBackListDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * surports is null when nothing fills it, so a missing list and an empty page look
         * different to callers.
         */
        private List<SurportsBean> surports;

        public List<SurportsBean> getSurports() {
            return surports;
        }

        public static class SurportsBean {

            private String id;
            private String status;
            private String applyTime;
            /**
             * sns holds several serial numbers per order as a list of Strings.
             */
            private List<String> sns;
            private String type;
            private String dealDesp;
            private String applier;
            private String email;
            private String phone;
            private String area;
            private String assess;
            private String remark;
            /**
             * Whether this list can go into a Bundle depends on its runtime class being
             * serializable, not only on DetailBean.
             */
            private List<DetailBean> detail;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public List<String> getSns() {
                return sns;
            }

            public String getType() {
                return type;
            }

            public String getDealDesp() {
                return dealDesp;
            }

            public String getApplier() {
                return applier;
            }

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public String getArea() {
                return area;
            }

            public String getAssess() {
                return assess;
            }

            public String getRemark() {
                return remark;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * Both fields are Strings. No serialVersionUID is declared, so the runtime derives one
             * from the class's shape, and adding a field changes it.
             */
            public static class DetailBean implements Serializable {

                private String time;
                private String status;

                public String getTime() {
                    return time;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
