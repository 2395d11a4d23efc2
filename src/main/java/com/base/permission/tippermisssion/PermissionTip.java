/*
 * Per-permission contract: its name, a pair of message strings, a check, and a request started
 * from an Activity with a request code.
 */
package com.base.permission.tippermisssion;

import android.app.Activity;

import kotlin.Pair;

public interface PermissionTip {

    String getPermission();

    Pair<String, String> getMessage();

    void requestPermission(Activity act, int requestCode);

    boolean hasPermission();
}
