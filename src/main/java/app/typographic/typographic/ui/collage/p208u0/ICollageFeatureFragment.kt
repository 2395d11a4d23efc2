/*
 * Base class for collage feature fragments that keeps its own view model from IBindingFragment and
 * also gets the CollageViewModel owned by the host activity, so sibling fragments share it.
 */
package app.typographic.typographic.ui.collage.p208u0

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.ui.collage.CollageViewModel
import com.base.ui.mvvm.BindViewModel

abstract class ICollageFeatureFragment<VM : BindViewModel>(layoutId: Int, classOfViewModel: Class<VM>) :
    IBindingFragment<VM>(layoutId, classOfViewModel) {

    lateinit var collageViewModel: CollageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so reading collageViewModel any earlier throws because it is lateinit.
        collageViewModel = ViewModelProviders.of(requireActivity()).get(CollageViewModel::class.java)
    }

}
