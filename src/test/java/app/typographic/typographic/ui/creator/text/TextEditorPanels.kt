package app.typographic.typographic.ui.creator.text

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.main.MainActivity
import com.base.utils.FragmentUtils
import kotlinx.android.synthetic.main.activity_creator.stickerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.base.adapter.recyclerview.adapter.IAdapter
import app.typographic.typographic.entities.ui.ColorUI

/**
 * A text sticker added in the creator from the home screen, and the text editor's panels opened by their items.
 */
abstract class TextEditorPanels {

    lateinit var creator: CreatorActivity
    lateinit var text: ITextSticker

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(message)
            Thread.sleep(20)
            idle()
        }
    }

    /** The creator on white, as the home screen starts it, with a text added through the feature grid. */
    fun addText() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CreatorActivity.startWithBackground(host, CreatorBackgroundType.Color(Color.WHITE))
        val intent = shadowOf(host).nextStartedActivity
        creator = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().visible().get()
        waitFor("the creator restores its state") { creator.isStateReady() }
        tapItem(creator.findViewById<View>(R.id.flFeature).findViewById(R.id.recyclerView), 1) // ADD_TEXT
        waitFor("a text sticker is added") { creator.stickerView.stickers.size == 1 }
        text = creator.stickerView.stickers.single() as ITextSticker
    }

    fun current(): Fragment = FragmentUtils.getCurrentFragment(creator)

    /** Clicks the item labelled [label] in the open panel and gives the panel then shown. */
    fun open(label: Int): View {
        val found = ArrayList<View>()
        current().requireView().findViewsWithText(found, creator.getString(label), View.FIND_VIEWS_WITH_TEXT)
        var item = found.single()
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        idle()
        return current().requireView()
    }

    fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    /** A tap on a list item, as the item-touch listeners of the app's adapters read it. */
    fun tapItem(recycler: RecyclerView, position: Int) {
        waitFor("item $position is shown") { recycler.layoutManager?.findViewByPosition(position) != null }
        val item = recycler.layoutManager!!.findViewByPosition(position)!!
        val x = (item.left + item.right) / 2f
        val y = (item.top + item.bottom) / 2f
        touch(recycler, MotionEvent.ACTION_DOWN, x, y)
        touch(recycler, MotionEvent.ACTION_UP, x, y)
        idle()
    }

    /** Taps the first item of [list] that passes [pick] and gives it. */
    fun tapFirst(list: RecyclerView, pick: (Any?) -> Boolean): Any? {
        waitFor("the list is filled") { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as IAdapter<*>
        val position = (0 until adapter.itemCount).first { pick(adapter.getItemAtPosition(it)) }
        list.scrollToPosition(position)
        tapItem(list, position)
        return adapter.getItemAtPosition(position)
    }

    /** Taps the first plain colour of a colour list and gives that colour. */
    fun tapColour(list: RecyclerView): Int = (tapFirst(list) { it is ColorUI.Item } as ColorUI.Item).data.value

    /** Drags [bar]'s thumb to [fraction] of its track. */
    fun slide(bar: SeekBar, fraction: Float) {
        val y = bar.height / 2f
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        touch(bar, MotionEvent.ACTION_DOWN, bar.width / 2f, y)
        touch(bar, MotionEvent.ACTION_MOVE, x, y)
        touch(bar, MotionEvent.ACTION_UP, x, y)
        idle()
    }
}
