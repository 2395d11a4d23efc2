/*
 * Defines the contract for a collage that places drawables into the pieces of a CollageLayout,
 * draws them onto a Canvas, and tracks selection, padding, radius and spacing. CollageDefaults
 * holds static helpers that fill in a default for the boolean argument before delegating to
 * setCollagePadding2 or setCollageRadius2 on the given instance. The nested listener interfaces
 * and the MoveMent enum name callbacks and gesture states that implementations may use.
 */
package p382f.p389c.p391c;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.util.List;

public interface Collage {
    final class CollageDefaults {
        // Applies the default value (true) of the second argument when bit 2 of the mask is set.
        public static void setCollagePaddingDefault(Collage collage, float f, boolean z, int i, Object obj) {
            // A non-null trailing object is rejected outright, so these helpers only serve calls
            // that pass null there.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCollagePadding");
            }
            // With i = 2 or i = 3 the passed z is ignored and true is used; with i = 0 the
            // caller's z goes through unchanged.
            if ((i & 2) != 0) {
                z = true;
            }
            collage.setCollagePadding2(f, z);
        }

        // Applies the default value (true) of the second argument when bit 2 of the mask is set.
        public static void setCollageRadiusDefault(Collage collage, float f, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCollageRadius");
            }
            // Same mask rule as the padding helper: i = 2 forces true, i = 0 keeps z.
            if ((i & 2) != 0) {
                z = true;
            }
            collage.setCollageRadius2(f, z);
        }
    }

    void applyCollageLayout(CollageLayout collageLayout);

    void clearSelection();

    void draw(Canvas canvas);

    List<CollagePiece> getCollageGrids();

    float getCollagePadding();

    float getCollageRadius();

    void setCollageImages(List<Drawable> list, List<String> list2);

    void setCollageImagesWithMatrices(List<Drawable> list, List<String> list2, List<Matrix> list3);

    void setCollagePadding2(float f, boolean z);

    void setCollageRadius2(float f, boolean z);

    void setCollageSpacing(float f);

    void setLayout(CollageLayout collageLayout);

    void setPrevHandlingQueShotGrid(CollagePiece collagePiece);

    void setSelectedPiece(CollagePiece collagePiece);

    void swapPieces();

    void replacePiece(Drawable drawable, String path);

    interface OnCollageChangedListener {
        void onChanged2();
    }

    interface OnCollageClickListener {
        void onClick2();
    }

    interface OnPieceChangedListener {
        void onPieceChanged(CollagePiece collagePiece, int i);
    }

    enum MoveMent {
        NONE,
        DRAG,
        ZOOM,
        MOVE,
        SWAP
    }
}
