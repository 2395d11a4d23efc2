/*
 * Describes one state layout identified by a required tag; resource ids default to -1 and isCustom
 * to false.
 */
package com.base.entities.state

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * The field targets put the resource annotations on backing fields; icon also annotates its
 * constructor parameter.
 */
data class StateLayoutEntity(
    val tag: String,
    @field:LayoutRes val layoutResId: Int = -1,
    @field:DrawableRes @param:DrawableRes val icon: Int = -1,
    @field:StringRes val title: Int = -1,
    @field:StringRes val desc: Int = -1,
    @field:StringRes val buttonTitle: Int = -1,
    @field:DrawableRes val iconLeft: Int = -1,
    @field:DrawableRes val iconTop: Int = -1,
    @field:DrawableRes val iconRight: Int = -1,
    @field:DrawableRes val iconBottom: Int = -1,
    val isCustom: Boolean = false,
)
