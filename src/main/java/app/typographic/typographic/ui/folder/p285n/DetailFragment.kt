package app.typographic.typographic.ui.folder.p285n

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.data.UriItem
import app.typographic.typographic.statelisteners.OnDetailListener
import app.typographic.typographic.utils.TimeUtils

/**
 * One saved image over the folder list: the image, its date, and buttons that hand the image back
 * to the listener (showDetail deletes, hideDetail sets it as wallpaper, refreshDetail shares).
 */
class DetailFragment :
    IBindingFragment<DetailViewModel>(R.layout.fragment_my_image_detail, DetailViewModel::class.java) {

    companion object {
        private const val EXTRAS_URI_ITEM = "extrasUriItem"

        fun newInstance(uriItem: UriItem, listener: OnDetailListener): DetailFragment {
            return DetailFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRAS_URI_ITEM, uriItem) }
                this.listener = listener
            }
        }
    }

    private var listener: OnDetailListener? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val uriItem = requireArguments().getParcelable<UriItem>(EXTRAS_URI_ITEM) ?: return
        viewModel.firstText.post(uriItem.uriString)
        viewModel.secondText.post(TimeUtils.formatDate(uriItem.lastTimeModify))
    }

    // The host closes this overlay on back.
    fun goBack() {
        requireActivity().onBackPressed()
    }

    fun onEditClicked() {
        listener?.hideDetail()
    }

    fun onDeleteClicked() {
        listener?.showDetail()
    }

    fun onShareClicked() {
        listener?.refreshDetail()
    }
}
