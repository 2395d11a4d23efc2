/*
 * Records an editor state on the undo store inside a Completable that does its work only when
 * subscribed. The wrapper is cloned, and its selected sticker index is cleared, as soon as
 * pushUndoStep is called. The store receives the clone only when its serialized form differs from
 * the store's current state.
 */
package app.typographic.typographic.edit_helper.p196c.p201w.p202d0

import app.typographic.typographic.helpers.p167r1.CreatorUndoDataHelper
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory

import io.reactivex.Completable

class PushUndoStepUseCase(private val undoDataHelper: CreatorUndoDataHelper) {

  // Pushes the state only when its serialized form differs from the current one.
  private fun pushIfChanged(copiedStateWrapper: StateWrapper) {
    val current = StateWrapperFactory.serializeAny(undoDataHelper.getCurrent())
    val next = StateWrapperFactory.serializeAny(copiedStateWrapper)
    if (current != next) {
      undoDataHelper.push(copiedStateWrapper)
    }
  }

  fun pushUndoStep(stateWrapper: StateWrapper): Completable {
    val copiedStateWrapper = stateWrapper.clone().apply {
      // The index is cleared before serialization, so both the comparison and the pushed state see
      // -1.
      selectedStickerIndex = -1
    }
    return Completable.fromAction {
      pushIfChanged(copiedStateWrapper)
    }
  }

}
