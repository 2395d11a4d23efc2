/*
 * Hand-draw editor panel whose methods forward actions to the shared creatorViewModel or to the
 * hosting CreatorActivity. The companion supplies a FragmentProvider that builds a fresh instance
 * on each createFragment call, and onViewReady sets nothing up.
 */
package app.typographic.typographic.ui.creator.p240u1.p242b0

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorListener
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment

class HandDrawEditorFragment :
    BindCreatorFeatureFragment<HandDrawEditorViewModel>(R.layout.fragment_hand_draw_editor, HandDrawEditorViewModel::class.java),
    EditorListener {

    companion object {
        fun newInstance() = HandDrawEditorFragment()

        fun createProvider(): FragmentProvider {
            return FragmentProviderImpl()
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    }

    fun postDrawEvent() {
        // Posts resetEvent on the shared creator view model and changes no state in this fragment.
        creatorViewModel.resetEvent.post()
    }

    fun openStickerEditor() {
        // Does nothing when no sticker is selected or when the host is not a CreatorActivity.
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        (activity as? CreatorActivity)?.editSticker(sticker)
    }

    fun openOpacityEditor() {
        // The opacity panel is built for the HAND_DRAW state and shown through showFeature.
        val target = OpacityFragment.newFragment(StateConst.HAND_DRAW)
        creatorViewModel.showFeature(target)
    }

}
