/*
 * Callback for a click on a state view, passed the view and an error message string.
 */
package com.base.listener;

import android.view.View;

public interface StateListener {
    void onStateClicked(View view, String errorMsg);
}
