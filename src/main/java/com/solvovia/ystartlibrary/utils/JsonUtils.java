/*
 * Gson helpers that read fields from a JSON string or map JSON onto model classes. Each field
 * getter reparses the whole string through getJsonElement, which expects a top-level object. A
 * missing key gives a null element, and the typed getters then throw NullPointerException. The
 * list mappers differ on failure: the String form throws on the first element that cannot be
 * mapped, while the JsonArray form logs it and skips it.
 */
package com.solvovia.ystartlibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.socks.library.KLog;

import java.util.ArrayList;

public class JsonUtils {

    public static JsonObject getJsonObject(String gson, String key) {
        // Every typed getter delegates to getJsonElement, so a missing key reaches the getAs call
        // as null and throws; a value of the wrong kind makes Gson's getAs methods throw instead.
        return getJsonElement(gson, key).getAsJsonObject();
    }

    public static JsonArray getJsonArray(String gson, String key) {
        return getJsonElement(gson, key).getAsJsonArray();
    }

    public static String getString(String gson, String key) {
        return getJsonElement(gson,key).getAsString();
    }

    public static int getInt(String gson, String key) {
        return getJsonElement(gson,key).getAsInt();
    }

    public static float getFloat(String gson, String key) {
        return getJsonElement(gson,key).getAsFloat();
    }

    public static JsonElement getJsonElement(String gson, String key) {
        // Parses the full string on every call; input whose top level is not a JSON object makes
        // getAsJsonObject throw.
        return new JsonParser().parse(gson).getAsJsonObject().get(key);
    }

    public static <T> T getModel(String gson, Class<T> classOfT) {
        return new Gson().fromJson(gson, classOfT);
    }

    public static <T> T getModel(JsonObject gson, Class<T> classOfT) {
        return new Gson().fromJson(gson, classOfT);
    }

    public static <T> ArrayList<T> getListModel(String gson, Class<T> classOfT) {
        // Top-level input must be a JSON array. Any element that fails to map throws out of the
        // loop, so no partial list is returned.
        JsonArray array = new JsonParser().parse(gson).getAsJsonArray();
        Gson tempGson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            T t = tempGson.fromJson(array.get(i), classOfT);
            list.add(t);
        }
        return list;
    }
    public static <T> ArrayList<T> getListModel(JsonArray array, Class<T> classOfT) {
        Gson tempGson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            try {
                JsonElement jsonElement = array.get(i);
                T t = tempGson.fromJson(jsonElement, classOfT);
                list.add(t);
            }catch (Exception e){
                KLog.e("数据格式出现错误===========================================================");
            }
        }
        return list;
    }


}
