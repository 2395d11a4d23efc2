/*
 * Shows a three-column grid of creator features and turns a tapped item into an action. Some
 * actions post straight to the activity-shared CreatorViewModel, some swap in another feature
 * fragment through showFeature, and some start an activity for a result. Results come back through
 * onActivityResult by request code and go to this fragment's FeatureViewModel for loading or
 * rendering. The view model answers on stickerEvent, brushEvent and renderEvent, which
 * observeViewModel relays back onto the CreatorViewModel. Gallery picks take one more step: the
 * picked image is cropped first and only then loaded.
 */
package app.typographic.typographic.ui.creator.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.exception.checkThrowable
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.p165p1.CreatorBackgroundMapper
import app.typographic.typographic.helpers.p165p1.CreatorBackgroundRotationMapper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.provider.Brush
import app.typographic.typographic.provider.Template
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.add_text.AddTextActivity
import app.typographic.typographic.ui.creator.background.BackgroundFragment2
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment
import app.typographic.typographic.ui.creator.p240u1.p283z.DecoratorFragment
import app.typographic.typographic.ui.creator.editor.emoji.EmojiFragment
import app.typographic.typographic.ui.creator.editor.sticker.StickerFragment
import app.typographic.typographic.ui.creator.hand_draw.HandDrawActivity
import app.typographic.typographic.utils.GalleryUtils
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.utils.hasScheme
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Acts as its own item listener, because setupAdapter registers this fragment with the adapter
 * builder.
 */
class FeatureFragment :
    BindCreatorFeatureFragment<FeatureViewModel>(
        layoutResId = R.layout.fragment_creator_feature,
        classOfViewModel = FeatureViewModel::class.java
    ),
    OnItemRecyclerViewListener{
    companion object{
        fun create() : FeatureFragment {
            return FeatureFragment()
        }
    }

    /**
     * Stays null until setupAdapter runs in onViewReady, so onItemClick reads it with safe calls.
     */
    private var adapter : IAdapter<FeatureUI.Item>? = null

    /**
     * On success the provider is posted before the bitmap editor is shown. On failure the
     * throwable goes to checkThrowable and the user gets a toast.
     */
    private fun handleStickerResult(result : FeatureViewModel.LoadResult) {
        when (result) {
            is FeatureViewModel.LoadResult.Success -> {
                creatorViewModel.stickerProviderEvent.post(result.provider)
                creatorViewModel.showFeature(BitmapEditorFragment.newInstance())
            }
            is FeatureViewModel.LoadResult.Failed -> {
                checkThrowable(result.throwable)
                ToastUtils.showToast(getString(R.string.error_when_get_bitmap_sticker))
            }

        }

    }

    private fun postBrush(brush : Brush) {
        creatorViewModel.brushEvent.post(brush)
    }

    /**
     * Copies the rendered fields into a Template, renaming type to typeFace, invert to
     * shouldInvert and lineSpace to lineSpacing. Any result other than Success only shows the
     * generic error toast.
     */
    private fun handleTemplateResult(result : FeatureViewModel.RenderResult){
        when (result) {
            is FeatureViewModel.RenderResult.Success -> {
                creatorViewModel.templateEvent.post(
                    Template(
                        text = result.text,
                        seed = result.seed,
                        typeFace = result.type,
                        textColor = result.color,
                        shouldInvert = result.invert,
                        lineSpacing = result.lineSpace,
                        bitmap = result.bitmap
                    )
                )
            }
            else -> {
                ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            }
        }
    }

    private fun addTextSticker() {
        creatorViewModel.textEvent.post( ITextSticker.create())
    }

    /**
     * Request code 123 here must match the template-text branch in onActivityResult.
     */
    private fun openAddText(){
        AddTextActivity.startFromFragment(this, 123, "")
    }

    /**
     * Each observer is bound to the view's lifecycle owner rather than the fragment's, and only
     * relays results onward.
     */
    private fun observeViewModel() {
        viewModel.stickerEvent.observe(viewLifecycleOwner) {
            handleStickerResult(it)
        }
        viewModel.brushEvent.observe(viewLifecycleOwner){
            postBrush(it)
        }
        viewModel.renderEvent.observe(viewLifecycleOwner){
            handleTemplateResult(it)
        }
    }

    /**
     * The creators map is keyed by the item class, so FeatureUI.Item rows inflate item_feature.
     * Items come from viewModel.itemsData, and the list binds to the recyclerView found in the
     * inflated view.
     */
    private fun setupAdapter(){
        val builder = IAdapterBuilder()
            .addLayoutManager(
                IManagerHelper.grid(requireContext(), 3)
            )
            .addItemListener(this)
        builder.creators[FeatureUI.Item::class.java] = ItemCreator(R.layout.item_feature)
        adapter = builder
            .addPreviewLiveData(viewModel.itemsData)
            .attachTo<FeatureUI.Item>(
                viewLifecycleOwner,
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
            )

    }

    class ItemCreator(@LayoutRes
                      private val layoutId : Int
    ) : ICreator {
        /**
         * Builds a binding holder by inflating layoutId into the parent group. The generic R is
         * not checked against the bound item type.
         */
        override fun <R> create(group : ViewGroup, listener : OnItemRecyclerViewListener) : IViewHolder<R> {
            return IBindingViewHolder(
                binding = group.createBinding(layoutId),
                listener = listener
            )
        }

    }

    private fun openHandDraw() {
        // With no current background, nothing opens. Otherwise the mapped background and rotation
        // are handed to the hand-draw screen.
        val background = creatorViewModel.currentBackground.get() ?: return
        HandDrawActivity.startForFragment(
            this,
            CreatorBackgroundMapper.toCreatorBackground(background),
            CreatorBackgroundRotationMapper.map(creatorViewModel.rotationState.get())
        )
    }

    private fun openGallery(){
        // Request code 1112 must match the gallery branch in onActivityResult.
        GalleryUtils.pickImageFromFragment(
            this, 1112
        )
    }

    private fun openBackgroundPicker() {
        creatorViewModel.showFeature(BackgroundFragment2.newInstance())
    }

    private fun openDecorator() {
        // Does nothing unless the host is a CreatorActivity.
        if(requireActivity() !is CreatorActivity) return

        // Navigation happens after the ad closes or fails to show
        val haveShownAds = PremiumHelperUtils.showInterstitialAd(
            activity = requireActivity(),
            dismissListener = object : FullScreenContentCallback(){
                override fun onAdDismissedFullScreenContent() {
                    creatorViewModel.showFeature(DecoratorFragment.newInstance())
                }
                override fun onAdFailedToShowFullScreenContent(p0 : AdError) {
                    creatorViewModel.showFeature(DecoratorFragment.newInstance())
                }
            }
        )
        // When the ad is shown, the callbacks above open the decorator later. Without this return,
        // the decorator would be shown twice.
        if(haveShownAds) return

        creatorViewModel.showFeature(DecoratorFragment.newInstance())



    }

    private fun openEmoji() {
        creatorViewModel.showFeature(EmojiFragment.newInstance())
    }

    private fun openSticker() {
        creatorViewModel.showFeature(StickerFragment.create())
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {

        // Takes the picked image URI and sends it through GalleryUtils.onContentResult, then crops
        // it into the temp processing image file. When the intent carries no data, nothing
        // happens.
        fun onGalleryPicked(intent : Intent) {

            intent.data
                ?.let { data ->
                    if (!data.hasScheme()){
                        ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_can_not_get_file))
                        // Leaves only the let block, skipping the content handling and the crop.
                        return@let
                    }
                    GalleryUtils.onContentResult(
                        result = intent,
                        contentResolver = this.context?.contentResolver,
                        source = data
                    )

                    val outputUri = LocalFileManager.tempProcessingImageFile.toUri()
                    CropHelper.cropFragmentImage(
                        fragment = this,
                        uri = data,
                        destinationUri = outputUri
                    )
                }
        }
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result is dropped for every request code before any branch runs.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Image picked from the gallery
            1112 -> {
                data?.let{
                    onGalleryPicked(it)
                }
            }
            // Cropped image
            1717 -> {
                // The outcome of loading the cropped path comes back through stickerEvent into
                // handleStickerResult.
                val path = CropHelper.getPathFromIntent(data)
                viewModel.loadStickerFromPath(path)
            }
            // Text entered for a template
            123 -> {
                // A missing extra or text that is only whitespace ends here without rendering.
                val text = (data?.getStringExtra("extrasText") ?: "" )
                if(text.isBlank()) return

                // Renders with fixed defaults: white, seed 1, no inversion, zero line spacing and
                // the BLOCKS generator. The result arrives through renderEvent and is posted as a
                // Template.
                viewModel.renderText(
                    text = text,
                    color = ColorText(Color.WHITE),
                    seed = 1L,
                    invert = false,
                    lineSpace = 0f,
                    type = TextDesignGenerators.BLOCKS
                )
            }
            // Hand drawing finished
            117 -> {
                // Needs the CreatorActivity's sticker view size. If the host is another activity
                // or the size is null, this returns before reading the result data.
                val size = (activity as? CreatorActivity)?.stickerViewSize ?: return
                val result = HandDrawActivity.getResultData() ?: return
                viewModel.loadBrushData(result, size)
                // Clears the stored data after loading, so a later 117 result without new data
                // returns at the line above.
                HandDrawActivity.setResultData(null)
            }
        }


    }

    override fun onItemClick(holder : RecyclerView.ViewHolder, position : Int) {

        // Is null while the adapter is unset or the position has no item, and that case falls to
        // the else branch.
        val mainFeature = adapter?.getItemAtPosition(position)?.feature

        when(mainFeature){
            MainFeature.ADD_TEXT -> addTextSticker()
            MainFeature.ADD_IMAGE -> openGallery()
            MainFeature.BACKGROUND -> openBackgroundPicker()
            MainFeature.DECORATOR -> openDecorator()
            MainFeature.STICKER -> openSticker()
            MainFeature.EMOJI -> openEmoji()
            MainFeature.TEXT_TEMPLATE -> openAddText()
            MainFeature.HAND_DRAW -> openHandDraw()
            else -> {
                return
            }
        }

    }

    /**
     * Attaches the adapter and the observers before asking the view model for the items.
     */
    override fun onViewReady(viewDataBinding : ViewDataBinding, savedInstanceState : Bundle?) {
        this.setupAdapter()
        this.observeViewModel()
        viewModel.loadItems()


    }
}
