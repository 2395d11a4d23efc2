/*
 * Works out which parts of the editor state differ between the current state and an undo or redo
 * target, and returns them as typed UndoRedoDiff records for ApplyUndoRedoHelper to replay.
 * Background, transform, rotation, mask, perspective, frame and layer are each compared by
 * serializing both sides with StateWrapperFactory.serializeAny and comparing the results with !=.
 * When they differ, the target's value, which may be null, is recorded. A stickers entry is always
 * added and is rebuilt from the target state and the current sticker list.
 */
package app.typographic.typographic.edit_helper.p196c.p201w.p202d0

import app.typographic.typographic.helpers.p164o1.RestoreStickerHelper
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.state.entities.StateBackgroundRotation
import app.typographic.typographic.state.entities.StateTransform
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory

import p382f.p448g.p449a.p452j.Sticker

object UndoRedoDiffHelper {

  private fun addBackgroundDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    // Two values with the same serialized form count as unchanged, so no Background entry is added
    // and setBackground is not called when they are applied.
    val curStateBackground =
      StateWrapperFactory.serializeAny(currentState.stateBackground)
    val nextStateBackground =
      StateWrapperFactory.serializeAny(nextState.stateBackground)
    if (curStateBackground != nextStateBackground) {
      // The target value is recorded, not the current one, because applying the diff moves the
      // editor to the target state.
      diffs.add(UndoRedoDiff.Background(nextState.stateBackground))
    }
  }

  private fun addFrameDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateBackgroundFrame =
      StateWrapperFactory.serializeAny(currentState.stateBackgroundFrame)
    val nextStateBackgroundFrame =
      StateWrapperFactory.serializeAny(nextState.stateBackgroundFrame)
    if (curStateBackgroundFrame != nextStateBackgroundFrame) {
      // A null frame is recorded as is and reaches setFrame as null.
      diffs.add(UndoRedoDiff.Frame(nextState.stateBackgroundFrame))
    }
  }

  private fun addLayerDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateBackgroundLayer =
      StateWrapperFactory.serializeAny(currentState.stateBackgroundLayer)
    val nextStateBackgroundLayer =
      StateWrapperFactory.serializeAny(nextState.stateBackgroundLayer)
    if (curStateBackgroundLayer != nextStateBackgroundLayer) {
      diffs.add(UndoRedoDiff.Layer(nextState.stateBackgroundLayer))
    }
  }

  private fun addMaskDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateBackgroundMask =
      StateWrapperFactory.serializeAny(currentState.stateBackgroundMask)
    val nextStateBackgroundMask =
      StateWrapperFactory.serializeAny(nextState.stateBackgroundMask)
    if (curStateBackgroundMask != nextStateBackgroundMask) {
      // The mask sub-state is stored in the Mask record's black-and-white field; a null here
      // becomes a NONE mask when it is applied.
      diffs.add(UndoRedoDiff.Mask(nextState.stateBackgroundMask))
    }
  }

  private fun addPerspectiveDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateBackgroundPerspective =
      StateWrapperFactory.serializeAny(currentState.stateBackgroundPerspective)
    val nextStateBackgroundPerspective =
      StateWrapperFactory.serializeAny(nextState.stateBackgroundPerspective)
    if (curStateBackgroundPerspective != nextStateBackgroundPerspective) {
      diffs.add(UndoRedoDiff.Perspective(nextState.stateBackgroundPerspective))
    }
  }

  private fun addRotationDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateBackgroundRotation =
      StateWrapperFactory.serializeAny(currentState.stateBackgroundRotation)
    val nextStateBackgroundRotation =
      StateWrapperFactory.serializeAny(nextState.stateBackgroundRotation)
    if (curStateBackgroundRotation != nextStateBackgroundRotation) {
      diffs.add(UndoRedoDiff.Rotation(nextState.stateBackgroundRotation))
    }
  }

  /**
   * Unlike the other helpers, this one takes no current state and puts the target before the
   * sticker list; the current stickers go to RestoreStickerHelper together with the target state.
   */
  private fun addStickersDiff(
    diffs: MutableList<UndoRedoDiff>,
    nextState: StateWrapper,
    stickers: MutableList<Sticker>
  ) {
    // Stickers are always restored from the target state, without comparing.
    diffs.add(
      UndoRedoDiff.Sticker(
        RestoreStickerHelper().restoreStickers(nextState, stickers).toMutableList()
      )
    )
  }

  private fun addTransformDiff(
    diffs: MutableList<UndoRedoDiff>,
    currentState: StateWrapper,
    nextState: StateWrapper
  ) {
    val curStateTransform =
      StateWrapperFactory.serializeAny(currentState.stateTransform)
    val nextStateTransform =
      StateWrapperFactory.serializeAny(nextState.stateTransform)
    if (curStateTransform != nextStateTransform) {
      diffs.add(UndoRedoDiff.Transform(nextState.stateTransform))
    }
  }

  /**
   * The order of the calls fixes the order in which changes are applied. The result is never
   * empty, because a Sticker entry is always appended. For example, if only the transform changed,
   * the result is Transform(target transform) followed by Sticker(restored list).
   */
  fun diff(
    currentState: StateWrapper,
    currentStickers: MutableList<Sticker>,
    targetState: StateWrapper
  ): List<UndoRedoDiff> {
    return mutableListOf<UndoRedoDiff>().apply {
      addBackgroundDiff(this, currentState, targetState)
      addTransformDiff(this, currentState, targetState)
      addRotationDiff(this, currentState, targetState)
      addMaskDiff(this, currentState, targetState)
      addPerspectiveDiff(this, currentState, targetState)
      addFrameDiff(this, currentState, targetState)
      addLayerDiff(this, currentState, targetState)
      addStickersDiff(this, targetState, currentStickers)
    }
  }

  /**
   * Each subclass carries the target value of one sub-state; all of them are nullable except the
   * sticker list.
   */
  sealed class UndoRedoDiff {
    data class Transform(val stateTransform: StateTransform?) : UndoRedoDiff()
    /**
     * The list type is fully qualified because the nested name Sticker would otherwise resolve to
     * this class itself.
     */
    data class Sticker(val stickers: MutableList<p382f.p448g.p449a.p452j.Sticker>) : UndoRedoDiff()
    data class Rotation(val stateBackgroundRotation: StateBackgroundRotation?) : UndoRedoDiff()
    data class Perspective(val stateBackgroundPerspective: StateBackgroundPerspective?) : UndoRedoDiff()
    data class Mask(val stateBackgroundBlackWhite: StateBackgroundBlackWhite?) : UndoRedoDiff()
    data class Layer(val stateBackgroundLayer: StateBackgroundLayer?) : UndoRedoDiff()
    data class Frame(val stateBackgroundFrame: StateBackgroundFrame?) : UndoRedoDiff()
    data class Background(val stateBackground: StateBackground?) : UndoRedoDiff()
  }

}
