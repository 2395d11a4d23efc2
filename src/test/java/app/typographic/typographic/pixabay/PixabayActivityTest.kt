/*
 * Runs the photo search screen against the host that StandInHost.start returns; that address
 * prefixes every expected photo URL. The first test reads the list the screen loads on its own,
 * then searches a new word and waits for a new adapter. The second goes from the home screen
 * through the picker's search icon to a photo, the crop screen and the creator. Robolectric only
 * records started activities, so each screen is built from the recorded intent, and the crop
 * result is handed back by hand.
 */
package app.typographic.typographic.pixabay

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.typographic.typographic.R
import app.typographic.typographic.StandInHost
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import com.elvalia.croppylib.main.CroppyActivity
import com.mancj.materialsearchbar.MaterialSearchBar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PixabayActivityTest {

    private lateinit var host: String

    @Before
    fun startHost() {
        host = StandInHost.start()
    }

    @Test
    fun aSearchForAWordListsOnlyThePhotosTaggedWithIt() {
        // setup() takes the activity through create, start and resume, which begins the first
        // search.
        val activity = Robolectric.buildActivity(PixabayActivity::class.java).setup().get()
        // The screen opens on a search for "Mountain".
        StandInHost.idleUntil { activity.pixabayAdapter != null }
        assertEquals(listOf("mountain_lake.png", "mountain_snow.png").map { host + "photos/" + it }, activity.templateList.map { it.pixabay })

        // Kept so the wait below can tell the answer to the new search by the adapter's identity.
        val firstAnswer = activity.pixabayAdapter
        // The search bar's first child is taken as its text field.
        val searchText = activity.findViewById<MaterialSearchBar>(R.id.background_search).getChildAt(0) as EditText
        searchText.setText("water")
        // The search action is what starts the query; setText alone does not.
        searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandInHost.idleUntil { activity.pixabayAdapter !== firstAnswer }

        // The word matches two photos, one of which also came up for the first search.
        assertEquals(listOf("mountain_lake.png", "beach_sunset.png").map { host + "photos/" + it }, activity.templateList.map { it.pixabay })
        assertEquals(2, activity.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aPhotoFoundFromThePickerIsCroppedAndOpensAsTheBackground() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openCreateScreen()
        val picker = Robolectric.buildActivity(BackgroundActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val searchIcon = arrayListOf<View>().also {
            // Finds the icon by content description; single() throws unless exactly one view
            // matches.
            picker.window.decorView.findViewsWithText(it, picker.getString(R.string.photo_search), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        searchIcon.performClick()
        // Each nextStartedActivity call removes one recorded intent, and the sequence ends at
        // null. first() skips other launches and throws if the search screen was never started.
        val search = generateSequence { shadowOf(picker).nextStartedActivity }.first { it.component!!.className == PixabayActivity::class.java.name }
        val activity = Robolectric.buildActivity(PixabayActivity::class.java, search).setup().get()
        // The wait lasts until row 0 is laid out, because findViewHolderForAdapterPosition gives
        // null before that.
        StandInHost.idleUntil { activity.recyclerView.findViewHolderForAdapterPosition(0) != null }

        activity.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var cropRequest: ShadowActivity.IntentForResult? = null
        StandInHost.idleUntil {
            // Each call takes one recorded launch. Launches with other request codes are dropped,
            // and a request already found is kept.
            cropRequest = shadowOf(activity).nextStartedActivityForResult?.takeIf { it.requestCode == 1717 } ?: cropRequest
            cropRequest != null
        }
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, cropRequest!!.intent).setup().get()
        StandInHost.idleUntil { true }
        crop.findViewById<View>(R.id.buttonApply).performClick()
        // Passes the crop screen's result code and data to the search screen, as the system would
        // on return.
        shadowOf(activity).receiveResult(cropRequest!!.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component!!.className == CreatorActivity::class.java.name }
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, opened).setup().get()
        StandInHost.idleUntil { (creator.viewModel.currentBackground.get() as? ImageBackground)?.currentBitmap != null }
        val background = (creator.viewModel.currentBackground.get() as ImageBackground).currentBitmap!!
        // The background must have been decoded at 480 by 320.
        assertEquals(480 to 320, background.width to background.height)
    }
}
