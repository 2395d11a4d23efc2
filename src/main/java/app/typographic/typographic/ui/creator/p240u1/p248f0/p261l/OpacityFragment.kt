/*
 * Lets the user set the opacity of the selected sticker with one seek bar. The factory stores the
 * StateConst to edit as an ordinal in the arguments, and onViewReady restores it, then subscribes
 * to the selected sticker and attaches the listener. Each selection posts the sticker's current
 * opacity and picks the colorType that applyOpacity later uses to choose which property a drag
 * writes. Drags change the sticker and raise undo events as they go, while release or reset
 * requests a refresh.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p261l

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorListener
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.view.ISeekBar
import p382f.p448g.p449a.p452j.Sticker

class OpacityFragment :
    BindCreatorFeatureFragment<OpacityViewModel>(R.layout.fragment_text_opacity,
        OpacityViewModel::class.java), EditorObserver, FeatureConst, EditorListener {

    companion object{

        /**
         * Defaults to TEXT; the provider builds a new fragment with the same type on every
         * createFragment call.
         */
        fun createProvider(type: StateConst = StateConst.TEXT): FragmentProvider {
            return object : FragmentProvider {

                override fun createFragment(): Fragment {
                    return newFragment(type)
                }
            }
        }

        fun newFragment(colorType: StateConst): OpacityFragment {

            val fragment = OpacityFragment()

            val bundle = Bundle()

            // Stored as an ordinal, so onViewReady must index StateConst.values() in the same enum
            // order.
            bundle.putInt("extrasColorType", colorType.ordinal)

            fragment.arguments = bundle

            return fragment

        }
    }

    /**
     * Effective type read by applyOpacity; applyStickerOpacity overwrites it for each selected
     * sticker.
     */
    private var colorType = StateConst.TEXT

    /**
     * Requested type, kept so a text sticker selected after a bitmap or hand-draw sticker goes
     * back to it.
     */
    private var argColorType = StateConst.TEXT


    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        val args = arguments
        // With no arguments this falls back to ordinal 0, the first StateConst constant.
        val image = args?.run { getInt("extrasColorType") } ?: 0

        colorType = StateConst.values()[image]
        argColorType = colorType

        observeSticker()

        setupSeekBar()

    }

    private fun applyStickerOpacity(sticker: Sticker?) {

        // Starts at the seek bar maximum, so a null or unrecognised sticker shows full scale; the
        // !! throws if the view or S0 is missing.
        var opacity = view?.findViewById<ISeekBar>(R.id.S0)!!.max

        if(sticker is ITextSticker){
            // Reset first, because a previous non-text selection may have left STICKER or
            // HAND_DRAW here.
            colorType = argColorType
            when(colorType){
                StateConst.TEXT -> {
                    opacity = sticker.getOpacity3()
                }
                StateConst.TEXT_BACKGROUND -> {
                    opacity = sticker.getBackgroundOpacity()
                }
                else -> {
                    // Other color types do not apply to text, fall back to the text opacity
                    colorType = StateConst.TEXT
                    opacity = sticker.getOpacity3()
                }
            }
        }else if(sticker is IBitmapSticker) {
            colorType = StateConst.STICKER
            opacity = sticker.alpha
        }else if (sticker is IHandDrawSticker){
            colorType = StateConst.HAND_DRAW
            opacity = sticker.getOpacity2()
        }

        viewModel.opacity.post(opacity)
    }

    inner class SeekBarListener : SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags are applied, so progress set from code does not write back into the
            // sticker or add undo events.
            if (fromUser) {
                applyOpacity(progress)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            commitChanges()
        }
    }


    private fun setupSeekBar() {

        view?.findViewById<ISeekBar>(R.id.S0)!!.setOnSeekBarChangeListener(
            SeekBarListener()
        )

    }

    private fun observeSticker() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            applyStickerOpacity(it)
        })
    }

    fun applyOpacity(opacity:Int) {

        val sticker = creatorViewModel.selectedSticker.get() ?: return

        if(sticker is ITextSticker){

            // Relies on colorType from the last applyStickerOpacity; any other type leaves a text
            // sticker unchanged but still raises an undo event.
            when(colorType){
                StateConst.TEXT -> {
                    sticker.setAlpha(opacity)
                }
                StateConst.TEXT_BACKGROUND -> {
                    sticker.setBackgroundOpacity(opacity)
                }
                else -> {}
            }
        }else if(sticker is IBitmapSticker) {
            sticker.setAlpha(opacity)
        }else if (sticker is IHandDrawSticker){
            sticker.setAlpha(opacity)
        }

        creatorViewModel.triggerUndoEvent()

    }

    /**
     * Sets both the view model and the sticker to 255, then refreshes, restoring full opacity
     * without a drag.
     */
    fun resetOpacity() {

        viewModel.opacity.post(255)

        applyOpacity(255)

        commitChanges()

    }

    fun commitChanges() {
        creatorViewModel.requestRefresh()
    }
}
