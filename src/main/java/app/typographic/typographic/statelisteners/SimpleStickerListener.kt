package app.typographic.typographic.statelisteners

import p382f.p448g.p449a.OnStickerOperationListener
import p382f.p448g.p449a.p452j.Sticker

/**
 * Gives empty bodies for the sticker click and drag callbacks, so subclasses implement only what
 * else the interface requires.
 */
abstract class SimpleStickerListener : OnStickerOperationListener {
    override fun onStickerClicked(sticker: Sticker) {}
    override fun onStickerDragged(sticker: Sticker, x: Float, y: Float) {}
}
