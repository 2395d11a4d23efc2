/*
 * Base data-binding activity. onCreate gets a ViewModel of clazzViewModel scoped to this activity
 * and sets the layout through DataBindingUtil. It makes the activity the binding's lifecycle
 * owner, binds the ViewModel and the activity as variables, and then calls onViewReady. The
 * binding reference is dropped in onDestroy.
 */
package com.base.ui.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.base.p047ui.TranslucentNavigationBaseActivity

abstract class BindActivity<VM : BindViewModel>(private val layoutResId: Int, private val clazzViewModel: Class<VM>) : TranslucentNavigationBaseActivity() {
    // Read as viewModel or getViewModel(); the JVM name keeps the two apart.
    @get:JvmName("viewModel")
    lateinit var viewModel: VM
    fun getViewModel(): VM = viewModel
    private var binding: ViewDataBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same instance across configuration changes, so state kept in
        // viewModel survives rotation.
        viewModel = ViewModelProviders.of(this).get(clazzViewModel)
        val bindingTemp: ViewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        // With a lifecycle owner set, LiveData expressions in the layout update while the activity
        // is active.
        bindingTemp.lifecycleOwner = this
        // variable ids from the generated BR class
        bindingTemp.setVariable(18, viewModel)
        bindingTemp.setVariable(9, this)
        onViewReady(bindingTemp, savedInstanceState)
        binding = bindingTemp
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    abstract fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?)
}
