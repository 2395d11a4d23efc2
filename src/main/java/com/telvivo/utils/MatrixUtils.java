/*
 * Geometry helpers for collage pieces. They undo a piece's rotation on its points and its area
 * rect, then compare axis-aligned bounds to derive overflow offsets, the zoom that fills the area,
 * and whether a rotation keeps the area covered. getOverflowOffsets, getFillScale and
 * isContainedWhenRotated share one static scratch Matrix, and getMatrixValue shares one static
 * values array, so these calls must not run on several threads at once.
 */
package com.telvivo.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import p382f.p389c.p391c.CollageArea;
import p382f.p389c.p391c.CollagePiece;

public class MatrixUtils {

    private static final float[] matrixValues = new float[9];
    private static final Matrix tempMatrix = new Matrix();

    /**
     * 오브젝트가 영역을 넘어간 만큼 Translate을 역산하여, 오브젝트의 translate offset을 구한다.
     * <p>
     * 回転されてる、あるいは回転されてたPieceを見て、領域にはみ出す部分をオフセットとして表す。
     * 回転されてるPieceを、回転してない前の状態として補正し、（領域の回転の効果を無視するため、領域も転回し、後の状態になって比べる）位置を比べる。
     * 比べて、領域にはみ出す部分を領域がかぶってない部分と合わせて元に戻し、得た値をオフセットとして使う。
     *
     * @param piece 処理対象のPiece
     * @return ｛left, top, right, bottom｝
     */
    public static float[] getOverflowOffsets(CollagePiece piece) {
        if (piece == null) {
            // A null piece gives zero offsets.
            return new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        }

        // まずPieceを回転する前に戻して、場所を比べる
        // Get tempMatrix and reset
        Matrix matrix = tempMatrix;
        matrix.reset();

        // Rotate back
        matrix.setRotate(-piece.getRotation());

        // Map points
        // Original points (Without matrix transformation)
        float[] pieceRegion = piece.getPoints();
        // mapPoints rewrites its argument in place, so the mapping runs on a copy rather than on
        // the array getPoints returned.
        float[] sourcePoints = Arrays.copyOf(pieceRegion, pieceRegion.length);
        float[] areaRegion = rectToPoints(piece.getRect());

        matrix.mapPoints(sourcePoints);
        matrix.mapPoints(areaRegion);

        RectF pieceRegionRect = getBounds(sourcePoints);
        RectF areaRegionRect = getBounds(areaRegion);

        // Compute diff
        float dLeft = pieceRegionRect.left - areaRegionRect.left;
        float dTop = pieceRegionRect.top - areaRegionRect.top;
        float dRight = pieceRegionRect.right - areaRegionRect.right;
        float dBottom = pieceRegionRect.bottom - areaRegionRect.bottom;

        // 方向によって、はみ出す場合があるので補正する
        // Adjust values
        dLeft = dLeft <= 0 ? 0 : dLeft;
        dTop = dTop <= 0 ? 0 : dTop;
        dRight = dRight >= 0 ? 0 : dRight;
        dBottom = dBottom >= 0 ? 0 : dBottom;

        float[] array = new float[4];
        array[0] = dLeft;
        array[1] = dTop;
        array[2] = dRight;
        array[3] = dBottom;

        // 位置弱の補正が終わって、オブジェクトの回転も補正する
        // Rotate back
        matrix.reset();
        matrix.setRotate(piece.getRotation());
        // mapPoints treats the array as two points, (dLeft, dTop) and (dRight, dBottom), and turns
        // each offset back into the piece's rotated frame.
        matrix.mapPoints(array);
        return array;
    }

    /**
     * Centers the drawable on the area, then scales it uniformly about that center so it covers
     * the area plus the margin on the limiting axis.
     */
    private static Matrix createCenteredMatrix(CollageArea area, int drawableWidth, int drawableHeight, float marginPx) {
        RectF rect = area.getBounds();
        Matrix matrix = new Matrix();

        // Center
        float cx = rect.centerX();
        float cy = rect.centerY();
        matrix.postTranslate(cx - drawableWidth / 2, cy - drawableHeight / 2);

        // Scale
        float scale;
        // Picks the axis where the area is relatively larger. E.g. area 100x200 with drawable
        // 200x100 gives 20000 > 10000, so scale = (200 + margin) / 100 and the width also covers.
        if (rect.height() * drawableWidth > rect.width() * drawableHeight) {
            scale = (rect.height() + marginPx) / drawableHeight;
        } else {
            scale = (rect.width() + marginPx) / drawableWidth;
        }

        matrix.postScale(scale, scale, cx, cy);
        return matrix;
    }

    public static Matrix createFitMatrix(CollageArea area, Drawable drawable, float marginPx) {
        return createCenteredMatrix(area, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), marginPx);
    }

    public static Matrix createPieceMatrix(CollagePiece piece, float marginPx) {
        return createFitMatrix(piece.getArea(), piece.getDrawable(), marginPx);
    }

    /**
     * Corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, ready for
     * Matrix.mapPoints.
     */
    public static float[] rectToPoints(RectF rect) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        return new float[]{
                left, top,
                right, top,
                right, bottom,
                left, bottom
        };
    }

    /**
     * For a pure rotation by t, MSKEW_X holds -sin t and MSCALE_X holds cos t. E.g. 30 degrees
     * gives atan2(-0.5, 0.866) = -30, which the negation turns back to 30.
     */
    public static float getRotation(Matrix matrix) {
        return (float) -(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    }

    public static float getScale(Matrix matrix) {
        // Length of the first column (scaleX, skewY), which equals the uniform scale at any
        // rotation. E.g. scale 2 rotated 90 degrees has scaleX 0 and skewY 2, giving 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public static float getMatrixValue(Matrix matrix, int valueIndex) {
        // Fills the shared static array, so read the result before any other call to this method.
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * Piece의 빈 영역이 없도록 줌해주는 값을 갖고 있다.
     * Piece가 회전하는 경우, 코너 때문에 가로세로 일반 비교방식이 불가능하다.
     */
    public static float getFillScale(CollagePiece piece) {
        // piece 가 null
        if (piece == null) {
            // No piece means no zoom, so the factor is 1.
            return 1.0f;
        }
        // Get tempMatrix and reset
        Matrix matrix = tempMatrix;
        matrix.reset();

        // Rotate back
        matrix.setRotate(-piece.getRotation());

        // Map points
        float[] sourcePoints = rectToPoints(piece.getRect());
        matrix.mapPoints(sourcePoints);

        // Compute scale
        RectF sourcePointsBounds = getBounds(sourcePoints);
        // Compares the unrotated area bounds with the piece size, and the larger ratio is the zoom
        // needed to cover both axes. E.g. area bounds 200x100 over a 100x100 piece give 2 and 1,
        // so 2.
        float widthScale = sourcePointsBounds.width() / piece.getWidth();
        float heightScale = sourcePointsBounds.height() / piece.getHeight();

        return Math.max(widthScale, heightScale);
    }

    /**
     * Piece가 입력된 각도로 회전될 때 Area 밖으로 나가지 않도록 회전될 수 있는지 판단한다.
     */

    public static boolean isContainedWhenRotated(CollagePiece piece, float angle) {
        // Get tempMatrix and reset
        Matrix matrix = tempMatrix;
        matrix.reset();

        // Rotate back
        matrix.setRotate(-angle);

        // Map points
        float[] sourcePoints = new float[8];
        float[] testAreaPoints = new float[8];
        // The two-argument mapPoints leaves the sources unchanged and maps four points, as many as
        // the eight-value destination holds.
        matrix.mapPoints(sourcePoints, piece.getPoints());
        matrix.mapPoints(testAreaPoints, rectToPoints(piece.getRect()));

        RectF bounds1 = getBounds(sourcePoints);
        RectF bounds2 = getBounds(testAreaPoints);

        // True only when the piece's unrotated bounds fully cover the area's.
        return bounds1.contains(bounds2);
    }

    public static RectF getBounds(float[] points) {
        // Starts inverted at infinity so the first point sets every side. With no points, sort()
        // turns it into an infinite rect.
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // Rounds each coordinate to one decimal, e.g. 99.96 becomes 100.0, so tiny rotation
            // errors do not shift the bounds. An odd final value is ignored.
            float x = Math.round(points[i - 1] * 10f) / 10f;
            float y = Math.round(points[i] * 10f) / 10f;
            bounds.left = Math.min(x, bounds.left);
            bounds.top = Math.min(y, bounds.top);
            bounds.right = Math.max(x, bounds.right);
            bounds.bottom = Math.max(y, bounds.bottom);
        }
        bounds.sort();
        return bounds;
    }
}
