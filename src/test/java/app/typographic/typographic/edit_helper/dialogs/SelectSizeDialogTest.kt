/*
 * Checks the export size dialog under Robolectric. open() shows it on a bare Activity for an
 * 800x1000 image, with a callback that stores the picked size and mime type in chosen. tapSize
 * clicks a size row, and then confirmSelection reports the pick. Each show and tap is followed by
 * idling the paused main looper, so posted work has run before any assertion.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.app.Activity
import android.os.Looper
import android.util.Size
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.sysutils.SizeConst
import kotlinx.android.synthetic.main.dialog_select_size.recyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The export size dialog the creator and the collage open before exporting (I1). */
@RunWith(RobolectricTestRunner::class)
class SelectSizeDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Stays null until the callback fires, so reading it with !! fails when nothing was reported.
     */
    private var chosen: Pair<Size, ExportMimeType>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SelectSizeDialog = SelectSizeDialog(activity, Size(800, 1000), object : SelectSizeDialog.SizeSelectionCallback {
        override fun onSizeSelected(size: Size, mimeType: ExportMimeType) {
            chosen = size to mimeType
        }
    }).also {
        it.show()
        idle()
    }

    private fun SelectSizeDialog.tapSize(size: SizeConst) {
        // Uses the enum ordinal as the adapter position, so the rows must be listed in SizeConst
        // order.
        recyclerView.findViewHolderForAdapterPosition(size.ordinal)!!.itemView.performClick()
        idle()
    }

    @Test
    fun hdExportsPngAt1080WideKeepingTheRatio() {
        val dialog = open()

        dialog.tapSize(SizeConst.HD)
        dialog.confirmSelection()

        // The width 1080 over 800 is 1.35, and 1000 x 1.35 gives 1350, so the height keeps the 4:5
        // ratio.
        assertEquals(Size(1080, 1350) to ExportMimeType.PNG, chosen)
    }

    @Test
    fun fullHdIsForPremiumOnly() {
        val dialog = open()

        dialog.tapSize(SizeConst.FULL_HD)
        dialog.confirmSelection()

        assertEquals(PremiumActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The callback must still have fired, but not with the 1920-wide size.
        assertNotEquals(1920, chosen!!.first.width)
    }
}
