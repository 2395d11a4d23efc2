package app.typographic.typographic.provider

import android.content.Context
import android.graphics.Bitmap
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import p382f.p448g.p449a.p452j.Sticker

/**
 * A picture (gallery photo, sticker, emoji or ornament) ready to be put on the canvas as a bitmap
 * sticker. isResizeMode scales it down to fit the canvas when it is added.
 */
class StickerProvider(
    val isGif: Boolean,
    val isResizeMode: Boolean,
    val path: String,
    val isMoveWide: Boolean,
    val bitmap: Bitmap
) {
    fun createSticker(context: Context): Sticker = IBitmapSticker.create(path, false, bitmap)
}
