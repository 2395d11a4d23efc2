/*
 * Font store screen with one tab per FontCategory, each backed by a FontStoreItemFragment. It
 * reads transition data from its launch intent and passes it to FontStoreViewModel. onViewReady
 * builds the tabs, observes loadingEvent and importResultEvent, and then requests the selected
 * font ids. Loading events show or hide a dialog. An import result closes the activity, with
 * RESULT_OK on success or an error toast otherwise. FontLoader's cache is cleared when the
 * activity is destroyed.
 */
package app.typographic.typographic.ui.store.style

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.helper.font.FontLoader
import app.typographic.typographic.sysutils.FontCategory
import app.typographic.typographic.ui.store.style.p293o.FontStoreItemFragment
import com.base.extensions.inflate
import com.base.utils.showToast
import com.base.view.textview.ITextView
import kotlinx.android.synthetic.main.activity_font_store.*

class FontStoreActivity : IBindingActivity<FontStoreViewModel>(
    R.layout.activity_font_store,
    FontStoreViewModel::class.java
) {

    // Created lazily, on the first loading event.
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    // Null if the activity was started without this extra. The key must match the one start
    // writes.
    private val transitionData: FontStoreTransitionData? by lazy {
        this.intent.getParcelableExtra<FontStoreTransitionData>("extrasTransitionData")
    }

    private fun onLoadingChanged(value: Boolean) {
        // Dismissing first means a false value only hides the dialog, and a true value leaves at
        // most this one dialog showing.
        loadingDialog.dismissIfShowing()
        if (value) loadingDialog.show()
    }

    private fun onResultReceived(success: Boolean) {
        when (success) {
            // On failure no result is set, so the caller receives the default RESULT_CANCELED
            // after finish.
            true -> setResult(Activity.RESULT_OK)
            else -> showToast(getString(R.string.unknown_error_occurred))
        }
        finish()
    }

    private fun observeViewModel() {
        viewModel.loadingEvent.observe(this, Observer(this::onLoadingChanged))
        viewModel.importResultEvent.observe(this, Observer(this::onResultReceived))
    }

    private fun setupTabs() {
        vpTab.adapter = CategoryPagerAdapter(supportFragmentManager)
        // setupWithViewPager creates the tabs from the adapter's page titles, so the loop below
        // must run after it.
        tlTab.setupWithViewPager(vpTab)

        for (position in 0 until tlTab.tabCount) {
            val tab = tlTab.getTabAt(position) ?: break
            // Replaces each default tab label with the item_tab_layout view, copying the tab's
            // text into its ITextView.
            val tabView = inflate(R.layout.item_tab_layout)
            (tabView.findViewById(R.id.tvTabName) as ITextView).text = tab.text
            tab.customView = tabView
        }
    }

    fun reload() {
        viewModel.importLocalFonts()
    }

    fun showLoading() {
        // Passes true, whereas the first load in onViewReady passes false.
        viewModel.loadSelectedFontIds(true)
    }

    override fun getVisibleContentView(): View {
        return ConstraintFontActivity
    }

    // Page index maps straight to FontCategory.values(), so the order of the enum is the tab
    // order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
    // resumed.
    class CategoryPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): FontStoreItemFragment {
            return FontStoreItemFragment.newInstance(FontCategory.values()[position])
        }

        override fun getCount(): Int {
            return FontCategory.values().size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return FontCategory.values()[position].getPreviewName()
        }
    }

    override fun onDestroy() {
        // Clears the font cache before the base class tears down.
        FontLoader.clearCache()
        super.onDestroy()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupTabs()
        observeViewModel()

        // Transition data is handed over before the font ids are loaded, so the view model has the
        // fonts in use when loading starts.
        viewModel.setTransitionData(transitionData)
        viewModel.loadSelectedFontIds(false)
    }

    companion object {
        fun start(fragment: Fragment, transitionData: FontStoreTransitionData) {
            // A fragment with no context, for example one not attached, starts nothing.
            val context = fragment.context ?: return

            // The result returns to the fragment's onActivityResult with request code 1113.
            fragment.startActivityForResult(
                Intent(context, FontStoreActivity::class.java).putExtras(Bundle().apply {
                    putParcelable("extrasTransitionData", transitionData)
                }),
                1113
            )
        }
    }
}
