/*
 * Replays a list of undo/redo diffs onto the creator view model, calling one view-model setter per
 * diff kind and passing false as the second argument of every setter that takes one. A null
 * rotation, mask or perspective falls back to a freshly built default state, a null frame or layer
 * is passed through as null, and a null background is skipped.
 */
package app.typographic.typographic.edit_helper.p196c.p201w.p202d0

import app.typographic.typographic.entities.type.MaskImageType
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.state.entities.StateBackgroundRotation
import app.typographic.typographic.ui.creator.CreatorViewModel

object ApplyUndoRedoHelper {

  fun applyDiffs(viewModel: CreatorViewModel, diffTypes: List<UndoRedoDiffHelper.UndoRedoDiff>) {
    // Diffs are applied in list order, which UndoRedoDiffHelper.diff fixes as background,
    // transform, rotation, mask, perspective, frame, layer and then stickers.
    diffTypes.forEach {
      when (it) {
        is UndoRedoDiffHelper.UndoRedoDiff.Background -> {
          // With no background value, setBackground is not called, so the view model keeps
          // whatever background it already shows.
          if (it.stateBackground != null) {
            viewModel.setBackground(it.stateBackground, false)
          }
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Transform -> {
          viewModel.setTransform(it.stateTransform, false)
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Rotation -> {
          viewModel.setRotation(
            it.stateBackgroundRotation ?: StateBackgroundRotation(),
            false
          )
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Mask -> {
          viewModel.setBlackWhite(
            it.stateBackgroundBlackWhite ?: StateBackgroundBlackWhite(MaskImageType.NONE),
            false
          )
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Perspective -> {
          viewModel.setPerspective(
            it.stateBackgroundPerspective ?: StateBackgroundPerspective(),
            false
          )
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Frame -> {
          viewModel.setFrame(it.stateBackgroundFrame, false)
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Layer -> {
          viewModel.setLayer(it.stateBackgroundLayer, false)
        }
        is UndoRedoDiffHelper.UndoRedoDiff.Sticker -> {
          // The sticker list is shown as given; it was already rebuilt from the target state by
          // UndoRedoDiffHelper.
          viewModel.showStickers(it.stickers)
        }
      }
    }
  }

}
