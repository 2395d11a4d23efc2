/*
 * Screen for editing a text string. It opens with the text passed in the launch intent and shows
 * quote categories as tabs over a pager once the view model has loaded them. The edited text goes
 * back to the caller as an activity result under the same extra key. LiveData from the view model
 * drives tab setup, replacement of the edit text and keyboard hiding, and touches on the root
 * layout also hide the keyboard.
 */
package app.typographic.typographic.ui.creator.add_text

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import com.base.helper.keyboard.KeyboardHelper
import com.base.view.edittextview.IEditText
import com.google.android.material.tabs.TabLayout

class AddTextActivity : IBindingActivity<AddTextViewModel>(R.layout.activity_add_text,
        AddTextViewModel::class.java) {

    /**
     * The view is looked up by id on every access rather than cached.
     */
    val constraintLayout
        get() = findViewById<ConstraintLayout>(R.id.n)

    override fun getVisibleContentView() = constraintLayout


    override fun onDestroy() {
        // Disposing the subscription stops the quote load from delivering into a destroyed screen;
        // the reference is null if loadQuotes never ran.
        viewModel.disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        constraintLayout.setOnTouchListener { view, event -> hideKeyboardOnTouch(view, event) }
        // Observers are registered before the intent text is set and before the load starts.
        observeViewModel()
        setTextFromIntent()
        viewModel.loadQuotes()
    }

    private fun setTextFromIntent() {
        iEditText.setText(intent.getStringExtra(EXTRA_TEXT))
    }

    private fun observeViewModel() {
        viewModel.hideKeyboardRequest.observe(this, Observer { onHideKeyboardRequested(it) })
        viewModel.categories.observe(this, Observer { setupTabs(it) })
        viewModel.text.observe(this, Observer { setEditText(it) })
    }


    fun clearText() {
        iEditText.setText("")
    }

    fun returnResult() {
        // The result reuses EXTRA_TEXT, so the caller reads the edited text with the same key it
        // sent.
        val intent = Intent().apply { putExtra(EXTRA_TEXT, iEditText.text.toString()) }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val EXTRA_TEXT = "extrasText"

        /**
         * The cast requires context to be a FragmentActivity, otherwise it throws
         * ClassCastException; the result arrives in that activity's onActivityResult with
         * requestCode.
         */
        fun start(context: Context, requestCode: Int, data: String) {
            val intent = Intent(context, AddTextActivity::class.java)
            intent.putExtra(EXTRA_TEXT, data)
            (context as FragmentActivity).startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(fragment: Fragment, requestCode: Int, data: String) {
            // If the fragment has no context, nothing is launched and no result will arrive.
            val context = fragment.context ?: return
            val intent = Intent(context, AddTextActivity::class.java)
            intent.putExtra(EXTRA_TEXT, data)
            fragment.startActivityForResult(intent, requestCode)
        }



        /**
         * Each new category list replaces the pager's adapter, and the tab layout then rebuilds
         * its tabs from the adapter's page titles.
         */
        private fun AddTextActivity.setupTabs(t: List<String>) {
            viewPager.adapter = ViewPagerAdapter(supportFragmentManager, t)
            tabLayout.setupWithViewPager(viewPager)
        }

        private fun AddTextActivity.setEditText(t: String) {
            iEditText.setText(t)
        }

        private val AddTextActivity.viewPager: ViewPager
            get() = findViewById(R.id.v1)
        private val AddTextActivity.tabLayout: TabLayout
            get() = findViewById(R.id.i1)
        private val AddTextActivity.iEditText: IEditText
            get() = findViewById(R.id.t)

        private fun AddTextActivity.hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
            KeyboardHelper.hideKeyboard(iEditText)
            // Returning false leaves the touch unconsumed, so the layout still receives it after
            // the keyboard is hidden.
            return false
        }

        private fun AddTextActivity.onHideKeyboardRequested(t: Boolean) {
            if (t) {
                KeyboardHelper.hideKeyboard(iEditText)
            }
        }

    }


}
