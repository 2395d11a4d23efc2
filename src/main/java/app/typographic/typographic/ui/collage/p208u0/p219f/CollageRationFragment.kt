package app.typographic.typographic.ui.collage.p208u0.p219f

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * fragment that display ratio options that user can choose
 */
class CollageRationFragment : ICollageFeatureFragment<CollageRatioViewModel>(R.layout.fragment_collage_ratio, CollageRatioViewModel::class.java) {

    /**
     * view create event.
     * setup view and view actions
     */
    override fun onViewReady(binding: ViewDataBinding, data: Bundle?) {
        // The !! throws if the view is missing, so this relies on being called once the view
        // exists.
        view?.findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)!!.apply {
            /**
             * free aspect ratio is excludent
             */
            excludeAspectRatio(AspectRatio.ASPECT_FREE)

            // Every selection is forwarded to the shared collage view model, not kept in this
            // fragment.
            setItemSelectedListener(RatioSelectListener())

        }
    }

    /**
     * aspect ratio select listener
     */
    inner class RatioSelectListener : Function1<AspectRatioItemViewState, Unit> {

        /**
         * fired if aspect ratio selecteed
         * notify collage that apsect ratio is changed
         */
        private fun onAspectRatioSelected(it: AspectRatioItemViewState) {
            collageViewModel.setAspectRatio(it.aspectRatioItem.aspectRatio)
        }

        /**
         * Implementing Function1 lets this class be passed where the library expects a Kotlin
         * lambda.
         */
        override fun invoke(it: AspectRatioItemViewState) = onAspectRatioSelected(it)
    }

    companion object RatioFragmentFactory {

        /**
         * fragment factory
         */
        fun createFragment() = CollageRationFragment()

        /**
         * fragment provider
         */
        fun createProvider() = object : FragmentProvider {

            // Each call returns a new fragment, so no instance is shared between providers.
            override fun createFragment(): Fragment = RatioFragmentFactory.createFragment()
        }
    }
}
