/*
 * Loads background choices (colors, gallery, images and saved projects) and runs project actions
 * (delete reported as saved, duplicate, rename), publishing their outcomes to observable fields
 * the UI watches. Each piece of work is an Rx chain that runs on a computation or io scheduler and
 * delivers on the UI scheduler. Every chain is added to one CompositeDisposable, which onCleared
 * clears. After a successful delete, duplicate or rename, loadProjects refetches the project list
 * and updates projects and hasProjects; a duplicate also asks the list to scroll to index 0.
 */
package app.typographic.typographic.ui.background

import android.content.Intent
import android.net.Uri
import app.typographic.typographic.edit_helper.p196c.p198b0.CheckAvailableCreateNewProject
import app.typographic.typographic.edit_helper.p196c.p198b0.DuplicatePhotoProjectUseCase
import app.typographic.typographic.edit_helper.p196c.p198b0.RenamePhotoProjectUseCase
import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.CropHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.PhotoProjectRepository
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class BackgroundViewModel : BindViewModel() {

    val colors = ILiveData<List<BackgroundTemplateUI.Color>>()
    val gallery = ILiveData<List<BaseEntity>>()
    val images = ILiveData<List<BaseEntity>>()
    val projects = ILiveData<List<BackgroundTemplateUI.Project>>()
    val hasProjects = ILiveData<Boolean>()
    val loading = ILiveData<Boolean>()
    /**
     * state starts as "stateLoad", and loadBackground moves it to "stateMain" on success or
     * "stateError" on failure.
     */
    val state = ILiveData("stateLoad")

    val busy = ILiveData(false)
    /**
     * The ILiveEvent fields carry one-shot signals such as results, picks and scroll requests,
     * while the ILiveData fields hold the latest list or flag.
     */
    val selectedEntity = ILiveEvent<BaseEntity>()
    val progress = ILiveEvent<Boolean>()
    val backgroundChosen = ILiveEvent<CreatorBackgroundType>()
    val pickedUri = ILiveEvent<Uri>()
    val renameResults = ILiveEvent<RenameResult>()
    val saveResults = ILiveEvent<SaveResult>()
    val duplicateResults = ILiveEvent<DuplicateResult>()

    val scrollTo = ILiveEvent<Int>()

    /**
     * Holds every subscription started in this class, so onCleared can cancel all pending work
     * with one call.
     */
    private var disposables = CompositeDisposable();

    fun loadBackground(readyProjectsOnly: Boolean, colorsOnly: Boolean) {
        disposables.add(
            CommonUIDataHelper.getBackgroundTemplates(colorsOnly)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    { background ->
                        if (!colorsOnly) colors.post(background.colors)
                        gallery.post(background.gallery)
                        images.post(background.images)
                        // When readyProjectsOnly is true, projects keeps its old value and
                        // hasProjects is posted false even if templates exist; with
                        // readyProjectsOnly false and two projects, hasProjects becomes true.
                        if (!readyProjectsOnly) projects.post(background.projects)
                        hasProjects.post(!readyProjectsOnly && background.projects.isNotEmpty())
                        // loading is true only when the full set was requested, that is when
                        // colorsOnly is false.
                        loading.post(!colorsOnly)
                        state.post("stateMain")
                    },
                    {
                        state.post("stateError")
                    }
                )
        )
    }

    /**
     * Reads the image path from the crop screen's result Intent and emits it as an Image
     * background choice.
     */
    fun handleCropResult(data: Intent) {
        val imagePath = CropHelper.getPathFromIntent(data)
        val background = CreatorBackgroundType.Image(imagePath)
        backgroundChosen.post(background)
    }

    fun postPickedUri(uri: Uri) {
        pickedUri.post(uri)
    }

    /**
     * Deletes newData through the repository and maps completion to Saved, which reloads the
     * project list before saveResults is posted; any error is printed and reported as SaveFailed.
     */
    fun saveProject(newData: PhotoProject) {
        disposables.add(
            PhotoProjectRepository.deleteProject(newData)
                .toSingleDefault(SaveResult.Saved)
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doOnSuccess {
                    if (it == SaveResult.Saved) {
                        loadProjects()
                    }
                }
                .subscribe(
                    {
                        saveResults.post(it)
                    },
                    {
                        it.printStackTrace()
                        saveResults.post(SaveResult.SaveFailed)
                    }
                )
        )
    }

    fun duplicateProject(newData: PhotoProject) {
        // The copy's name is the source name plus " copy", so "Poster" becomes "Poster copy"; the
        // same string is reported in AlreadyExists if that name is taken.
        val newProjectName = newData.projectName + " copy"
        // Checks whether a new project may be created. If not, the chain ends with NeedPurchase
        // and storage is not touched; otherwise the duplication runs on the io scheduler.
        disposables.add(
            CheckAvailableCreateNewProject.observeCanCreateNewProject()
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.ioScheduler)
                .flatMap { isAvailableCreateNewProject ->
                    if (isAvailableCreateNewProject) {
                        val duplicateProjectUseCase = DuplicatePhotoProjectUseCase()
                        duplicateProjectUseCase.duplicate(newData.projectName, newProjectName)
                            .toSingle {
                                DuplicateResult.DuplicateSucceeded
                            }
                    } else {
                        Single.just(DuplicateResult.NeedPurchase)
                    }
                }
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doOnSubscribe { progress.post(true) }
                .doAfterTerminate { progress.post(false) }
                .subscribe(
                    {
                        duplicateResults.post(it)
                        if (it == DuplicateResult.DuplicateSucceeded) {
                            // After a successful copy, reloads the list and requests a scroll to
                            // index 0.
                            loadProjects(0)
                        }
                    },
                    {
                        // A ProjectExistedException becomes AlreadyExists with the attempted name,
                        // and any other error becomes DuplicateFailed.
                        duplicateResults.post(
                            if (it is ProjectExistedException) DuplicateResult.AlreadyExists(newProjectName)
                            else DuplicateResult.DuplicateFailed
                        )
                    }
                )
        )
    }

    // scrollTo of -1 leaves the scroll position unchanged
    private fun loadProjects(scrollTo: Int = -1) {
        // Refetches the project templates; on error the trace is only printed, so projects and
        // hasProjects keep their previous values.
        disposables.add(
            CommonUIDataHelper.getProjectTemplates()
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        projects.post(it)
                        hasProjects.post(it.isNotEmpty())
                        if (scrollTo != -1) this.scrollTo.post(scrollTo)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * Renames newData's project to newProjectName. progress is posted true at subscribe time and
     * false after either success or error.
     */
    fun renameProject(newProjectName: String, newData: PhotoProject) {
        disposables.add(
            RenamePhotoProjectUseCase().rename(newData.projectName, newProjectName)
                .toSingle { RenameResult.RenameSucceeded }
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doOnSubscribe { progress.post(true) }
                .doAfterTerminate { progress.post(false) }
                .subscribe(
                    {
                        // The reload starts before renameResults is posted, but its new list
                        // arrives later, on its own asynchronous chain.
                        loadProjects()
                        renameResults.post(it)
                    },
                    {
                        // A name clash maps to RenameAlreadyExists with the requested name, and
                        // any other error maps to RenameFailed.
                        renameResults.post(
                            if (it is ProjectExistedException) RenameResult.RenameAlreadyExists(newProjectName)
                            else RenameResult.RenameFailed
                        )
                    }
                )
        )
    }

    override fun onCleared() {
        // clear disposes pending subscriptions but leaves the container usable, unlike dispose.
        disposables.clear();
        super.onCleared()
    }

    sealed class RenameResult {
        object RenameSucceeded: RenameResult()
        object RenameFailed: RenameResult()
        class RenameAlreadyExists(projectName: String): RenameResult()
    }

    sealed class DuplicateResult {
        object DuplicateSucceeded: DuplicateResult()
        object DuplicateFailed: DuplicateResult()
        object NeedPurchase: DuplicateResult()
        class AlreadyExists(projectName: String): DuplicateResult()
    }

    sealed class SaveResult {
        object Saved: SaveResult()
        object SaveFailed: SaveResult()
    }

    companion object {
        @JvmStatic
        fun logThrowable(throwable: Throwable) = throwable.printStackTrace()

        /**
         * Returns the same singleton object that duplicateProject compares with ==, so equality
         * checks against it hold.
         */
        @JvmStatic
        fun duplicateSuccessResult(): DuplicateResult = DuplicateResult.DuplicateSucceeded

        @JvmStatic
        fun renameSuccessResult(): RenameResult = RenameResult.RenameSucceeded
    }
}
