/*
 * Presenter contract typed by its view, with detach as the teardown call.
 */
package com.base.ui.mvp;

public interface MVPPresenter<V> {
    void detach();
}
