package app.typographic.typographic.state.entities

import android.graphics.PointF
import app.typographic.typographic.view.handdraw.HandDrawPath
import app.typographic.typographic.view.handdraw.p297h.BloomBrush
import app.typographic.typographic.view.handdraw.p297h.DashBrush
import app.typographic.typographic.view.handdraw.p297h.EraseBrush
import app.typographic.typographic.view.handdraw.p297h.IBrush
import app.typographic.typographic.view.handdraw.p297h.LineColorBrush
import app.typographic.typographic.view.handdraw.p297h.LineImageBrush
import app.typographic.typographic.view.handdraw.p297h.NeonBrush

/**
 * Concatenates the points of every brush in list order, so an empty list gives an empty result.
 */
fun List<BrushData>.getAllPoints(): List<PointF> {
    val result = mutableListOf<PointF>()
    for (brushData in this) {
        result.addAll(brushData.getPoints())
    }
    return result
}

fun BrushData.getBrushSize(): Float {
    // This when has no else, so adding a BrushData subtype stops compilation here until it is
    // handled.
    return when (this) {
        is BrushData.LineColor -> this.brushSize
        is BrushData.LineImage -> this.brushSize
        is BrushData.Dash -> this.brushSize
        is BrushData.Neon -> this.brushSize
        is BrushData.Bloom -> this.brushSize
        is BrushData.Erase -> this.brushSize
    }
}

fun List<BrushData>.getMaxBrushSize(): Float {
    // Returns 0f for an empty list, for example when no strokes exist.
    return this.map { it.getBrushSize() }.maxOrNull() ?: 0f
}

fun BrushData.getPoints(): List<PointF> {
    // Must list the same subtypes as setPoints so that reading and writing points stay symmetric.
    return when (this) {
        is BrushData.LineColor -> this.points
        is BrushData.LineImage -> this.points
        is BrushData.Dash -> this.points
        is BrushData.Neon -> this.points
        is BrushData.Bloom -> this.points
        is BrushData.Erase -> this.points
    }
}

/**
 * Bloom gets the raw point list, while every other brush gets its points wrapped in a
 * HandDrawPath.
 */
fun BrushData.newBrush(): IBrush {
    return when (this) {
        is BrushData.LineColor -> LineColorBrush.create(
            brushColor,
            brushSize,
            HandDrawPath.factory.create(points)
        )
        is BrushData.LineImage -> LineImageBrush.create(
            imagePath,
            brushSize,
            HandDrawPath.factory.create(points)
        )
        is BrushData.Dash-> DashBrush.create(
            brushColor,
            brushSize,
            dashWidth,
            dashSpace,
            HandDrawPath.factory.create(points)
        )
        is BrushData.Neon -> NeonBrush.create(
            brushColor,
            brushSize,
            blurRadius,
            HandDrawPath.factory.create(points)
        )
        is BrushData.Bloom -> BloomBrush.create(
            imagePath,
            brushSize,
            space,
            points
        )
        is BrushData.Erase -> EraseBrush.create(
            brushSize,
            HandDrawPath.factory.create(points)
        )
    }
}

/**
 * Counterpart of getPoints, so keep both lists of subtypes in step.
 */
fun BrushData.setPoints(points: List<PointF>) {
    when (this) {
        is BrushData.LineColor -> this.points = points
        is BrushData.LineImage -> this.points = points
        is BrushData.Dash -> this.points = points
        is BrushData.Neon -> this.points = points
        is BrushData.Bloom -> this.points = points
        is BrushData.Erase -> this.points = points
    }
}
