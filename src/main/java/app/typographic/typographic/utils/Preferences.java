/*
 * Static helpers that read and write flags and a counter in one private SharedPreferences file
 * named by TYPOGRAPHIC, plus one network check. Each getter opens the file anew and returns a
 * default when the key is absent: false for most flags, true for the first-time flag, 0 for the
 * counter. Setters write through an editor and call apply, which updates the in-memory copy at
 * once and saves to disk in the background, so a getter called right after sees the new value. The
 * network check reads ConnectivityManager and touches no stored state.
 */
package app.typographic.typographic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Preferences {

    /**
     * Name of the preferences file used by every stored value here; changing it makes all getters
     * read from a different, empty file.
     */
    private static final String TYPOGRAPHIC = "TYPOGRAPHIC";

    public static boolean isPremium(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        // An absent key reads as false, so a new install starts non-premium.
        return sp.getBoolean("is_premium_2", false);
    }

    public static void setPremium(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_premium_2", isPremium);
        editor.apply();
    }

    public static boolean isRated(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        return sp.getBoolean("is_rated_2", false);
    }

    public static void setRated(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_rated_2", isPremium);
        editor.apply();
    }

    public static boolean isNeverShare(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        return sp.getBoolean("is_share_2", false);
    }

    public static void setNeverShare(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_share_2", isPremium);
        editor.apply();
    }

    public static boolean isNeverNotice(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        return sp.getBoolean("is_notice_2", false);
    }

    public static void setNeverNotice(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_notice_2", isPremium);
        editor.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // turns that case into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    public static boolean isFirstTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads as first time until setNotFirstTime stores
        // false.
        return sp.getBoolean("is_first_time", true);
    }

    public static void setNotFirstTime(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stores the argument as given: passing true keeps the first-time state.
        editor.putBoolean("is_first_time", isPremium);
        editor.apply();
    }

    public static void decreaseChancesAvailable(Context context, int chance) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Reads the current count and writes it minus one; e.g. a stored 3 becomes 2, and with no
        // stored count the default 0 becomes -1.
        editor.putInt("chances", getChancesAvailable(context) - 1);
        editor.apply();
    }

    public static void increaseChancesAvailable(Context context, int chance) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Same read-then-write as the decrease, adding one: 2 becomes 3.
        editor.putInt("chances", getChancesAvailable(context) + 1);
        editor.apply();
    }

    public static int getChancesAvailable(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        // Starts at 0 when the key has never been written.
        return sp.getInt("chances", 0);
    }


    public static boolean isPermissionAllowed(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        return sp.getBoolean("is_permission_allowed", false);
    }

    public static void setPermissionAllowed(Context context, boolean isPremium) {
        SharedPreferences sp = context.getSharedPreferences(TYPOGRAPHIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_permission_allowed", isPremium);
        editor.apply();
    }
}
