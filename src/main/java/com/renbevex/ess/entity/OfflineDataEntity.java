/*
 * Read-only tree for a menu reply: msg_code and data, whose menu list holds menus, each an id plus
 * a list of items with id, name and value strings. There are only getters, so the fields are set
 * only by whatever deserializes the reply, and any level missing from it stays null.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of OFFLINE_DATA_URL, cached as "offline_data": the option menus (id, and their items)
 * used by the setting screens.
 */
public class OfflineDataEntity implements Serializable {

    private String msg_code;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MenuBean> menu;

        public List<MenuBean> getMenu() {
            return menu;
        }

        public static class MenuBean implements Serializable {

            private String id;
            private List<MenuItemBean> menuItem;

            public String getId() {
                return id;
            }

            public List<MenuItemBean> getMenuItem() {
                return menuItem;
            }

            /**
             * Kept Serializable like every enclosing level; one non-serializable class anywhere in
             * the tree makes Java serialization of the whole entity fail.
             */
            public static class MenuItemBean implements Serializable {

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
        }
    }
}
