/*
 * Moves the undo store one step back or forward and turns the state it returns into diffs against
 * the current state, all inside a Single. If the store yields null, the IllegalStateException that
 * follows, like any other error in the chain, becomes an empty list through handleStepError, so
 * subscribers never receive an error.
 */
package app.typographic.typographic.edit_helper.p196c.p201w.p202d0

import app.typographic.typographic.helpers.p167r1.CreatorUndoDataHelper
import app.typographic.typographic.state.entities.StateWrapper

import io.reactivex.Single

import p382f.p448g.p449a.p452j.Sticker

class UndoRedoStepUseCase(private val undoDataHelper: CreatorUndoDataHelper) {

  companion object {
    @JvmStatic
    fun handleStepError(throwable: Throwable): List<UndoRedoDiffHelper.UndoRedoDiff> = emptyList()
  }

  fun getDiffs(
    currentStateWrapper: StateWrapper,
    currentStickers: MutableList<Sticker>,
    undo: Boolean
  ): Single<List<UndoRedoDiffHelper.UndoRedoDiff>> {
    currentStateWrapper.clone()
    return Single.fromCallable {
      val wrapper = if (undo) {
        // undo() or redo() runs when the Single is subscribed, not when getDiffs is called.
        undoDataHelper.undo()
      } else {
        undoDataHelper.redo()
      }
      wrapper ?: throw IllegalStateException("No state")
    }.map {
      UndoRedoDiffHelper.diff(currentStateWrapper, currentStickers, it)
    }.onErrorReturn { handleStepError(it) }
  }

}
