/*
 * Collects, in one shared lazily created instance, the states and styles that StateView reads when
 * it is constructed. Each addState call appends a state that is either a custom layout or a set of
 * four drawable ids, while title, description, button and background styling are single objects
 * shared by every state. Setters store resource ids only and return the builder so calls chain;
 * StateView resolves them. Configuration has to be finished before a StateView is created, since
 * the view reads the builder once, in its constructor.
 */
package com.base.view.stateview

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.base.entities.state.StateButtonEntity
import com.base.entities.state.StateGlobalEntity
import com.base.entities.state.StateLayoutEntity
import com.base.entities.state.StateTextEntity

class StateBuilder {

    companion object {
        /**
         * Every caller, including each StateView, gets this same builder, so all state views share
         * its states and styles.
         */
        val instance: StateBuilder by lazy { StateBuilder() }
    }

    /**
     * Appended in call order and never cleared; StateView adds one child per entry in this order,
     * and duplicate tags are kept.
     */
    private val states: MutableList<StateLayoutEntity> = mutableListOf()

    private val stateButton: StateButtonEntity = StateButtonEntity()

    private val stateTitle: StateTextEntity = StateTextEntity()

    private val stateDesc: StateTextEntity = StateTextEntity()

    private val stateGlobal: StateGlobalEntity = StateGlobalEntity()

    /**
     * Tag that StateView treats as its default state; while it is empty, showDefaultState does
     * nothing.
     */
    var defaultState: String = ""

    /**
     * Returns the live list, not a copy, so changes made through it affect StateViews created
     * later.
     */
    fun getStates(): MutableList<StateLayoutEntity> {
        return states
    }

    fun getStateButton(): StateButtonEntity {
        return stateButton
    }

    fun getStateTitle(): StateTextEntity {
        return stateTitle
    }

    fun getStateDesc(): StateTextEntity {
        return stateDesc
    }

    fun getStateGlobal(): StateGlobalEntity {
        return stateGlobal
    }

    /**
     * Custom state: StateView inflates layoutResId as is and wires a click only if that layout has
     * a view with id state_button.
     */
    fun addState(tag: String, @LayoutRes layoutResId: Int): StateBuilder {
        states.add(StateLayoutEntity(tag = tag, layoutResId = layoutResId, isCustom = true))
        return this
    }

    /**
     * Icon state: stored with isCustom false, so StateView builds it from its shared layout with
     * the shared title, description, button and global styles.
     */
    fun addState(tag: String, @DrawableRes left: Int, @DrawableRes top: Int,
                 @DrawableRes right: Int, @DrawableRes bottom: Int): StateBuilder {
        states.add(StateLayoutEntity(tag = tag, iconLeft = left, iconTop = top, iconRight = right, iconBottom = bottom, isCustom = false))
        return this
    }

    fun defaultState(state: String): StateBuilder {
        defaultState = state
        return this
    }

    fun setBackground(@DrawableRes resId: Int): StateBuilder {
        stateGlobal.background = resId
        return this
    }

    fun setBackgroundColor(@ColorRes resId: Int): StateBuilder {
        stateGlobal.backgroundColor = resId
        return this
    }

    fun setButtonBackground(@DrawableRes resId: Int): StateBuilder {
        stateButton.backgroundResource = resId
        return this
    }

    fun setButtonBackgroundColor(@ColorRes color: Int): StateBuilder {
        stateButton.backgroundColor = color
        return this
    }

    fun setButtonTextAllCase(isAllCase: Boolean): StateBuilder {
        stateButton.textAllCase = isAllCase
        return this
    }

    fun setButtonTextColor(@ColorRes color: Int): StateBuilder {
        stateButton.textColor = color
        return this
    }

    fun setButtonTextSize(@DimenRes size: Int): StateBuilder {
        stateButton.textSize = size
        return this
    }

    fun setIconSize(@DimenRes width: Int, @DimenRes height: Int): StateBuilder {
        stateGlobal.iconSize = Pair(width, height)
        return this
    }

    /**
     * Square icon: setIconSize(R.dimen.x) stores Pair(x, x).
     */
    fun setIconSize(@DimenRes size: Int): StateBuilder {
        stateGlobal.iconSize = Pair(size, size)
        return this
    }

    /**
     * Sets the description text; the title text goes through setTitleText.
     */
    fun setText(@StringRes resId: Int): StateBuilder {
        stateDesc.text = resId
        return this
    }

    fun setTextColor(@ColorRes color: Int): StateBuilder {
        stateDesc.textColor = color
        return this
    }

    fun setTextFont(@FontRes fontResId: Int): StateBuilder {
        stateDesc.fontFamily = fontResId
        return this
    }

    fun setTextSize(@DimenRes size: Int): StateBuilder {
        stateDesc.textSize = size
        return this
    }

    /**
     * Typeface style constant handed to setTypeface; StateView skips it while it equals
     * View.NO_ID.
     */
    fun setTextStyle(style: Int): StateBuilder {
        stateDesc.style = style
        return this
    }

    fun setTitleColor(@ColorRes color: Int): StateBuilder {
        stateTitle.textColor = color
        return this
    }

    fun setTitleFont(@FontRes fontResId: Int): StateBuilder {
        stateTitle.fontFamily = fontResId
        return this
    }

    fun setTitleSize(@DimenRes size: Int): StateBuilder {
        stateTitle.textSize = size
        return this
    }

    fun setTitleStyle(style: Int): StateBuilder {
        stateTitle.style = style
        return this
    }

    fun setTitleText(@StringRes resId: Int): StateBuilder {
        stateTitle.text = resId
        return this
    }
}
