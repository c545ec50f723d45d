/* Stand-in for the maker's base library com.cbl (not served by any registry): Gson parsing that gives null instead of throwing. */
package com.cbl.base.tools;

import com.google.gson.Gson;

public class GJsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * @return the parsed bean, or null when json is null, empty or not valid for the class
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
