/*
 * Shows the collage's main features as a grid and routes each tap. A tap either hands a
 * feature-specific fragment provider to the shared collage view model or, for images, launches an
 * image picker activity. onViewReady builds the adapter first, bound to the view model's
 * mainFeatures live data, and then starts loading the feature list. The adapter field is shared by
 * that setup and the click listener. The picker's answer comes back through onActivityResult,
 * which passes the chosen images to collageViewModel.
 */
package app.typographic.typographic.ui.collage.feature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.CollageFeature
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.p208u0.p209b.CollageBackgroundFragment
import app.typographic.typographic.ui.collage.p208u0.p217d.CollageLayoutFragment
import app.typographic.typographic.ui.collage.p208u0.p219f.CollageRationFragment
import app.typographic.typographic.ui.collage.p208u0.p220g.CollageSpacingFragment
import app.typographic.typographic.ui.collage.select_images.ResultSelectImagesData
import app.typographic.typographic.ui.collage.select_images.SelectImagesActivity
import app.typographic.typographic.ui.collage.select_images.SelectedImagesTransitionData
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener

class CollageFeatureFragment : ICollageFeatureFragment<CollageFeatureViewModel>(
    R.layout.fragment_collage_features,
    CollageFeatureViewModel::class.java
) {

    /**
     * adapter for main features
     */
    private var adapter: IAdapter<CollageFeatureUI.MainFeature>? = null

    /**
     * creates provider for feature selection fragment
     */
    private fun createProvider(feature: CollageFeature?): FragmentProvider? {
        // A null feature falls to the else branch, so the tap opens nothing. IMAGES also yields
        // null: its work happens as a side effect, by launching the picker, and no fragment is
        // shown.
        return when (feature) {
            CollageFeature.LAYOUT -> CollageLayoutFragment.provider()
            CollageFeature.BACKGROUND -> CollageBackgroundFragment.createProvider()
            CollageFeature.SPACE -> CollageSpacingFragment.createProvider()
            CollageFeature.RATIO -> CollageRationFragment.createProvider()
            CollageFeature.IMAGES -> {
                openImagePicker()

                null
            }
            else -> null
        }
    }

    /**
     * open image picker activity for feature [CollageFeature.IMAGES]
     */
    fun openImagePicker() {
        // If the collage has no image list yet, the picker is not launched and the tap has no
        // effect.
        val images = collageViewModel.images.get() ?: return

        // REQUEST_CODE_SELECT_IMAGES is the same code onActivityResult checks before it accepts a
        // result.
        SelectImagesActivity.launchForResult(
            this,
            SelectedImagesTransitionData(images),
            REQUEST_CODE_SELECT_IMAGES
        );
    }

    /**
     * setup recycler view aggregate for main features
     */
    private fun setupRecyclerView() {
        // The grid uses SPAN_COUNT (3) columns. The item listener is set before the adapter is
        // built, so every view holder receives FeatureClickListener.
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), SPAN_COUNT))
            .addItemListener(FeatureClickListener())
        // Every MainFeature item is inflated from item_collage_main_feature through LayoutCreator.
        builder.creators.put(
            CollageFeatureUI.MainFeature::class.java, LayoutCreator(
                R.layout.item_collage_main_feature
            )
        )
        // This must run once the fragment's view exists and contains m0, because the non-null
        // assertion throws otherwise. That is why it is called from onViewReady.
        adapter =
            builder
                .addPreviewLiveData(viewModel.mainFeatures)
                .attachTo(viewLifecycleOwner, view?.findViewById<RecyclerView>(R.id.m0)!!)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**
         * if the result IS NOT [Activity.RESULT_OK]
         */
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        /**
         * if intent is null or request code IS NOT [REQUEST_CODE_SELECT_IMAGES]
         */
        if (data == null || requestCode != REQUEST_CODE_SELECT_IMAGES) {
            return
        }

        // If the extra is missing or is not a ResultSelectImagesData, the collage images stay
        // unchanged.
        val resultSelectImagesData =
            data.getParcelableExtra<Parcelable>("extrasImages") as? ResultSelectImagesData
                ?: return

        collageViewModel.changeImages(resultSelectImagesData.images)
    }

    override fun onViewReady(binding: ViewDataBinding, data: Bundle?) {
        /**
         * setup recycler view
         */
        setupRecyclerView()

        /**
         * load main feature list
         */
        viewModel.loadFeatures()

    }

    /**
     * main feature click listener event
     */
    inner class FeatureClickListener : OnItemRecyclerViewListener {

        /**
         * The item at the tapped position comes from the adapter. If the adapter is null, the
         * feature is null, createProvider returns null and the tap is ignored.
         */
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            /**
             * creates provider factory for feature selection fragment
             */
            val provider = createProvider(adapter?.getItemAtPosition(position)?.feature)
                ?: return

            // collageViewModel is the shared collage state, so the selected feature screen is
            // opened there rather than by this fragment.
            collageViewModel.openFeatures(provider)
        }
    }

    /**
     * layout creator for main feature
     */
    class LayoutCreator(private val layoutRes: Int) : ICreator {

        /**
         * Each holder binds a layout inflated from layoutRes and keeps the given listener, so item
         * clicks reach FeatureClickListener.
         */
        override fun <R : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> =
            IBindingViewHolder<R>(
                parent.createBinding(layoutRes), listener
            )
    }


    companion object Factory {

        private const val SPAN_COUNT = 3;

        private const val REQUEST_CODE_SELECT_IMAGES = 127

        /**
         * fragment factory
         */
        fun createFragment() = CollageFeatureFragment()

        /**
         * fragment provider
         */
        fun createProvider(): FragmentProvider = object : FragmentProvider {

            // Each call returns a new CollageFeatureFragment instance.
            override fun createFragment(): Fragment = Factory.createFragment()
        }
    }

}
