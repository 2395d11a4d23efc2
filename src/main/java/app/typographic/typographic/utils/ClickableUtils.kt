/*
 * Disables the view and gives runDelay, with 300, a callback that enables it again, so repeated
 * taps are ignored until the callback runs.
 */
package app.typographic.typographic.utils

import android.view.View
import com.base.helper.ui.runDelay

object ClickableUtils {
    @JvmStatic
    fun debounceClick(target: View) {
        target.isEnabled = false
        runDelay(ViewEnabler(target), 300)
    }

    private class ViewEnabler(private val view: View) : () -> Unit {
        override fun invoke() {
            view.isEnabled = true
        }
    }
}
