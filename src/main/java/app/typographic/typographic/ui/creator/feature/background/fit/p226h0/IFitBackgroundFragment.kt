/*
 * Base class for the fit-background sub-screens. Besides the per-fragment view model that
 * IBindingFragment provides, it obtains the activity-scoped FitBackgroundViewModel in onCreate.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel
import com.base.ui.mvvm.BindViewModel

abstract class IFitBackgroundFragment<VM : BindViewModel>(
    layoutId: Int,
    clazz: Class<VM>
) : IBindingFragment<VM>(layoutId, clazz) {

    /**
     * This is lateinit, so reading it before onCreate has run throws.
     */
    lateinit var fitBackgroundViewModel: FitBackgroundViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared with the hosting activity so all sub-screens edit the same background state
        fitBackgroundViewModel = ViewModelProviders.of(requireActivity()).get(FitBackgroundViewModel::class.java)
    }
}
