/*
 * Holds the detail screen's image Uri. The activity posts it through postImageUri, and observers
 * read the same ILiveData instance through uriLiveData.
 */
package app.typographic.typographic.ui.save.detail

import android.net.Uri

import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

class DetailImageViewModel : BindViewModel() {

    private val _uriLiveData = ILiveData<Uri>()

    val uriLiveData: ILiveData<Uri>
        get() = _uriLiveData

    fun postImageUri(imageUri: Uri) {
        _uriLiveData.post(imageUri)
    }
}
