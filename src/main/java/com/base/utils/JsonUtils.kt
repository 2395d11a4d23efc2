/*
 * Checks whether a non-empty string parses as a JSON object or, failing that, a JSON array.
 */
package com.base.utils

import android.text.TextUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonUtils {
    companion object {
        fun isJSONValid(jsonText: String): Boolean {
            if (TextUtils.isEmpty(jsonText)) {
                return false
            }
            try {
                // Only a JSONException here leads to the array attempt, so "[1]" passes through
                // the array branch and "5" fails both.
                JSONObject(jsonText)
            } catch (ex: JSONException) {
                try {
                    JSONArray(jsonText)
                } catch (ex1: JSONException) {
                    return false
                }
            }
            return true
        }
    }
}
