package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.state.entities.StateWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

class LoadNewEditStateWrapperUseCase private constructor() {
    /**
     * Cleanup of edit temp files completes before the background is prepared, so the prepared
     * background comes after it.
     */
    fun loadNewEditState(backgroundType: CreatorBackgroundType): Single<StateWrapper> {
        // toSingleDefault turns cleanup completion into a value so flatMap can chain the
        // background step.
        return CleanupEditTempFileUseCase.cleanup()
            .toSingleDefault(true)
            .flatMap { loadBackgroundSingle(backgroundType, it) }
            .map { stateBackground -> StateWrapper(stateBackground) }
    }

    companion object {
        @JvmField
        val instance: LoadNewEditStateWrapperUseCase = LoadNewEditStateWrapperUseCase()
        private fun loadBackgroundSingle(editProjectType: CreatorBackgroundType, cleanupDone: Boolean): SingleSource<StateBackground> {
            // singleOrError needs exactly one item; fromCallable emits one.
            return PrepareBackgroundFileForEditUseCase.instance.observeBackgroundFile(editProjectType).singleOrError()
        }
    }
}
