package com.cynevel.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose put needs no try/catch; toString keeps the keys in the order they were put.
 */
public class KJSONObject extends JSONObject {

    public static KJSONObject createJsonObject() {
        return new KJSONObject();
    }

    @Override
    public KJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
