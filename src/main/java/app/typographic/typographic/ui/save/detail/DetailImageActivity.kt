/*
 * Shows one stored image. launch puts the image URI as a string into the start intent. onViewReady
 * parses it back into a Uri and hands it to the view model's live data, so the layout can observe
 * it.
 */
package app.typographic.typographic.ui.save.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import app.typographic.typographic.R

import com.base.ui.mvvm.BindActivity

class DetailImageActivity : BindActivity<DetailImageViewModel>(
    R.layout.activity_detail_image,
    DetailImageViewModel::class.java
) {

    companion object {
        private const val EXTRAS_DATA = "extrasDataImage"

        fun launch(context: Context, imageUriString: String) {
            context.startActivity(Intent(context, DetailImageActivity::class.java).apply {
                putExtra(EXTRAS_DATA, imageUriString)
            })
        }
    }

    override fun getVisibleContentView(): View {
        return findViewById<ConstraintLayout>(R.id.contentLayout)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val uri = intent?.getStringExtra(EXTRAS_DATA)?.let { Uri.parse(it) }
        // The safe-call chain yields null only when the intent or the extra is missing, and then
        // the screen closes without posting anything.
        if (uri == null) {
            finish()
        } else {
            viewModel.postImageUri(uri!!)
        }
    }
}
