/*
 * Frame state identified by an id and file path; its drawable is transient, so it is not
 * serialized.
 */
package app.typographic.typographic.state.entities

import android.graphics.drawable.Drawable
import kotlin.jvm.Transient

data class StateBackgroundFrame(
    val id: String,
    var filePath: String,
) {

    @Transient
    var drawable: Drawable? = null

}
