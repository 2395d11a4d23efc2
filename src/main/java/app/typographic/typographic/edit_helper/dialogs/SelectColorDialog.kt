/*
 * Wraps the library's color picker dialog. show builds and displays a picker with a brightness
 * slider but no alpha slider. The confirm button reports the picked color as an int to the
 * callback. Cancel uses one shared listener that only dismisses the picker.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import app.typographic.typographic.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class SelectColorDialog(private val context: Context,
                        private val actionColorSelected: (Int) -> Unit) {

    fun show() {
        ColorPickerDialog.Builder(context).run {
            setTitle(R.string.select_custom_color)
            setPositiveButton(app.typographic.typographic.R.string.confirm, ColorSelectListener())
            setNegativeButton(R.string.cancel, SelectColorConfirmListener.instance)
            attachAlphaSlideBar(false)
            attachBrightnessSlideBar(true)
            setBottomSpace(12)
            show()
        }
    }

    inner class ColorSelectListener : ColorEnvelopeListener {
        override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
            // If the envelope is missing, the callback gets black, so it always receives some
            // color.
            actionColorSelected.invoke(envelope?.color ?: Color.BLACK)
        }
    }

    private object SelectColorConfirmListener {
        /**
         * This is a function reference to the static dismissDialog. It is built once, when the
         * object is first used, and is shared by every picker.
         */
        val instance = DialogInterface.OnClickListener(::dismissDialog)
    }

    companion object {
        @JvmStatic
        fun dismissDialog(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }
    }
}
