/*
 * Callback invoked on relaunch with whether the positive button was chosen.
 */
package com.module.premiumhelper.ui.relaunch;

public interface OnRelaunchListener {
    void onRelaunch(boolean isPositiveButton);
}
