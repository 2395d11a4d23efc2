/*
 * ViewModel base that hands subclasses the application object from BaseApp.Companion.getInstance
 * instead of storing a Context.
 */
package com.base.ui.mvvm;

import androidx.lifecycle.ViewModel;

import com.base.BaseApp;

public abstract class BindViewModel extends ViewModel {
    public final BaseApp getBaseContext() {
        return BaseApp.Companion.getInstance();
    }
}
