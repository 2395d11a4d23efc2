/*
 * Fragment counterpart of MVPActivity. onCreateView creates the presenter, inflates the layout
 * into mRoot when there is both a layout id and a container, and calls onViewReady with the
 * arguments. The presenter is detached in onDestroyView, so a new one is created each time the
 * view is.
 */
package com.base.ui.mvp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.base.extensions.inflate

abstract class MVPFragment<V : MVPView, P : MVPPresenter<V>>(private val layoutResId: Int = -1) : Fragment(), MVPView {
    lateinit var mPresenter: P
    lateinit var mRoot: View

    override fun context(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPresenter = initPresenter()
        // Without a container or a layout id no view is returned, and then onViewCreated, and with
        // it onListener, does not run.
        if (layoutResId > 0 && container != null) {
            mRoot = container.inflate(layoutResId)
            onViewReady(arguments)
            return mRoot
        }
        onViewReady(arguments)
        return null
    }

    abstract fun initPresenter(): P

    override fun onDestroyView() {
        mPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onListener()
    }
}
