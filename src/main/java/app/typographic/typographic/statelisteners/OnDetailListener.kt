/*
 * Adds show, hide and refresh detail callbacks to OnDialogListener.
 */
package app.typographic.typographic.statelisteners

import com.base.listener.OnDialogListener

interface OnDetailListener : OnDialogListener {
    fun showDetail()
    fun hideDetail()
    fun refreshDetail()
}
