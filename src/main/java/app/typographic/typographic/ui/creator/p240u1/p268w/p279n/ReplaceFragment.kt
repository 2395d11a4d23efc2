/*
 * Lets the user replace the creator background, either by picking an image from the gallery, which
 * is then cropped, or by choosing one in the background picker screen. Each path comes back
 * through onActivityResult, which turns the result into a CreatorBackgroundType and hands it to
 * the view model's loadBackground. The view model later posts a StateBackground on its event. The
 * observer passes it to handleBackground, which applies it through the creator view model, or
 * stores it in the activity's pendingData while the creator state is not ready yet.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p279n

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.hasScheme
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

class ReplaceFragment : BindCreatorFeatureFragment<ReplaceViewModel>(R.layout.fragment_background_replace, ReplaceViewModel::class.java) {


    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        // The observer is bound to the view lifecycle, so a background prepared after the view is
        // gone is not applied by this fragment.
        viewModel.event.observe(viewLifecycleOwner, Observer { background ->

            handleBackground(this, background)
        })
    }

    fun openGallery() {
        // Request code 1919 must stay equal to the gallery branch in onActivityResult, or picked
        // images are ignored.
        GalleryUtils.pickImageFromFragment(this@ReplaceFragment, 1919)
    }

    fun openBackgroundPicker(){
        // Request code 1818 must stay equal to the picker branch in onActivityResult.
        BackgroundActivity.launchForResult(this@ReplaceFragment, 1818)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without an Intent are dropped for every request code.
        if (resultCode != Activity.RESULT_OK || data == null){
            return
        }

        // 1717: crop result, 1818: background picker, 1919: gallery pick
        if (requestCode == 1717) {
            val path = CropHelper.getPathFromIntent(data)
            val type = CreatorBackgroundType.Image(path)
            viewModel.loadBackground(type)
        } else if (requestCode == 1818){
            // The chosen type is read under the key extrasDataBackground; a missing extra ends
            // handling without loading anything.
            var type = data.getParcelableExtra<CreatorBackgroundType?>("extrasDataBackground")

            if (type == null) return
            viewModel.loadBackground(type)
        }else if (requestCode == 1919) {
            val selectedImage = data.data
            // A result with no data Uri is ignored without a message.
            selectedImage?.let { originUri ->
                if (!originUri.hasScheme()) {
                    ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_can_not_get_file))
                    // Because let is inline, this return leaves onActivityResult itself, so no
                    // crop is started.
                    return
                }
                GalleryUtils.onContentResult(data, context?.contentResolver, originUri)
                // Every gallery pick crops into the same temp file from LocalFileManager.
                val destinationUri = Uri.fromFile(LocalFileManager.tempBackgroundAfterCropFile)
                CropHelper.cropFragmentImage(this@ReplaceFragment, originUri, destinationUri)
            }
        }
    }


    companion object Factory {
        fun provider(): FragmentProvider {
            return ReplaceProvider()
        }

        fun newInstance(): ReplaceFragment {
            return ReplaceFragment()
        }

        private class ReplaceProvider : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }

        // Applies the background right away when the creator is ready, otherwise keeps it as pending data
        private fun handleBackground(fragment: ReplaceFragment, background: StateBackground){
            // When the host is not a CreatorActivity, the background is dropped.
            val activity: CreatorActivity = fragment.activity as? CreatorActivity ?: return

            if (activity.isStateReady()){
                val creatorViewModel = fragment.creatorViewModel
                creatorViewModel.setBackground(background)
            }else {
                // Assigning here replaces any background that was pending before.
                activity.pendingData.background = background
            }
        }
    }
}
