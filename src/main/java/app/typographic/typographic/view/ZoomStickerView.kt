package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet

import p382f.p448g.p449a.StickerView

/**
 * The creator's sticker canvas (id d1 in activity_creator), inside the zoomable layout. Its size
 * follows the background through BindingAdapter.bindStickerViewSize.
 */
class ZoomStickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : StickerView(context, attrs, defStyleAttr)
