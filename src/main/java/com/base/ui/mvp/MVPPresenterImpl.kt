/*
 * Base presenter keeping its view in mView; detach is an empty override point.
 */
package com.base.ui.mvp

open class MVPPresenterImpl<V : MVPView>(val mView: V) : MVPPresenter<V> {
    override fun detach() {
    }
}
