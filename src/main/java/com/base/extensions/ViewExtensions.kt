/*
 * Visibility helpers set a view to VISIBLE, INVISIBLE or GONE and can first start a delayed
 * transition on the root view so the change animates. The ViewExtensions object gives Java callers
 * static, null-tolerant forms of these and of binding creation. The other helpers inflate views or
 * bindings without attaching them, or draw a view into a bitmap.
 */
package com.base.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.base.view.stateview.StateView

fun View.visible(withTransition: Boolean = false) {
    if (withTransition) {
        // Must begin before the visibility changes, because the delayed transition records the
        // current state and animates what changes after it.
        makeTransition()
    }
    visibility = View.VISIBLE
}

fun View.invisible(withTransition: Boolean = false) {
    if (withTransition) {
        makeTransition()
    }
    visibility = View.INVISIBLE
}

fun View.gone(withTransition: Boolean = false) {
    if (withTransition) {
        makeTransition()
    }
    visibility = View.GONE
}

// Called as ViewExtensions.x from the generated bindings (Java) and from Kotlin.
object ViewExtensions {
@JvmStatic
fun setVisibilityView(v: View, isShow: Boolean?, isWithTransition: Boolean? = false) {
    // A null isShow leaves visibility untouched; a null transition flag counts as false.
    if (isShow != null) {
        if (isShow)
            v.visible(isWithTransition ?: false)
        else
            v.gone(isWithTransition ?: false)
    }
}

@JvmStatic
fun setInvisibleView(v: View, isShow: Boolean?, isWithTransition: Boolean? = false) {
    if (isShow != null) {
        if (isShow)
            v.visible(isWithTransition ?: false)
        else
            v.invisible(isWithTransition ?: false)
    }
}

@JvmStatic
fun createBinding(parent: ViewGroup, layoutRes: Int): ViewDataBinding = parent.createBinding(layoutRes)

@JvmStatic
@JvmName("createTypedBinding")
fun <T : ViewDataBinding> createBinding(parent: ViewGroup, layoutRes: Int): T = parent.createBinding<T>(layoutRes)

@JvmStatic
fun setDisplayState(v: StateView, state: String?) {
    // A null state leaves the StateView as it is.
    if (state != null) v.displayState(state)
}
}

fun View.makeTransition(transition: Transition? = null) {
    // Casts rootView to ViewGroup; a null transition uses the framework's default.
    TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
}


fun View.hasVisibility(visibility: Int): Boolean {
    return this.visibility == visibility
}

fun View.toBitmap(): Bitmap {
    // Needs a laid-out view, since createBitmap throws when width or height is zero.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun ViewGroup.inflate(layoutRes: Int): View {
    // The parent supplies layout params, but attachToRoot is false, so the caller adds the view.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun Context.inflate(layout_id: Int): View {
    // With no parent, the root's layout attributes are not applied.
    return LayoutInflater.from(this).inflate(layout_id, null)
}

fun ViewGroup.createBinding(layoutRes: Int): ViewDataBinding {
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, false)
}

// The same with the binding type named, as createBinding<T>(layoutRes).
@JvmName("createTypedBinding")
fun <T : ViewDataBinding> ViewGroup.createBinding(layoutRes: Int): T = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, false)

