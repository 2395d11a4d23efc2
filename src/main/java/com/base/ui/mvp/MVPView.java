/*
 * View contract exposing a Context, a ready callback that receives saved state, and listener
 * setup.
 */
package com.base.ui.mvp;

import android.content.Context;
import android.os.Bundle;

public interface MVPView {
    Context context();

    void onViewReady(Bundle savedInstanceState);

    void onListener();
}
