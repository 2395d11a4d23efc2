/*
 * Gives a ViewModel of type T scoped to the activity; Java sees this top-level function in class
 * ViewModelHelper.
 */
@file:JvmName("ViewModelHelper")

package com.base.helper.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> getViewModelFromActivity(activity: FragmentActivity): T {
    return ViewModelProviders.of(activity).get(T::class.java)
}
