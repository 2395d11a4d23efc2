/*
 * Fragment form of BindActivity. The ViewModel is obtained in onCreate, and onCreateView inflates
 * the binding with the ViewModel and the fragment as variables. onViewReady receives the binding
 * from onViewCreated. The binding is cleared in onDestroyView, so it lives only as long as the
 * fragment's view, while the ViewModel lives with the fragment.
 */
package com.base.ui.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.base.p047ui.ForegroundBaseFragment

abstract class BindFragment<VM : BindViewModel>(private val layoutResId: Int, private val clazzViewModel: Class<VM>) : ForegroundBaseFragment() {
    // Read as viewModel or getViewModel(); the JVM name keeps the two apart.
    @get:JvmName("viewModel")
    lateinit var viewModel: VM
    fun getViewModel(): VM = viewModel
    private var viewDataBinding: ViewDataBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so viewModel is set by the time the binding needs it.
        viewModel = ViewModelProviders.of(this).get(clazzViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        val binder: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binder.lifecycleOwner = this
        // variable ids from the generated BR class
        binder.setVariable(18, viewModel)
        binder.setVariable(9, this)
        viewDataBinding = binder
        return viewDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDataBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView has set it and onDestroyView has not run yet.
        onViewReady(viewDataBinding!!, savedInstanceState)
    }

    abstract fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?)
}
