/*
 * Shows one state at a time by flipping between child views built from the shared StateBuilder.
 * Construction runs applyState, which adds one child per builder state, tags it with the state's
 * tag, styles it from the builder's shared title, description, button and global settings, and
 * then shows the default state. displayState later selects a child by case-insensitive tag match,
 * with the default tag routed to showDefaultState instead. Taps on a child's state_button are
 * reported to the listener together with the state shown at tap time.
 */
package com.base.view.stateview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatImageView

import app.typographic.typographic.R

import com.base.entities.state.StateGlobalEntity
import com.base.entities.state.StateTextEntity
import com.base.extensions.gone
import com.base.extensions.inflate
import com.base.extensions.visible
import com.base.listener.StateListener
import com.base.utils.LogUtils
import com.base.utils.ResourceUtils
import com.base.view.textview.ITextView

class StateView : ViewFlipper {

    /**
     * Read once, in applyState during construction; later builder changes do not alter an existing
     * view.
     */
    private var mStateBuilder = StateBuilder.instance

    private var mListener: StateListener? = null

    /**
     * Starts empty, so displayState("") returns at once without changing the shown child.
     */
    private var currentState: String = ""

    private var defaultState: String = ""

    constructor(context: Context?) : super(context) {
        applyState()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyState()
    }

    private fun addClickStateButton(view: View) {
        // mListener and currentState are read when the tap happens, so a listener set after
        // construction still gets clicks, and the reported state is the current one rather than
        // this view's tag.
        view.findViewById<View>(R.id.state_button)?.setOnClickListener {
            mListener?.onStateClicked(view, currentState)
        }
    }

    private fun applyButtonStyle(v: View, b: Button) {
        val button = mStateBuilder.getStateButton()

        // The background resource is applied after the color, so when both are set the resource
        // replaces the color.
        if (ResourceUtils.hasResource(button.backgroundColor)) {
            b.setBackgroundColor(ResourceUtils.getColorResource(button.backgroundColor))
        }

        if (ResourceUtils.hasResource(button.backgroundResource)) {
            b.setBackgroundResource(button.backgroundResource)
        }

        if (ResourceUtils.hasResource(button.textColor)) {
            b.setTextColor(ResourceUtils.getColorResource(button.textColor))
        }

        if (ResourceUtils.hasResource(button.textSize)) {
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenResource(button.textSize))
        }

        if (ResourceUtils.hasResource(button.fontFamily)) {
            b.typeface = ResourceUtils.getFontResource(button.fontFamily)
        }

        // Clearing the transformation method removes any all-caps transformation that the button's
        // style applies.
        if (!button.textAllCase) {
            b.transformationMethod = null
        }
    }

    private fun applyGlobal(v: View, icon: ImageView, intent: StateGlobalEntity) {
        if (ResourceUtils.hasResource(intent.backgroundColor)) {
            v.setBackgroundColor(ResourceUtils.getColorResource(intent.backgroundColor))
        }

        if (ResourceUtils.hasResource(intent.background)) {
            v.setBackgroundResource(intent.background)
        }

        // iconSize holds dimen resource ids, converted to pixel sizes here; null leaves the
        // layout's own icon size.
        intent.iconSize?.let {
            icon.layoutParams.width = ResourceUtils.getDimenPixelOffsetResource(it.first)
            icon.layoutParams.height = ResourceUtils.getDimenPixelOffsetResource(it.second)
        }
    }

    private fun applyState() {
        mStateBuilder.getStates().forEach { item ->
            if (item.isCustom) {
                val customView = inflate(item.layoutResId)
                customView.tag = item.tag
                addClickStateButton(customView)

                // Appending at childCount keeps the children in the builder's order.
                val index = childCount
                addView(customView, index)

            } else {
                // Every non-custom state shares the state_custom layout, which must contain
                // state_title, state_description, state_icon and state_button.
                val v = inflate(R.layout.state_custom)
                v.tag = item.tag

                val title: ITextView = v.findViewById(R.id.state_title)
                applyText(title, mStateBuilder.getStateTitle())

                val description: ITextView = v.findViewById(R.id.state_description)
                applyText(description, mStateBuilder.getStateDesc())

                val icon: AppCompatImageView = v.findViewById(R.id.state_icon)
                applyGlobal(v, icon, mStateBuilder.getStateGlobal())

                val b: Button = v.findViewById(R.id.state_button)
                applyButtonStyle(v, b)

                addClickStateButton(v)

                val index = childCount
                addView(v, index)
            }
        }

        // Copied after the children are added so showDefaultState can use it straight away.
        defaultState = mStateBuilder.defaultState

        showDefaultState()
    }

    private fun applyText(text: TextView, intent: StateTextEntity) {
        // When hasResource rejects intent.text, the view is set to gone, so an unset title or
        // description takes no space.
        if (ResourceUtils.hasResource(intent.text)) {
            text.visible()

            if (ResourceUtils.hasResource(intent.textColor)) {
                text.setTextColor(ResourceUtils.getColorResource(intent.textColor))
            }

            if (ResourceUtils.hasResource(intent.textSize)) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenResource(intent.textSize))
            }

            // style is applied before fontFamily, so a set font replaces the typeface that was
            // just styled.
            if (intent.style != NO_ID) {
                text.setTypeface(text.typeface, intent.style)
            }

            if (ResourceUtils.hasResource(intent.fontFamily)) {
                text.typeface = ResourceUtils.getFontResource(intent.fontFamily)
            }

            text.text = ResourceUtils.getStringResource(intent.text)
        } else {
            text.gone()
        }
    }

    fun displayState(state: String) {
        // Case-insensitive: switching from "empty" to "EMPTY" does nothing.
        if (state.equals(currentState, true)) {
            return
        }

        LogUtils.log("StateView: display state---> $state")

        // Updated before the search, so it changes even when no child's tag matches and the shown
        // child stays as it was.
        currentState = state

        // The default tag never goes through the tag search below, even if a builder state carries
        // that tag.
        if (state.equals(defaultState, true)) {
            showDefaultState()
            return
        }

        val count = childCount
        if (count <= 0) return

        var i = 0
        while (i < count) {
            val v = getChildAt(i)

            // The first child with a matching tag wins when tags repeat.
            if (v.tag != null && v.tag.toString().equals(state, true)) {

                displayedChild = i
                break
            }
            i++
        }
    }

    fun setStateClickListener(listener: StateListener) {
        mListener = listener
    }

    // The default state is the first child without a tag, i.e. not one of the builder's states
    fun showDefaultState() {
        // Children added by applyState always carry a tag, so only an untagged child added some
        // other way can be selected here; if there is none, the shown child is unchanged.
        if (defaultState.isNotEmpty()) {
            val count = childCount
            if (count > 0) {
                var i = 0

                while (i < count) {
                    val v = getChildAt(i)

                    if (v.tag == null) {
                        LogUtils.log("show default state")

                        displayedChild = i
                        break
                    }
                    i++
                }
            }
        }
    }
}
