/*
 * Loads collage layouts through `CollageRepository` and checks the cells they produce, both on a
 * `QueShotGridView` and on layouts built directly. The tests run under Robolectric with native
 * graphics, so drawing a view into a bitmap gives real pixels. Each picture is one solid colour,
 * so the pixel at a cell's centre shows which picture filled that cell. The grid view is measured
 * and laid out before `setLayout`, so its cells get the view's 300x240 size. Bare layouts need
 * `setBounds` and then `init` before their areas are read.
 */
package app.typographic.typographic.ui.collage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.typographic.typographic.repo.CollageRepository
import com.telvivo.grid.CollageLayoutParser
import com.telvivo.grid.QueShotLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import p382f.p389c.p392d.p393a.MaskLayout
import p382f.p389c.p395f.QueShotGridView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageEngineTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a 40x30 picture filled entirely with one colour, so that any pixel inside its cell
     * can be compared to that colour.
     */
    private fun photo(color: Int): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Sizes the bitmap from the view's laid-out width and height, so the view must be measured and
     * laid out first; a zero size makes `Bitmap.createBitmap` throw.
     */
    private fun render(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun threePhotosFillTheCellsOfALayoutFromTheAssetsAndSpacingShrinksThem() {
        val layout = CollageRepository.getCollageLayouts(3).blockingGet().first { it is QueShotLayout }
        val view = QueShotGridView(context)
        // Measuring and laying out before `setLayout` gives the grid a real 300x240 size for the
        // layout's cells to fill.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 240)
        view.setLayout(layout)
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        view.setCollageImages(colors.map { photo(it) }, listOf("a", "b", "c"))

        val pieces = view.collageGrids
        assertEquals(3, pieces.size)
        val cells = pieces.map { RectF(it.area.bounds) }
        // The cell areas add up to 300*240 = 72000, within 1. Together with the overlap check
        // below, this means the cells tile the view with no gaps.
        assertEquals(300f * 240f, cells.sumOf { (it.width() * it.height()).toDouble() }.toFloat(), 1f)
        for (i in cells.indices) for (j in i + 1 until cells.size) {
            val overlap = RectF()
            // Cells that only share an edge pass; the check fails only on an overlap with positive
            // width and height.
            assertFalse(overlap.setIntersect(cells[i], cells[j]) && overlap.width() > 0 && overlap.height() > 0)
        }
        val bitmap = render(view)
        cells.forEachIndexed { i, cell ->
            assertEquals(colors[i], bitmap.getPixel(cell.centerX().toInt(), cell.centerY().toInt()))
        }

        // A padding of 10 takes 10 off each side, so a 150x240 cell shrinks to 130x220. `cells`
        // holds copies made before the padding was set, while `pieces` is read again below.
        view.setCollagePadding(10f)
        pieces.forEachIndexed { i, piece ->
            val padded = piece.area.bounds
            assertEquals(cells[i].width() - 20f, padded.width(), 0.5f)
            assertEquals(cells[i].height() - 20f, padded.height(), 0.5f)
        }
        val spaced = render(view)
        // Where two cells met, the spacing now leaves the background showing.
        assertEquals(Color.TRANSPARENT, spaced.getPixel(cells[0].right.toInt(), cells[0].centerY().toInt()))
        assertEquals(colors[1], spaced.getPixel(cells[1].centerX().toInt(), cells[1].centerY().toInt()))
    }

    @Test
    fun everyLayoutFileOffersOneCellPerPhoto() {
        for (count in 1..9) {
            val layouts = CollageRepository.getCollageLayouts(count).blockingGet()
            assertTrue("collage_$count.json", layouts.isNotEmpty())
            for (layout in layouts) {
                layout.setBounds(RectF(0f, 0f, 90f, 90f))
                layout.init(context)
                when (layout) {
                    is QueShotLayout -> assertEquals(layout.id, count, layout.areas.count { !it.isClosed })
                    is MaskLayout -> {
                        assertEquals(layout.id, count, layout.areaCount)
                        layout.toLayoutInfo().let { info ->
                            (info as MaskLayout.MaskLayoutInfo).areaInfos.forEachIndexed { i, area ->
                                if (area.maskPath.isNotEmpty()) assertNotNull(area.maskPath, layout.getArea(i).drawable)
                            }
                        }
                    }
                }
            }
        }
    }

    @Test
    fun aLayoutRebuiltFromItsInfoKeepsItsCells() {
        for (layout in CollageRepository.getCollageLayouts(3).blockingGet().filterIsInstance<QueShotLayout>()) {
            // The layout is initialised at 10x10. Both layouts are then set to the same 300x300
            // bounds, so the cell comparison does not depend on the size used for `init`.
            layout.setBounds(RectF(0f, 0f, 10f, 10f))
            layout.init(context)
            val rebuilt = CollageLayoutParser.createLayout(context, layout.toLayoutInfo()) as QueShotLayout
            assertEquals(layout.id, rebuilt.id)
            rebuilt.setBounds(RectF(0f, 0f, 300f, 300f))
            layout.setBounds(RectF(0f, 0f, 300f, 300f))
            assertEquals(layout.areaCount, rebuilt.areaCount)
            for (i in 0 until layout.areaCount) {
                assertEquals(layout.id, layout.getArea(i).bounds, rebuilt.getArea(i).bounds)
            }
        }
    }
}
