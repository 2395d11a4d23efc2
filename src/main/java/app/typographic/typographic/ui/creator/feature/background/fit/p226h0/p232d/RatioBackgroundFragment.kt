/*
 * Shows a list of aspect ratios, minus the free ratio, and passes each ratio the user picks to
 * fitBackgroundViewModel.loadRatio. The fragment keeps no state of its own, since the recycler
 * view owns both the list and the selection.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p232d

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

class RatioBackgroundFragment : IFitBackgroundFragment<RatioBackgroundViewModel>(
    R.layout.fragment_fit_background_ratio,
    RatioBackgroundViewModel::class.java
) {

    companion object {

        //region Fragment Creator
        fun newInstance(): RatioBackgroundFragment {
            return RatioBackgroundFragment()
        }
        //endregion
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val recyclerView = view!!.findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)
        // The free ratio is removed before the listener is attached, so it can never be offered
        // for selection.
        recyclerView.excludeAspectRatio(AspectRatio.ASPECT_FREE)
        recyclerView.setItemSelectedListener(RatioItemSelectedListener())
    }


    //region Listeners
    private inner class RatioItemSelectedListener :
        Function1<AspectRatioItemViewState, Unit> {

        //region Function1 Implementation
        override fun invoke(itemViewState: AspectRatioItemViewState) {
            // Only the ratio value of the chosen item is passed on. The view state itself is not
            // kept.
            fitBackgroundViewModel.loadRatio(itemViewState.aspectRatioItem.aspectRatio)
        }
        //endregion
    }
    //endregion
}
