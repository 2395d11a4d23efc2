/*
 * Single callback that receives the View that was clicked.
 */
package com.base.extensions;

import android.view.View;

public interface SnackbarExtensions {
    void onViewClicked(View view);
}
