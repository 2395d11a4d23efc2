/*
 * Single text colour, defaulting to the black colour resource at construction.
 */
package app.typographic.typographic.state.entities

import app.typographic.typographic.R
import com.base.utils.ResourceUtils

data class ColorText(var color: Int = ResourceUtils.getColorResource(R.color.black)) :
    StateTextColor()
