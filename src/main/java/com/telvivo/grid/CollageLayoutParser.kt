/*
 * Turns a CollageLayoutInfo into a CollageLayout by switching on its concrete type:
 * QueShotLayout.LayoutData, MaskLayout.MaskLayoutInfo or QueShotInfo. The two data-driven paths
 * build an anonymous StraightCollageLayout or SlantCollageLayout. Its layoutAreas override replays
 * the stored line or area instructions in list order. The LayoutData path also calls init, then
 * overwrites the cut line endpoints with saved coordinates and refreshes. The mask path wraps the
 * info in MaskCollageLayout, whose init adds one area per area entry from its points and an
 * optional SVG mask.
 */
package com.telvivo.grid

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.telvivo.grid.lineInfo.CrossLineInfo
import com.telvivo.grid.lineInfo.CutAreaEqualPartDirectionLineInfo
import com.telvivo.grid.lineInfo.CutAreaEqualPartLineInfo
import com.telvivo.grid.lineInfo.CutAreaLineInfo
import com.telvivo.grid.lineInfo.QueShotInfo
import com.telvivo.grid.lineInfo.SlantLineInfo
import com.telvivo.grid.lineInfo.StraightLineInfo
import com.telvivo.layer.slant.SlantCollageLayout
import com.telvivo.layer.straight.StraightCollageLayout

import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollageLayoutInfo
import p382f.p389c.p392d.p393a.MaskLayout
import p382f.p389c.p392d.p393a.createSvgDrawable
import p382f.p389c.p392d.p393a.PathBuilder

object CollageLayoutParser {
    /**
     * Any other CollageLayoutInfo subtype gives null, so callers must handle a missing layout.
     */
    fun createLayout(context: Context, info: CollageLayoutInfo): CollageLayout? {
        return when (info) {
            is QueShotLayout.LayoutData -> {
                createQueShotLayout(context, info)
            }
            is MaskLayout.MaskLayoutInfo -> {
                createMaskLayout(context, info)
            }
            is QueShotInfo -> {
                createLayoutFromInfo(context, info)
            }
            else -> {
                null
            }
        }
    }

    private fun createQueShotLayout(context: Context, layoutData: QueShotLayout.LayoutData): CollageLayout {
        // Version 0 selects a straight layout; every other version value selects the slant one.
        val collageLayout = if (layoutData.version == 0) {
            object : StraightCollageLayout() {
                override fun getId() = layoutData.layoutId

                override fun layoutAreas() {
                    // Index into layoutData.lines; each spec advances it by its span count
                    var lineIndex = 0
                    layoutData.lineSpecs.forEachIndexed { _, lineSpec ->
                        when (lineSpec.areaPosition) {
                            // Here areaPosition works as a kind code from 0 to 4. A spec with any
                            // other value adds nothing but still advances lineIndex by its
                            // spanCount.
                            0 -> {
                                addStraightLine(
                                    lineSpec.startPosition,
                                    lineSpec.getDirection(),
                                    layoutData.lines[lineIndex].getLength()
                                )
                            }
                            1 -> {
                                addCrossLine(lineSpec.startPosition, lineSpec.weight, lineSpec.offset)
                            }
                            2 -> {
                                addEqualPartLine(lineSpec.startPosition, lineSpec.index, lineSpec.extra)
                            }
                            3 -> {
                                addEqualPartDirectionLine(
                                    lineSpec.startPosition,
                                    lineSpec.endPosition,
                                    lineSpec.getDirection()
                                )
                            }
                            4 -> {
                                addAreaOnly(lineSpec.startPosition)
                            }
                        }
                        // Example: specs with spanCount 1, 2 and 1 are handled at lineIndex 0, 1
                        // and 3, so a kind-0 spec in third place reads lines[3], not lines[2].
                        lineIndex += lineSpec.spanCount
                    }
                }
            }
        } else {
            object : SlantCollageLayout() {
                override fun getId() = layoutData.layoutId

                override fun layoutAreas() {
                    // Unlike the straight branch, lines is indexed by the spec's own position and
                    // spanCount is ignored, so lines needs an entry at every index whose spec has
                    // kind 0.
                    layoutData.lineSpecs.forEachIndexed { index, lineSpec ->
                        when (lineSpec.areaPosition) {
                            0 -> {
                                addSlantLine(
                                    lineSpec.startPosition,
                                    lineSpec.getDirection(),
                                    layoutData.lines[index].getLength(),
                                    layoutData.lines[index].getMinY()
                                )
                            }
                            1 -> {
                                // Slant cross lines always get 0.5 for all four values; the spec's
                                // weight and offset are not read here.
                                addCrossLine(lineSpec.startPosition, 0.5f, 0.5f, 0.5f, 0.5f)
                            }
                            2 -> {
                                addCutArea(lineSpec.startPosition, lineSpec.index, lineSpec.extra)
                            }
                        }
                    }
                }
            }
        }
        // Disabled areas are assigned before init and cleared again only after the saved endpoints
        // are applied, just before refresh.
        collageLayout.disableAreas = layoutData.disabledAreas
        collageLayout.bounds = RectF(
            layoutData.spacing,
            layoutData.bottom,
            layoutData.right,
            layoutData.ratio
        )
        collageLayout.init(context)
        collageLayout.areaCount = layoutData.layoutType
        collageLayout.lineWidth = layoutData.top
        collageLayout.borderWidth = layoutData.left
        // linePoints[i] goes to cutLines[i], so cutLines must have at least as many entries after
        // init and each must be a QueShotLine, or the index or the cast throws.
        layoutData.linePoints.forEachIndexed { index, point ->
            val line = collageLayout.cutLines[index] as QueShotLine
            line.startPoint.x = point.startX
            line.startPoint.y = point.startY
            line.endPoint.x = point.endX
            line.endPoint.y = point.endY
        }
        collageLayout.clearDisableAreas()
        collageLayout.refresh()
        return collageLayout
    }

    /**
     * The constructor's context is kept by MaskCollageLayout for loading SVG masks; the
     * touch-reversal flag is copied straight from the info.
     */
    private fun createMaskLayout(context: Context, maskLayoutInfo: MaskLayout.MaskLayoutInfo): CollageLayout {
        return MaskCollageLayout(maskLayoutInfo, context).apply {
            isReverseTouchEvent = maskLayoutInfo.reverseTouchEvent
        }
    }

    private fun createLayoutFromInfo(context: Context, queShotInfo: QueShotInfo): CollageLayout {
        // Only LayoutType.SLANT gives a slant layout; every other layout type builds a straight
        // one.
        val collageLayout = if (queShotInfo.layoutType == QueShotInfo.LayoutType.SLANT) {
            object : SlantCollageLayout() {
                override fun getId() = queShotInfo.id

                override fun layoutAreas() {
                    // Slant layouts handle only cross, cut-area, slant and straight entries, in
                    // list order; any other entry type is skipped without error.
                    queShotInfo.areaInfo.forEach { lineInfo ->
                        when (lineInfo) {
                            is CrossLineInfo -> {
                                addCrossLine(
                                    lineInfo.areaPosition,
                                    lineInfo.f,
                                    lineInfo.f2,
                                    lineInfo.f3,
                                    lineInfo.f4
                                )
                            }
                            is CutAreaLineInfo -> {
                                addCutArea(lineInfo.areaPosition, lineInfo.i1, lineInfo.i2)
                            }
                            is SlantLineInfo -> {
                                addSlantLine(
                                    lineInfo.areaPosition,
                                    lineInfo.direction,
                                    lineInfo.f,
                                    lineInfo.f2
                                )
                            }
                            is StraightLineInfo -> {
                                addStraightLine(lineInfo.areaPosition, lineInfo.direction, lineInfo.f)
                            }
                            else -> {}
                        }
                    }
                }
            }
        } else {
            object : StraightCollageLayout() {
                override fun getId() = queShotInfo.id

                override fun layoutAreas() {
                    // Straight layouts pass only f and f2 to addCrossLine and take two equal-part
                    // info types; entries of any other type are skipped.
                    queShotInfo.areaInfo.forEach { lineInfo ->
                        when (lineInfo) {
                            is CrossLineInfo -> {
                                addCrossLine(lineInfo.areaPosition, lineInfo.f, lineInfo.f2)
                            }
                            is StraightLineInfo -> {
                                addStraightLine(lineInfo.areaPosition, lineInfo.direction, lineInfo.f)
                            }
                            is CutAreaEqualPartLineInfo -> {
                                addEqualPartLine(lineInfo.areaPosition, lineInfo.spanCount, lineInfo.v)
                            }
                            is CutAreaEqualPartDirectionLineInfo -> {
                                addEqualPartDirectionLine(
                                    lineInfo.areaPosition,
                                    lineInfo.spanCount,
                                    lineInfo.direction
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // No init or refresh runs on this path; the layout is returned as built, with only its
        // disabled areas set.
        collageLayout.disableAreas = queShotInfo.disableAreas
        return collageLayout
    }

    class MaskCollageLayout(
        private val info: MaskLayout.MaskLayoutInfo,
        private val context: Context
    ) : MaskLayout() {
        override fun getId() = info.id

        override fun init(context: Context) {
            info.areaInfos.forEach { areaInfo ->
                val (drawable, maskPath) = loadMaskDrawable(bounds, areaInfo.maskPath)
                val pathBuilder = PathBuilder(bounds).apply {
                    points = areaInfo.points
                    build()
                }
                addArea(
                    pathBuilder.points,
                    pathBuilder.bounds,
                    pathBuilder.path,
                    drawable,
                    maskPath
                )
            }
        }

        private fun loadMaskDrawable(bounds: RectF, maskPath: String): Pair<Drawable?, String> {
            // An empty mask path gives no drawable, but the empty string is still passed on to
            // addArea.
            return if (maskPath.isNotEmpty()) {
                val drawable = createSvgDrawable(context, bounds, maskPath)
                Pair(drawable, maskPath)
            } else {
                Pair(null, maskPath)
            }
        }
    }
}
