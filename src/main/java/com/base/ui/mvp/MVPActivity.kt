/*
 * Base activity for MVP screens: it sets the layout when one is given and creates the presenter.
 * It then runs the view hooks with the launch extras and detaches the presenter on destroy.
 */
package com.base.ui.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.content.Context

abstract class MVPActivity<V : MVPView, P : MVPPresenter<V>>(private val layoutResId: Int = -1) : AppCompatActivity(), MVPView {
    lateinit var mPresenter: P

    override fun context(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of -1 means no layout, and the subclass sets its content itself.
        if (layoutResId > 0)
            setContentView(layoutResId)
        // The presenter is created before onViewReady, so the hooks can use mPresenter.
        mPresenter = initPresenter()
        val bundle = intent?.extras
        onViewReady(bundle)
        onListener()
    }

    abstract fun initPresenter(): P

    override fun onDestroy() {
        mPresenter.detach()
        super.onDestroy()
    }
}
