package app.typographic.typographic.ui.creator.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LiveData
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.ui.FeatureUI
import com.base.adapter.recyclerview.adapter.IAdapter
import kotlinx.android.synthetic.main.activity_creator.stickerView
import app.typographic.typographic.ui.creator.feature.decorator.item.ItemViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.entities.ui.StickerUI
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.ui.creator.editor.sticker.StickerFragment
import app.typographic.typographic.utils.Preferences
import androidx.viewpager2.widget.ViewPager2
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.ui.creator.border.BorderBitmapFragment
import app.typographic.typographic.ui.creator.feature.decorator.item.ItemFragment
import app.typographic.typographic.ui.creator.p240u1.p283z.DecoratorFragment
import com.elvalia.croppylib.main.CroppyActivity
import org.robolectric.RuntimeEnvironment
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.FeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutActivity
import app.typographic.typographic.ui.creator.textcolor.TextColorFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment
import app.typographic.typographic.helpers.p164o1.RestoreStickerHelper
import app.typographic.typographic.state_factory.StateWrapperFactory
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Stickers from the creator's feature grid: pack stickers, emoji, ornaments and a gallery photo
 * become bitmap stickers on the canvas (through a draft copy of the image); in the sticker editor
 * a border colour gives a sticker a border and a photo sticker is cut to a shape.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerJobsTest {

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        StandInHost.idleUntil { value != null }
        return value!!
    }

    private lateinit var creator: CreatorActivity

    /** The creator on a white background, started through its own starter. */
    private fun openCreator() {
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreatorActivity.startWithBackground(starter, CreatorBackgroundType.Color(Color.WHITE))
        creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(starter).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun panel() = creator.supportFragmentManager.findFragmentById(R.id.flFeature)!!

    private fun grid() = panel().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The list [id] of the panel shown, once the panel is [panelClass]. */
    private fun list(panelClass: Class<*>, id: Int): RecyclerView {
        StandInHost.idleUntil { panelClass.isInstance(panel()) && panel().view != null }
        return panel().requireView().findViewById(id)
    }

    /** Taps the first row of [list] whose item passes [pick] (once loaded), through the row's own click. */
    private fun tap(list: RecyclerView, pick: (Any?) -> Boolean) {
        val adapter = list.adapter as IAdapter<*>
        var position = -1
        StandInHost.idleUntil {
            position = (0 until adapter.itemCount).firstOrNull { pick(adapter.getItemAtPosition(it)) } ?: -1
            position >= 0
        }
        list.scrollToPosition(position)
        StandInHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row's view its binding put the click on. */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun addedBitmapSticker(): IBitmapSticker {
        waitFor { creator.stickerView.stickers.any { it is IBitmapSticker } }
        return creator.stickerView.stickers.filterIsInstance<IBitmapSticker>().last()
    }

    private fun assertDrawn(sticker: IBitmapSticker) {
        val bitmap = render(sticker)
        assertTrue(sticker.state.path.contains("draft_image"))
        assertTrue((0 until sticker.width).any { Color.alpha(bitmap.getPixel(it, sticker.height / 2)) != 0 })
    }

    /**
     * Creator → STICKER → a sticker of the first pack: a free user is sent to the premium screen
     * and nothing is added; for a premium user it is downloaded from the host and becomes a
     * bitmap sticker.
     */
    @Test
    fun aPackStickerIsForPremiumUsersAndBecomesABitmapSticker() {
        StandInHost.start(tls = true)
        openCreator()
        tap(grid()) { (it as? FeatureUI.Item)?.feature == MainFeature.STICKER }
        waitFor { panel() is StickerFragment && panel().view != null }
        val pager = panel().requireView().findViewById<ViewPager2>(R.id.v1)
        val pages = pager.getChildAt(0) as RecyclerView
        lateinit var stickers: RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.m0)?.also { stickers = it } != null }

        tap(stickers) { it is StickerUI.RemoteItem }
        assertTrue(generateSequence { shadowOf(creator).nextStartedActivity }.any { it.component?.className == PremiumActivity2::class.java.name })
        assertTrue(creator.stickerView.stickers.none { it is IBitmapSticker })

        Preferences.setPremium(creator, true)
        tap(stickers) { it is StickerUI.RemoteItem }
        assertDrawn(addedBitmapSticker())
        waitFor { panel() is BitmapEditorFragment }
    }

    /** Creator → EMOJI → an emoji: it lands on the canvas as a bitmap sticker and its editor opens; its Duplicate item asks to duplicate it. */
    @Test
    fun anEmojiBecomesABitmapSticker() {
        openCreator()
        tap(grid()) { (it as? FeatureUI.Item)?.feature == MainFeature.EMOJI }
        tap(list(Fragment::class.java, R.id.recyclerViewItems)) { it is EmojiUI.Item }
        assertDrawn(addedBitmapSticker())
        waitFor { panel() is BitmapEditorFragment }
        clickItem(R.string.lbl_duplicate)
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmCloneStickerDialog)
    }

    /** Creator → DECORATOR (no ad) → Border → an ornament: a bitmap sticker; back from its editor returns to the ornaments. */
    @Test
    fun anOrnamentBecomesABitmapStickerAndBackReturnsToTheOrnaments() {
        openCreator()
        tap(grid()) { (it as? FeatureUI.Item)?.feature == MainFeature.DECORATOR }
        tap(list(DecoratorFragment::class.java, R.id.recyclerView)) { (it as? DecoratorUI.Category)?.data == DecorationType.Border }
        tap(list(ItemFragment::class.java, R.id.recyclerView)) { it is DecoratorUI.Item }
        assertDrawn(addedBitmapSticker())
        waitFor { panel() is BitmapEditorFragment }

        creator.onBackPressed()
        waitFor { panel() is ItemFragment }
    }

    /** Creator → ADD_IMAGE → the picker (1112) → the crop screen (1717) → the cropped photo is a bitmap sticker. */
    @Test
    fun aGalleryPhotoAddedFromTheCreatorBecomesABitmapSticker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionConsts.checkPermission33())
        openCreator()
        tap(grid()) { (it as? FeatureUI.Item)?.feature == MainFeature.ADD_IMAGE }
        val pick = shadowOf(creator).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(Color.RED))))
        val crop = shadowOf(creator).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CroppyActivity::class.java, crop.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        cropper.findViewById<View>(R.id.buttonApply).performClick()
        shadowOf(creator).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val sticker = addedBitmapSticker()
        assertDrawn(sticker)
        assertTrue(Color.red(sticker.bitmap.getPixel(sticker.bitmap.width / 2, sticker.bitmap.height / 2)) > 240)
        waitFor { panel() is BitmapEditorFragment }
    }

    /** Clicks the panel's item labelled [label] once it is shown. */
    private fun clickItem(label: Int) {
        val found = ArrayList<View>()
        waitFor { found.clear(); panel().view?.findViewsWithText(found, creator.getString(label), View.FIND_VIEWS_WITH_TEXT); found.singleOrNull()?.isShown == true }
        generateSequence(found.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun render(sticker: IBitmapSticker) = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888).also { sticker.draw(Canvas(it), false) }

    /**
     * An emoji sticker's editor → its colour item → a colour: the editor then shows Gradients (its
     * panel opens) and Borders, and the coloured sticker comes back coloured from the saved state
     * (as a project or the autosave keeps it). Borders → a colour: the sticker gets a border bitmap
     * in that colour.
     */
    @Test
    fun aBorderColourPickedInTheEditorGivesTheStickerABorder() {
        openCreator()
        tap(grid()) { (it as? FeatureUI.Item)?.feature == MainFeature.EMOJI }
        tap(list(Fragment::class.java, R.id.recyclerViewItems)) { it is EmojiUI.Item }
        val sticker = addedBitmapSticker()
        waitFor { panel() is BitmapEditorFragment }

        val original = sticker.bitmap.getPixel(sticker.bitmap.width / 2, sticker.bitmap.height / 2)
        clickItem(R.string.colors)
        tap(list(TextColorFragment::class.java, R.id.m0)) { it is ColorUI.Item && it.data.value != original }
        creator.onBackPressed()
        clickItem(R.string.gradients)
        waitFor { panel() is TextColorGradientFragment }
        creator.onBackPressed()
        val saved = StateWrapperFactory.deserialize(StateWrapperFactory.serialize(creator.buildCurrentState()))
        val restored = RestoreStickerHelper().restoreStickers(saved).filterIsInstance<IBitmapSticker>().single()
        assertTrue(render(restored).sameAs(render(sticker)))

        clickItem(R.string.boders)
        var colour: Int? = null
        tap(list(BorderBitmapFragment::class.java, R.id.m0)) { (it as? ColorUI.Item)?.also { item -> colour = item.data.value } != null }
        waitFor { sticker.borderBitmap != null }
        assertEquals(colour, sticker.state.borderColor)
    }

    /** Ornaments from the 21st on are locked while locking is allowed (the unlock-by-ad session flag lifts it). */
    @Test
    fun ornamentsFromTheTwentyFirstAreLockedUnlessUnlocked() {
        val locked = ItemViewModel().apply { loadItems(DecorationType.Border, true) }.items.await()
        assertEquals(List(locked.size) { it >= 20 }, locked.map { it.isLock })
        assertTrue(locked.size > 20)
        assertTrue(ItemViewModel().apply { loadItems(DecorationType.Border, false) }.items.await().none { it.isLock })
    }

    /**
     * A gallery photo added from the creator (crop result 1717 to the feature grid) becomes a
     * bitmap sticker with its editor open; the editor's shape cutout (its own activity, request
     * 119) cuts it: the corners outside the shape turn transparent.
     */
    @Test
    fun aGalleryPhotoStickerIsCutToAShape() {
        openCreator()
        val photo = photo(Color.RED)
        val grid = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as FeatureFragment
        grid.onActivityResult(1717, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { creator.supportFragmentManager.findFragmentById(R.id.flFeature) is BitmapEditorFragment }
        val sticker = creator.viewModel.selectedSticker.get() as IBitmapSticker
        val editor = creator.supportFragmentManager.findFragmentById(R.id.flFeature) as BitmapEditorFragment
        val before = sticker.state.path

        editor.openShapeCutout()
        val started = shadowOf(creator).nextStartedActivityForResult
        assertEquals(ShapeCutoutActivity::class.java.name, started.intent.component!!.className)
        val cutout = Robolectric.buildActivity(ShapeCutoutActivity::class.java, started.intent).setup().visible().get()
        waitFor { cutout.viewModel.shapes.get() != null }
        val list = cutout.findViewById<RecyclerView>(R.id.recyclerViewShape)
        cutout.onItemClick(list.findViewHolderForAdapterPosition(1) ?: object : RecyclerView.ViewHolder(View(cutout)) {}, 1)
        shadowOf(Looper.getMainLooper()).idle()
        cutout.startCutout()
        waitFor { cutout.isFinishing }
        editor.onActivityResult(119, shadowOf(cutout).resultCode, shadowOf(cutout).resultIntent)
        waitFor { sticker.state.path != before }

        val cut = BitmapFactory.decodeFile(sticker.state.path)
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)))
        assertEquals(Color.RED, cut.getPixel(cut.width / 2, cut.height / 2))
    }

    private fun photo(colour: Int) = File(creator.cacheDir, "photo.png").apply {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun waitFor(condition: () -> Boolean) = StandInHost.idleUntil(condition)
}
