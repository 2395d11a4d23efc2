/*
 * Launches the croppy crop screen from either an activity or a fragment, and reads the cropped
 * file's path back from the result Intent. Both launch paths use one manual crop request built
 * from a source Uri and a destination Uri.
 */
package app.typographic.typographic.helpers

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import com.elvalia.croppylib.CroppyG
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.main.CroppyTheme

object CropHelper {
    private fun buildCropRequest(uri: Uri, destinationUri: Uri): CropRequest {
        // Both entry points share this single builder. A change to the request options or the
        // theme color therefore applies to activity and fragment crops alike.
        return CropRequest.Manual(uri, destinationUri, 1717, ArrayList(), CroppyTheme(R.color.blue)
        )
    }

    fun cropImage(activity: AppCompatActivity,uri: Uri,destinationUri: Uri) {
        CroppyG.startCropFromActivity(activity, buildCropRequest(uri,destinationUri))
    }

    fun cropFragmentImage(fragment: Fragment,uri: Uri,destinationUri: Uri){
        CroppyG.startCropFromFragment(fragment, buildCropRequest(uri,destinationUri))
    }

    fun getPathFromIntent(intent: Intent?):String{
        // A null intent, a null data Uri or a null path all give an empty string. Callers must
        // test for empty rather than for null.
        return intent?.data?.path ?: ""
    }
}
