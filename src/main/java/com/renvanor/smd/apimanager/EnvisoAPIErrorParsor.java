/*
 * Reads the first entry of an error body's errors array so callers can report its message and
 * code.
 */
package com.renvanor.smd.apimanager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvisoAPIErrorParsor {

    public JSONObject error;

    /**
     * Throws JSONException when the text is not JSON or lacks a non-empty errors array; before
     * init, getMessage returns empty text and getCode returns 0.
     */
    public EnvisoAPIErrorParsor init(String errorMessage) throws JSONException {
        JSONObject jsonObject = new JSONObject(errorMessage);
        JSONArray errors = jsonObject.getJSONArray("errors");
        error = errors.getJSONObject(0);
        return this;
    }

    public String getMessage() throws JSONException {
        if(error != null) {
            return error.getString("message");
        } else {
            return "";
        }
    }

    public int getCode() throws JSONException {
        if(error != null) {
            return error.getInt("code");
        } else {
            return 0;
        }
    }
}
