package p382f.p448g.p449a;

import androidx.annotation.NonNull;

import p382f.p448g.p449a.p452j.Sticker;

/**
 * What a StickerView reports. Each callback runs on the UI thread, from the view's own calls or
 * touches.
 */
public interface OnStickerOperationListener {

    /** A sticker was put on the view with addSticker or addStickerWithOptions. */
    void onStickerAdded(@NonNull Sticker sticker);

    /** A touch went down on a sticker; it is now the view's selected sticker. */
    void onStickerTouchedDown(@NonNull Sticker sticker);

    /** A tap (down and up without moving) on a sticker. */
    void onStickerClicked(@NonNull Sticker sticker);

    /** Two taps on the same sticker within the double-tap timeout. */
    void onStickerDoubleTapped(@NonNull Sticker sticker);

    /** During a drag: the sticker has moved by (dx, dy) since the touch went down. */
    void onStickerDragged(@NonNull Sticker sticker, float dx, float dy);

    /** A drag that moved the sticker ended. */
    void onStickerDragFinished(@NonNull Sticker sticker);

    /** A two-finger gesture that scaled or rotated the sticker ended. */
    void onStickerChanged(@NonNull Sticker sticker);

    /** The delete icon of the selected sticker was tapped; the view does not remove it itself. */
    void onStickerDeleted(@NonNull Sticker sticker);

    /** A touch went down where no visible sticker (nor the delete icon) is. */
    void onTouchDownWithNoSticker();
}
