/*
 * A FrameLayout that shows a collage grid over a background image and turns that grid into a
 * bitmap. The inflated layout provides imageBackground and collageFrame. collageFrame holds the
 * grid view, which is a MaskGridView or a QueShotGridView picked by layout type in
 * switchCollageView. Most public methods pass the call to the frame's first child as a Collage and
 * do nothing when there is none. Listeners are stored in fields and relayed by small inner classes
 * installed on each new grid. changeLayout with kept pieces takes a snapshot, swaps the grid, and
 * then posts the layout and restore steps to the new grid in that order.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import app.typographic.typographic.R
import app.typographic.typographic.ext.setLayoutSize

import com.base.extensions.load
import com.base.utils.ResourceUtils
import com.telvivo.grid.QueShotLayout

import kotlinx.android.synthetic.main.layout_collage_view.view.*

import kotlin.math.roundToInt

import p382f.p389c.p391c.Collage
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollagePiece
import p382f.p389c.p392d.p393a.MaskLayout
import p382f.p389c.p395f.MaskGridView
import p382f.p389c.p395f.QueShotGridView

/**
 * Custom collage view that draws drawable images into cells by layout active collage.
 *
 */
class CollageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Snapshot of the active collage's pieces, kept while the grid view is swapped.
    data class RetrieveData(
        val drawables: List<Drawable>,
        val paths: List<String>,
        val matrix: List<Matrix>,
        val padding: Float,
        val radius: Float
    )

    /**
     * Reads selectedListener when each event fires, so a listener set after the grid was created
     * still gets events; this class is installed on QueShotGridView grids.
     */
    private inner class SelectedDispatcher : Collage.OnPieceChangedListener {
        override fun onPieceChanged(cell: CollagePiece, pos: Int) {
            if (selectedListener != null)
                selectedListener!!.onPieceChanged(cell, pos)
        }
    }

    private inner class UnSelectedDispatcher : Collage.OnCollageClickListener {
        override fun onClick2() {
            if (unSelectedListener != null)
                unSelectedListener!!.onClick2()
        }
    }

    private inner class CancelDispatcher : Collage.OnCollageChangedListener {
        override fun onChanged2() {
            if (cancelListener != null)
                cancelListener!!.onChanged2()
        }
    }

    /**
     * Behaves like SelectedDispatcher with a null-safe call, and is the relay installed on
     * MaskGridView grids; the other two Forwarder classes pair with their Dispatchers the same
     * way.
     */
    private inner class SelectedForwarder : Collage.OnPieceChangedListener {
        override fun onPieceChanged(cell: CollagePiece, pos: Int) {
            selectedListener?.onPieceChanged(cell, pos)
        }
    }

    private inner class UnSelectedForwarder : Collage.OnCollageClickListener {
        override fun onClick2() {
            unSelectedListener?.onClick2()
        }
    }

    private inner class CancelForwarder : Collage.OnCollageChangedListener {
        override fun onChanged2() {
            cancelListener?.onChanged2()
        }
    }

    private var selectedListener: Collage.OnPieceChangedListener? = null
    private var unSelectedListener: Collage.OnCollageClickListener? = null
    private var cancelListener: Collage.OnCollageChangedListener? = null

    /**
     * Stays 0×0 until setCollageSize runs, and a grid added by switchCollageView before then gets
     * 0×0 layout params.
     */
    private var collageSize: Size = Size(0, 0)

    /**
     * Resizes the background and any current grid now; grids created later take their size from
     * collageSize.
     */
    fun setCollageSize(size: Size) {
        collageSize = size
        imageBackground.setLayoutSize(size.width, size.height)
        activeCollageView?.setLayoutSize(size.width, size.height)
    }

    fun setSelectedListener(onPieceSelectedListener: Collage.OnPieceChangedListener) {
        selectedListener = onPieceSelectedListener
    }

    fun setUnSelectedListener(onPieceUnSelectedListener: Collage.OnCollageClickListener) {
        unSelectedListener = onPieceUnSelectedListener
    }

    fun setCancelListener(onCancelListener: Collage.OnCollageChangedListener) {
        cancelListener = onCancelListener
    }

    /**
     * Looks only at index 0, because switchCollageView clears the frame before adding a grid. The
     * safe cast yields null if that child is not a Collage.
     */
    private val activeCollage: Collage?
        get() {

            if (collageFrame.childCount > 0) {

                return collageFrame.getChildAt(0) as? Collage
            }

            return null
        }

    private val activeCollageView: View?
        get() {

            if (collageFrame.childCount > 0) {

                return collageFrame.getChildAt(0)
            }

            return null
        }

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_collage_view, this, true)

        // A click on the container outside the grid clears the selection and then notifies the
        // unselected listener.
        setOnClickListener { onCollageClick() }
    }

    private fun onCollageClick() {

        clearSelection()

        unSelectedListener?.onClick2()
    }

    /**
     * Both configure methods give a new grid the same look: hidden inner and outer lines, padding
     * 10, radius 5 and a 300 animation duration. RestoreStateTask may later override the padding
     * and radius.
     */
    private fun configureMaskGrid(grid: MaskGridView): MaskGridView {

        with(grid) {

            setTouchEnable(true)

            setNeedDrawLine(false)

            setNeedDrawOuterLine(false)

            setLineSize(ResourceUtils.getDimenPixelOffsetResource(R.dimen._2sdp))

            collagePadding = 10f

            collageRadius = 5f

            setLineColor(ResourceUtils.getColorResource(R.color.black_200))

            setSelectedLineColor(ResourceUtils.getColorResource(R.color.black_200))

            setHandleBarColor(ResourceUtils.getColorResource(R.color.black_200))

            setAnimateDuration(300)

            setSelectedListener(SelectedForwarder())

            setUnSelectedListener(UnSelectedForwarder())

            setCancelListener(CancelForwarder())
        }

        return grid
    }

    private fun configureQueShotGrid(grid: QueShotGridView): QueShotGridView {

        with(grid) {

            setTouchEnable(true)

            setNeedDrawLine(false)

            setNeedDrawOuterLine(false)

            setLineSize(ResourceUtils.getDimenPixelOffsetResource(R.dimen._2sdp))

            collagePadding = 10f

            collageRadius = 5f

            setLineColor(ResourceUtils.getColorResource(R.color.black_200))

            setSelectedLineColor(ResourceUtils.getColorResource(R.color.black_200))

            setHandleBarColor(ResourceUtils.getColorResource(R.color.black_200))

            animateDuration = 300

            setOnSelectedListener(SelectedDispatcher())

            setUnSelectedListener(UnSelectedDispatcher())

            setOnCancelListener(CancelDispatcher())
        }

        return grid
    }

    // Collects every piece that holds a real image (placeholder shapes are skipped).
    private fun collectRetrieveData(): RetrieveData? {

        // With no grid this returns null, and changeLayout's restore step then does nothing.
        val collage = activeCollage ?: return null

        val drawables = mutableListOf<Drawable>()

        val paths = mutableListOf<String>()

        val matrices = mutableListOf<Matrix>()

        val padding = collage.collagePadding

        val radius = collage.collageRadius

        // The three lists are appended together, so index i refers to the same piece in each. For
        // example, three cells whose middle one holds a ShapeDrawable give lists of size 2.
        collage.collageGrids.forEach { cell ->

            val drawable = cell.drawable

            // The check compares the exact class, so subclasses of ShapeDrawable count as images
            // and are kept.
            if (drawable != null && drawable.javaClass != ShapeDrawable::class.java) {

                drawables.add(drawable)

                paths.add(cell.path)

                matrices.add(cell.matrix)
            }
        }

        return RetrieveData(drawables, paths, matrices, padding, radius)
    }

    /**
     * The child count is read once, and the early return keeps the do-while from calling
     * getChildAt(0) on an empty frame.
     */
    private fun forEachCollageChild(block: (View) -> Unit) {

        val count = collageFrame.childCount

        if (count <= 0) return

        var index = 0

        do {

            val child = collageFrame.getChildAt(index++)

            block.invoke(child)

        } while (index < count)
    }

    fun clearSelection() {

        setSelectedPiece(null)

        setPrevHandlingQueShotGrid(null)

        activeCollageView?.invalidate()
    }

    /**
     * Call only after the grid has been laid out, because a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    fun exportBitmap(): Bitmap? {

        val collage = activeCollage ?: return null

        val size = getCurrentSize()

        // Clears the selected and handled pieces before drawing, so the bitmap reflects the
        // collage with nothing selected.
        collage.setSelectedPiece(null)

        collage.setPrevHandlingQueShotGrid(null)

        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)

        // The background is drawn first and the collage on top, both onto a canvas the size of the
        // grid rather than the container.
        Canvas(bitmap).apply {
            imageBackground.draw(this)
            collage.draw(this)
        }

        return bitmap
    }

    fun refreshCollage() {

        activeCollage?.swapPieces()
    }

    /**
     * Returns the container's measured size, whereas getCurrentSize returns the grid's laid-out
     * size, or 0×0 without a grid.
     */
    fun getContainerViewSize(): Size {

        return Size(measuredWidth, measuredHeight)
    }

    fun getCurrentSize(): Size {

        return activeCollageView?.let {

            Size(it.width, it.height)
        } ?: Size(0, 0)
    }

    fun resetCollage() {

        activeCollage?.clearSelection()
    }

    // Replaces the grid view only when the layout needs the other grid type.
    fun switchCollageView(layout: CollageLayout) {

        val grid: RelativeLayout?

        val currentView = activeCollageView

        // With no grid yet, a layout that is neither a MaskLayout nor a QueShotLayout leaves the
        // frame empty.
        if (currentView == null) {

            when (layout) {

                is MaskLayout -> {

                    val collage = MaskGridView(context)

                    configureMaskGrid(collage)

                    grid = collage
                }

                is QueShotLayout -> {

                    val collage = QueShotGridView(context)

                    configureQueShotGrid(collage)

                    grid = collage
                }

                else -> {

                    return
                }
            }

        } else {

            // If the current grid already matches the layout type, it and its pieces stay as they
            // are.
            when {

                currentView is MaskGridView && layout is QueShotLayout -> {

                    val queShotGrid = QueShotGridView(context)

                    configureQueShotGrid(queShotGrid)

                    grid = queShotGrid
                }

                currentView is QueShotGridView && layout is MaskLayout -> {

                    val maskGrid = MaskGridView(context)

                    configureMaskGrid(maskGrid)

                    grid = maskGrid
                }

                else -> {

                    return
                }
            }
        }

        // Removing every child before adding keeps the frame at one grid, which activeCollage and
        // activeCollageView depend on.
        collageFrame.removeAllViews()

        collageFrame.addView(
            grid, FrameLayout.LayoutParams(
                collageSize.width, collageSize.height, Gravity.CENTER
            )
        )
    }

    fun addDrawable(drawable: Drawable, path: String) {

        activeCollage?.replacePiece(drawable, path)
    }

    fun addDrawables(drawables: List<Drawable>, paths: List<String>) {

        activeCollage?.setCollageImages(drawables, paths)
    }

    fun restoreDrawables(drawables: List<Drawable>, paths: List<String>, matrix: List<Matrix>) {

        activeCollage?.setCollageImagesWithMatrices(drawables, paths, matrix)
    }

    fun setCollageScale(scale: Float) {

        activeCollage?.setCollageSpacing(scale)
    }

    /**
     * Each task is posted to the grid's own queue and runs on the UI thread in the order given.
     * The grid is looked up per task, and tasks are dropped when there is no grid.
     */
    fun postTasks(vararg tasks: () -> Unit) {

        tasks.forEach { task ->

            activeCollageView?.post { task.invoke() }
        }
    }

    fun setCollageBackground(drawable: Drawable?) {

        if (drawable == null) {

            // Resource id 0 clears the ImageView's image instead of loading one.
            imageBackground.setImageResource(0)

        } else {

            imageBackground.load(drawable)
        }
    }

    fun setCollagePadding(padding: Float) {

        activeCollage?.let {

            Collage.CollageDefaults.setCollagePaddingDefault(it, padding, false, 2, null)
        }
    }

    fun setCollageRadius(radius: Float) {

        activeCollage?.let {

            Collage.CollageDefaults.setCollageRadiusDefault(it, radius, false, 2, null)
        }
    }

    fun setLayout(layout: CollageLayout) {

        activeCollage?.setLayout(layout)
    }

    fun setPrevHandlingQueShotGrid(cell: CollagePiece?) {

        activeCollage?.setPrevHandlingQueShotGrid(cell)
    }

    /**
     * For example, an 800×600 grid at 5 percent gives base 600 and 600 / 100 × 5 = 30, so every
     * child of collageFrame gets 30 px of padding on each side.
     */
    fun setResizePercent(percent: Float) {

        val destView = activeCollageView ?: return

        val base = minOf(destView.width, destView.height)

        val pad = ((base / 100f) * percent).roundToInt()

        forEachCollageChild(ApplyPaddingTask(pad))
    }

    fun setSelectedPiece(cell: CollagePiece?) {

        activeCollage?.setSelectedPiece(cell)
    }

    /**
     * The snapshot must be taken before switchCollageView, which removes the old grid along with
     * its pieces. Posting the tasks lets them run after the new grid is attached, and setLayout
     * runs before the restore so the drawables go into the new layout's cells. If the grid type
     * does not change, the tasks act on the existing grid.
     */
    fun changeLayout(layout: CollageLayout, keepPieces: Boolean) {

        if (keepPieces) {

            val state = collectRetrieveData()

            switchCollageView(layout)

            postTasks(SetLayoutTask(layout), RestoreStateTask(state, this))

        } else {

            activeCollage?.applyCollageLayout(layout)
        }
    }

    /**
     * requestLayout is needed so the new padding is measured and applied.
     */
    private class ApplyPaddingTask(private val padding: Int) : (View) -> Unit {

        override fun invoke(view: View) {

            view.setPadding(padding, padding, padding, padding)
            view.requestLayout()
        }
    }

    /**
     * A nested class, not an inner one, so it keeps its own CollageView reference. It restores the
     * drawables and matrices first, then the saved padding and radius, which replace the values
     * set when the grid was configured.
     */
    private class RestoreStateTask(
        private val retrieveData: RetrieveData?,
        private val collageView: CollageView
    ) : () -> Unit {

        override fun invoke() {

            val state = retrieveData ?: return

            collageView.restoreDrawables(state.drawables, state.paths, state.matrix)

            collageView.setCollagePadding(state.padding)

            collageView.setCollageRadius(state.radius)
        }
    }

    /**
     * An inner class, so setLayout acts on whichever grid is active when the task runs, not when
     * it was created.
     */
    private inner class SetLayoutTask(private val layout: CollageLayout) : () -> Unit {

        override fun invoke() {

            setLayout(layout)
        }
    }
}
