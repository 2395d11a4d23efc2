/*
 * Schedules a runnable for the view's next animation frame through View.postOnAnimation.
 */
package com.callaro.layout.zoomablelayout.internal;

import android.view.View;

class Compat {
    public static void post(View view, Runnable runnable) {
        postOnAnimation(view, runnable);
    }

    private static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
