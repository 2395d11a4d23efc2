/*
 * Persists properties as strings in one private SharedPreferences file, which the constructor
 * opens once.
 */
package com.module.blytics;

import android.content.Context;
import android.content.SharedPreferences;

class PropertiesRepositoryImpl implements PropertiesRepository {
    private final SharedPreferences preferences;

    public PropertiesRepositoryImpl(Context context) {
        this.preferences = context.getSharedPreferences("com.addtextapp.blytics.properties.global", Context.MODE_PRIVATE);
    }

    @Override
    public String getProperty(String key, String _default) {
        return preferences.getString(key, _default);
    }

    @Override
    public <T> void setProperty(String key, T value) {
        // Writes go under the key with "blytics_user." in front, while getProperty reads the key
        // unchanged, so reading a value back needs the prefixed key.
        saveProperty("blytics_user." + key, value);
    }

    public <T> void saveProperty(String key, T value) {
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

}
