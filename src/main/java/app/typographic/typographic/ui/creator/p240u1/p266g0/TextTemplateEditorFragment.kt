package app.typographic.typographic.ui.creator.p240u1.p266g0

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorHost
import app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment
import app.typographic.typographic.ui.creator.texttemplate.TextTemplateFragment
import app.typographic.typographic.ui.creator.textcolor.TextColorFragment

class TextTemplateEditorFragment : BindCreatorFeatureFragment<TextTemplateEditorViewModel>(
    R.layout.fragment_creator_text_template_editor,
    TextTemplateEditorViewModel::class.java
), EditorHost {

    companion object {
        fun newInstance(): TextTemplateEditorFragment {
            return TextTemplateEditorFragment()
        }

        fun getProvider(): FragmentProvider {
            return ProviderImpl()
        }

        /**
         * Lets callers create the screen through FragmentProvider. Each createFragment call
         * returns a new fragment.
         */
        class ProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }
    }

    override fun onViewReady(binding: ViewDataBinding, instanceState: Bundle?) {
        initViews()
        bindEvents()
    }

    private fun initViews() {

    }

    private fun bindEvents() {

    }

    /**
     * Both colour screens are opened with StateConst.TEXT_TEMPLATE, the same value used in
     * openColorGradient.
     */
    fun openTextStyleEditor() {
        creatorViewModel.showFeature(
            TextColorFragment.newInstance(StateConst.TEXT_TEMPLATE)
        )
    }

    fun openColorGradient() {
        creatorViewModel.showFeature(
            TextColorGradientFragment.newInstance(StateConst.TEXT_TEMPLATE)
        )
    }

    fun openTextTemplate() {
        creatorViewModel.showFeature(
            TextTemplateFragment.newInstance()
        )
    }

    /**
     * Only posts resetEvent on the shared creatorViewModel. This fragment keeps no state to reset.
     */
    fun notifyDone() {
        creatorViewModel.resetEvent.post()
    }
}
