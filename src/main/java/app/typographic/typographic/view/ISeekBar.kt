/*
 * Applies the app's seekbar track and thumb drawables. The init block runs after the superclass
 * constructor has read the XML attributes, so these replace any progressDrawable or thumb set in
 * XML.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import app.typographic.typographic.R

import com.base.utils.ResourceUtils

class ISeekBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
  init {
    progressDrawable = ResourceUtils.getDrawableResource(R.drawable.seekbar_style)
    thumb = ResourceUtils.getDrawableResource(R.drawable.seekbar_thumb)
  }
}
