/* Stand-in for the maker's base library com.cbl (not served by any registry): key-value store in the application's SharedPreferences (strings, Serializable beans as Base64 of Java serialization, bean lists as JSON). */
package com.cbl.base.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cbl.base.application.HexApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StringCache {
    private static final String PREFS_NAME = "hex_string_cache";

    private static SharedPreferences prefs() {
        return HexApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * @return the stored string, or null when missing
     */
    public static String get(String key) {
        return prefs().getString(key, null);
    }

    /**
     * Stores the bean; null removes the key.
     */
    public static void putJavaBean(String key, Serializable bean) {
        if (bean == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("StringCache can't store " + bean.getClass().getName(), e);
        }
    }

    /**
     * @return the stored bean, or null when missing or unreadable
     */
    public static Object getJavaBean(String key) {
        String value = get(key);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void putJavaBeanList(String key, List<?> list) {
        if (list == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        put(key, new Gson().toJson(list));
    }

    /**
     * @return the stored list (a new ArrayList), empty when missing or unreadable; never null
     */
    public static <T> List<T> getJavaBeanList(String key, Class<T> clazz) {
        String value = get(key);
        List<T> result = null;
        if (value != null) {
            try {
                result = new Gson().fromJson(value, TypeToken.getParameterized(ArrayList.class, clazz).getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return result == null ? new ArrayList<T>() : result;
    }
}
