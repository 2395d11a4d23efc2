/*
 * Follows a font from the creator's text panel into the font store and back. The test grants the
 * permissions from checkPermission33() and opens the creator on a color background. It adds a text
 * sticker, then opens the font list's Add tile and the store from its dialog. In the store it
 * selects the serif family, waits for that font's file, picks it, and passes the store's result
 * back to the creator. Last, it checks that the font is listed as an imported entry and that
 * picking it sets the sticker's font file to the host's bytes. StandInHost is started before the
 * test, and its idleUntil polls each asynchronous step.
 */
package app.typographic.typographic.ui.store.style

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.ui.FontStyleUI
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.sysutils.FontCategoryFilter
import app.typographic.typographic.sysutils.PermissionConsts
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.editor.text.style.TextStyleFragment
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.store.style.p293o.FontStoreItemFragment
import com.base.utils.FragmentUtils
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontStoreTest {

    @Before
    fun startHost() {
        StandInHost.start()
    }

    /** A tap on a list item, as the item-touch listeners of the app's lists read it. */
    private fun tapItem(recycler: RecyclerView, position: Int) {
        StandInHost.idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, (item.left + item.right) / 2f, (item.top + item.bottom) / 2f, 0)
                .also { recycler.dispatchTouchEvent(it) }.recycle()
        }
        // Unlike a bare dispatch, this also drains the main looper, so work the tap posts has run
        // when the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view that shows [text] (its label or its description). */
    private fun click(root: View, text: String) {
        val found = arrayListOf<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // findViewsWithText matches case-insensitive substrings, so only a view whose own text or
        // description equals the label exactly is kept; first throws if none does.
        val view = found.first { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFontDownloadedInTheStoreIsUsedOnTheTextSticker() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionConsts.checkPermission33())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(main, CreatorBackgroundType.Color(-1))
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandInHost.idleUntil { creator.isStateReady() }
        tapItem(creator.findViewById<View>(R.id.flFeature).findViewById(R.id.recyclerView), 1) // add text
        StandInHost.idleUntil { creator.stickerView.stickers.isNotEmpty() }
        val text = creator.stickerView.stickers.last() as ITextSticker

        // The text panel's font item, then the Add tile of the font list and the store in its dialog.
        click(creator.window.decorView, creator.getString(R.string.lbl_font))
        val style = FragmentUtils.getCurrentFragment(creator) as TextStyleFragment
        val fonts = style.requireView().findViewById<RecyclerView>(R.id.m0)
        // The panel below the canvas shows about one row: scrolled to the Add tile as a user would.
        StandInHost.idleUntil { (fonts.adapter?.itemCount ?: 0) > 1 }
        fonts.scrollToPosition(1)
        StandInHost.idleUntil { fonts.findViewHolderForAdapterPosition(1) != null }
        fonts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StandInHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.m0)?.findViewHolderForAdapterPosition(0) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.m0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val storeRequest = shadowOf(creator).nextStartedActivityForResult
        val store = Robolectric.buildActivity(FontStoreActivity::class.java, storeRequest.intent).setup().get()

        // On the first tab, the serif family; its row downloads the font for its preview, then is picked.
        StandInHost.idleUntil { store.supportFragmentManager.fragments.any { it is FontStoreItemFragment && it.isResumed } }
        // The fragment manager can hold several FontStoreItemFragment pages, and the resumed one
        // is the page on screen.
        val page = store.supportFragmentManager.fragments.filterIsInstance<FontStoreItemFragment>().first { it.isResumed }
        StandInHost.idleUntil { page.viewModel.fontItems.get() != null }
        val family = page.requireView().findViewById<Spinner>(R.id.b1)
        // Selection goes by the ordinal of CAT_SERIF, so the spinner's entries must follow the
        // enum's order.
        StandInHost.idleUntil {
            // Picked again if the page's own load reset the family after the pick.
            if (family.selectedItemPosition != FontCategoryFilter.CAT_SERIF.ordinal) family.setSelection(FontCategoryFilter.CAT_SERIF.ordinal)
            page.viewModel.fontItems.get()?.map { it.data.family } == listOf("DejaVu Serif")
        }
        val font = page.viewModel.fontItems.get()!!.single().data
        // The row's preview downloads the font into fontDir under its fontId, and the pick waits
        // until that file exists.
        StandInHost.idleUntil { File(LocalFileManager.fontDir, font.fontId).exists() }
        tapItem(page.requireView().findViewById(R.id.m0), 0)
        click(store.window.decorView, store.getString(R.string.lbl_reload))
        StandInHost.idleUntil { store.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
        // Passes the store's RESULT_OK and data back to the creator under the request intent it
        // started.
        shadowOf(creator).receiveResult(storeRequest.intent, shadowOf(store).resultCode, shadowOf(store).resultIntent)

        // Back in the panel the font is listed among the imported ones; picking it sets it on the text.
        StandInHost.idleUntil { style.viewModel.fontList.get()!!.any { it is FontStyleUI.Local } }
        // The first local entry is scrolled into view so tapItem can find its bound row.
        val local = style.viewModel.fontList.get()!!.indexOfFirst { it is FontStyleUI.Local }
        fonts.scrollToPosition(local)
        tapItem(fonts, local)
        val used = File(text.stateSticker.fontPath)
        assertEquals(font.fontId, used.name)
        // The sticker's font path must be named by fontId and hold the same bytes as the host's
        // DejaVuSerif.ttf.
        assertArrayEquals(File("stubs/host/files/fonts/DejaVuSerif.ttf").readBytes(), used.readBytes())
    }
}
