/*
 * Runs the hand-drawing editor. A caller stages its input in the companion's static fields and
 * starts the screen for a result. The activity passes that input to HandDrawViewModel, and
 * observers on the view model push brush type, brush data, size, undo/redo state, brush list and
 * loading state into HandDrawView, the brush settings fragment and the toolbar buttons. Step
 * changes in HandDrawView flow back into the view model's undo/redo values. Submitting hands the
 * view's brushes to the view model, and its result event stores a ResultHandDraw statically, sets
 * RESULT_OK and finishes, so the caller can then read it with getResultData.
 */
package app.typographic.typographic.ui.creator.hand_draw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.LoadingDialog
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.ui.creator.hand_draw.p234r.IBrushFragment
import app.typographic.typographic.ui.creator.hand_draw.brush.bloom.BrushBloomFragment
import app.typographic.typographic.ui.creator.hand_draw.p234r.p236c.BrushDashFragment
import app.typographic.typographic.ui.creator.hand_draw.p234r.p237d.BrushEraseFragment
import app.typographic.typographic.ui.creator.hand_draw.brush.line.BrushLineFragment
import app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonFragment
import app.typographic.typographic.view.handdraw.BrushSizeView
import app.typographic.typographic.view.handdraw.HandDrawView
import app.typographic.typographic.view.handdraw.p297h.IBrush
import com.base.utils.FragmentUtils

class HandDrawActivity :
    IBindingActivity<HandDrawViewModel>(
        R.layout.activity_hand_draw,
        HandDrawViewModel::class.java
    ) {

    companion object {
        // Input and result are handed over statically instead of through Intent extras
        private var transitionData: HandDrawTransitionData? = null
        /**
         * Stays set after the activity finishes, so the caller can fetch it with getResultData
         * once its result callback arrives.
         */
        private var resultData: HandDrawTransitionData.ResultHandDraw? = null

        /**
         * Edit entry point: it stages an EditHandDraw with the existing brush data and uses
         * request code 118, which lets the caller tell this result apart from the new-drawing
         * start (117).
         */
        fun startForActivity(
            target: AppCompatActivity,
            backgroundType: CreatorBackgroundType,
            brushData: List<BrushData>,
            rotation: Rotation?
        ) {
            // The data is staged before the start call, so it is already in place when the new
            // instance runs restoreTransitionData.
            setTransitionData(
                HandDrawTransitionData.EditHandDraw(
                    backgroundType,
                    brushData,
                    rotation
                )
            )
            target.startActivityForResult(
                Intent(target, HandDrawActivity::class.java),
                118
            )
        }

        fun getResultData(): HandDrawTransitionData.ResultHandDraw? {
            return resultData
        }

        fun startForFragment(
            target: Fragment,
            backgroundType: CreatorBackgroundType,
            rotation: Rotation?
        ) {
            // If the fragment has no context, nothing is staged or started.
            val context = target.context ?: return

            // A new drawing carries no brush list, only the background and the optional rotation.
            setTransitionData(HandDrawTransitionData.NewHandDraw(backgroundType, rotation))
            target.startActivityForResult(
                Intent(context, HandDrawActivity::class.java),
                117
            )
        }

        fun setResultData(resultData: HandDrawTransitionData.ResultHandDraw?) {
            this.resultData = resultData
        }

        fun setTransitionData(transitionData: HandDrawTransitionData?) {
            this.transitionData = transitionData
        }
    }

    private val dialog by lazy { LoadingDialog(this) }

    private fun onBrushTypeChanged(brushType: BrushType) {
        showBrushFragment(brushType)

        // The data comes from the view model's per-type map, and a type with no entry hands null
        // to HandDrawView.
        val brushData = viewModel.brushDataByType[brushType]
        findViewById<HandDrawView>(R.id.hand_draw_view).setBrushData(brushData)
    }

    private fun onBrushDataChanged(brushData: BrushData) {
        findViewById<HandDrawView>(R.id.hand_draw_view).setBrushData(brushData)
    }

    private fun onBrushSizeChanged(brushSize: Float) {
        findViewById<BrushSizeView>(R.id.c_res_0x7f0a0087).setBrushSize(brushSize)
    }

    private fun onUndoStateChanged(canUndo: Boolean) {
        // The activated (visual) state and the enabled (tap) state both follow the same flag, so a
        // disabled button also looks inactive.
        findViewById<AppCompatImageView>(R.id.undo_button).apply {
            isActivated = canUndo
            isEnabled = canUndo
        }
    }

    private fun onRedoStateChanged(canRedo: Boolean) {
        findViewById<AppCompatImageView>(R.id.redo_button).apply {
            isActivated = canRedo
            isEnabled = canRedo
        }
    }

    private fun onResultReady(resultData: HandDrawTransitionData.ResultHandDraw) {
        // The result travels through the static field, and the Intent passed to setResult carries
        // no extras.
        Companion.resultData = resultData
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun onListBrushChanged(listBrush: List<IBrush>) {
        // A new mutable copy is handed to the view, separate from the list the view model emitted.
        findViewById<HandDrawView>(R.id.hand_draw_view).setListBrush(listBrush.toMutableList())
    }

    private fun onDialogVisibilityChanged(isShow: Boolean) {
        if (isShow) dialog.show()
        else dialog.dismissIfShowing()
    }

    private fun showBrushFragment(brushType: BrushType) {
        // The when covers every BrushType, so a new type needs a fragment here. Each call builds a
        // fresh fragment that replaces the container's content.
        val brushFragment: IBrushFragment<*> = when (brushType) {
            BrushType.LINE -> BrushLineFragment.createFragment()
            BrushType.NEON -> BrushNeonFragment.create()
            BrushType.BLOOM -> BrushBloomFragment.newInstance()
            BrushType.DASH -> BrushDashFragment.newInstance()
            BrushType.ERASE -> BrushEraseFragment.createFragment()
        }

        FragmentUtils.replace(this, R.id.x, false, brushFragment, 0, 0, 0, 0)
    }

    private fun restoreTransitionData() {
        val data = transitionData

        // If nothing was staged through the start helpers, there is nothing to edit, so the screen
        // closes at once.
        if (data == null) finish()
        else viewModel.onTransitionData(data)
    }

    private fun bindStepListener() {
        // Turns HandDrawView step changes into posts on the view model's undo/redo values, and the
        // observers then map those back onto the buttons.
        findViewById<HandDrawView>(R.id.hand_draw_view).setOnStepListener(object :
            HandDrawView.StepListener {
            override fun onStepChanged(canUndo: Boolean, canRedo: Boolean) {
                viewModel.undoAvailable.post(canUndo)
                viewModel.redoAvailable.post(canRedo)
            }
        })
    }

    private fun observeViewModel() {
        viewModel.brushType.observe(this, this::onBrushTypeChanged)
        viewModel.brushDataEvent.observe(this, this::onBrushDataChanged)
        viewModel.brushSizeEvent.observe(this, this::onBrushSizeChanged)
        viewModel.undoAvailable.observe(this, this::onUndoStateChanged)
        viewModel.redoAvailable.observe(this, this::onRedoStateChanged)
        viewModel.transitionEvent.observe(this, this::onResultReady)
        viewModel.brushListEvent.observe(this, this::onListBrushChanged)
        viewModel.loadingEvent.observe(this, this::onDialogVisibilityChanged)
    }

    override fun getVisibleContentView(): View {
        return findViewById<ConstraintLayout>(R.id.n)
    }

    fun selectBrushType(brushType: BrushType) {
        // Choosing the type that is already active posts nothing, so the current settings fragment
        // is not rebuilt.
        if (brushType == viewModel.brushType.get()) return
        viewModel.brushType.post(brushType)
    }

    fun submitListBrush() {
        // The result arrives later through transitionEvent, which calls onResultReady.
        getViewModel().loadTransitionFromBrushes(findViewById<HandDrawView>(R.id.hand_draw_view).getListBrush())
    }

    override fun onDestroy() {
        // The staged input is cleared only on a real finish, so an instance recreated without
        // finishing can still read it in restoreTransitionData.
        if (isFinishing) transitionData = null
        super.onDestroy()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Observers are registered before the view model gets the transition data, so the state it
        // produces reaches handlers that are already in place.
        observeViewModel()
        bindStepListener()
        restoreTransitionData()
    }
}
