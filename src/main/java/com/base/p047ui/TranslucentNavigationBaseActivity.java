/*
 * Activity base that, on its first onStart, marks the subclass's visible content view to fit
 * system windows. The flag is set even when that view is null, so a later onStart never retries.
 */
package com.base.p047ui;

import android.view.View;

public abstract class TranslucentNavigationBaseActivity extends ForegroundBaseActivity {
    private boolean hasSetFitSystemWindows;

    public abstract View getVisibleContentView();

    @Override
    public void onStart() {
        super.onStart();
        if (!hasSetFitSystemWindows) {
            View visibleContentView = getVisibleContentView();
            if (visibleContentView != null) {
                visibleContentView.setFitsSystemWindows(true);
            }
            this.hasSetFitSystemWindows = true;
        }
    }
}
