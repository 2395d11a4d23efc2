/*
 * Serves as the base for brush option fragments: each one gets its own view model, plus a
 * HandDrawViewModel scoped to the host activity, so all brush panels share one instance.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.ui.creator.hand_draw.HandDrawViewModel
import com.base.ui.mvvm.BindViewModel

abstract class IBrushFragment<VM : BindViewModel> (
    layoutId: Int,
    clazzViewModel: Class<VM>
) : IBindingFragment<VM>(layoutId, clazzViewModel) {

    /**
     * Set in onCreate; lateinit makes any earlier access throw.
     */
    lateinit var handDrawViewModel: HandDrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handDrawViewModel = ViewModelProviders.of(requireActivity()).get(HandDrawViewModel::class.java)
    }
}
