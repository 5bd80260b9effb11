/*
 * Wraps org.json reads and writes so that callers get defaults instead of JSON nulls and never
 * handle JSONException. The optString variants map a missing or JSON-null key to "" or the given
 * default, and optFloat parses that text into a BigDecimal. Each put overload returns the object
 * on success, or null when the put throws.
 */
package com.brirovo.utilities;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static String optString(JSONObject object, String key) {
        // isNull is checked first because optString on a JSONObject.NULL value would return the
        // text "null".
        return object.isNull(key) ? "" : object.optString(key);
    }

    public static String optString(JSONObject object, String key, String def) {
        return object.isNull(key) ? def : object.optString(key, def);
    }

    public static BigDecimal optFloat(JSONObject object, String key) {
        BigDecimal result;

        try {
            // Example: "12.50" gives 12.50. A missing key, or text such as "abc", fails to parse,
            // so the result falls back to zero.
            result = new BigDecimal(optString(object, key));
        } catch (NumberFormatException e) {
            result = new BigDecimal(0);
        }

        return result;
    }

    public static JSONObject put(JSONObject object, String name, int value) {
        JSONObject result = null;

        try {
            result = object.put(name, value);
        } catch (JSONException e) {
        }

        return result;
    }

    public static JSONObject put(JSONObject object, String name, long value) {
        JSONObject result = null;

        try {
            result = object.put(name, value);
        } catch (JSONException e) {
        }

        return result;
    }

    public static JSONObject put(JSONObject object, String name, Object value) {
        JSONObject result = null;

        try {
            // For the two token keys, a null or empty value leaves the key out and the method
            // returns null. Every other key stores "" in place of a null value.
            if (name.equalsIgnoreCase("fbToken") ||  name.equalsIgnoreCase("twitterToken")) {
                  if (value != null && !"".equals(value))
                   result = object.put(name, value);
            } else {
                result = (value != null ? object.put(name, value) : object.put(name, ""));
            }
        } catch (JSONException e) {
        }

        return result;
    }

    public static JSONObject put(JSONObject object, String name, boolean value) {
        JSONObject result = null;

        try {
            result = object.put(name, value);
        } catch (JSONException e) {
        }

        return result;
    }

    public static JSONObject put(JSONObject object, String name, double value) {
        JSONObject result = null;

        try {
            result = object.put(name, value);
        } catch (JSONException e) {
        }

        return result;
    }
}
