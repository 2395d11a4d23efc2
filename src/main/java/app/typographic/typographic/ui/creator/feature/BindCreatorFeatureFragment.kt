/*
 * Gives each creator feature fragment its own binding view model and also the CreatorViewModel
 * scoped to the hosting activity, so sibling fragments reach one shared instance.
 */
package app.typographic.typographic.ui.creator.feature

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.ui.creator.CreatorViewModel
import com.base.ui.mvvm.BindViewModel

abstract class BindCreatorFeatureFragment<VM : BindViewModel>(
    @LayoutRes layoutResId : Int,
    classOfViewModel : Class<VM>
) : IBindingFragment<VM>(
    layoutId = layoutResId,
    clazzViewModel = classOfViewModel
) {


    /**
     * Set in onCreate, so touching it before onCreate has run throws an uninitialized-property
     * error.
     */
    lateinit var creatorViewModel : CreatorViewModel

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared with the hosting activity
        creatorViewModel = ViewModelProviders.of(requireActivity())[CreatorViewModel::class.java]

    }

}
