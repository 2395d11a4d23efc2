/*
 * Lines photos up with layout areas in area order. Each open area takes the next photo path,
 * drawable and, when matrices were given, matrix. Each closed area gets an empty path, a blank
 * ShapeDrawable and a null matrix placeholder. This keeps the lists index-aligned with the areas,
 * so photoPaths and pieceDrawables need at least as many entries as there are open areas.
 */
package com.telvivo.utils;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.telvivo.grid.QueShotArea;

import java.util.ArrayList;
import java.util.List;

public class QueShotHelper {
    public static PieceData createPieceData(List<Drawable> pieceDrawables, List<String> photoPaths, List<Matrix> matrices, List<QueShotArea> areas) {
        List<Drawable> drawables = new ArrayList<>();
        List<String> imagePaths = new ArrayList<>();
        List<Matrix> pieceMatrices = new ArrayList<>();

        // With null or empty matrices, the returned matrix list stays empty rather than sized to
        // the areas.
        boolean restoreMatrix = (matrices != null && !matrices.isEmpty());

        int drawableIndex = 0;
        for (QueShotArea area : areas) {
            if (!area.isClosed()) {
                imagePaths.add(photoPaths.get(drawableIndex));
                drawables.add(pieceDrawables.get(drawableIndex));
                if (restoreMatrix && drawableIndex < matrices.size()) {
                    pieceMatrices.add(matrices.get(drawableIndex));
                }
                drawableIndex++;
            } else {
                imagePaths.add("");
                drawables.add(new ShapeDrawable());
                if (restoreMatrix) {
                    pieceMatrices.add(null);
                }
            }
        }
        return new PieceData(drawables, imagePaths, pieceMatrices);
    }


    public static class PieceData {
        public List<Drawable> drawables;
        /**
         * Holds the image paths, with empty strings for closed areas.
         */
        public List<String> texts;
        public List<Matrix> matrices;

        public PieceData(List<Drawable> drawables, List<String> texts, List<Matrix> matrices) {
            this.drawables = drawables;
            this.texts = texts;
            this.matrices = matrices;
        }
    }
}
