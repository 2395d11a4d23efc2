/*
 * Runs the save screen. setTransitionData stores the data handed over, then starts the gallery
 * save and loads the share list. Each action runs an Rx chain off the main thread and posts its
 * result to observable live data or to one-shot events. Every subscription goes into one shared
 * CompositeDisposable, which is cleared in onCleared. The save flows set loading while they run.
 * saveImage, saveProject and deleteSavedImage rely on earlier state: saveImage and saveProject
 * need transitionData, and deleteSavedImage needs the Uri that saveImage posted.
 */
package app.typographic.typographic.ui.save

import android.net.Uri
import app.typographic.typographic.edit_helper.p196c.p198b0.CheckAvailableCreateNewProject
import app.typographic.typographic.edit_helper.p196c.p198b0.SavePhotoProjectUseCase
import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.entities.type.Share
import app.typographic.typographic.entities.ui.ShareUI
import app.typographic.typographic.ext.getDisplayName
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.GalleryRepository
import app.typographic.typographic.sysutils.ExportMimeType
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SaveViewModel: BindViewModel() {
  val loading = ILiveData<Boolean>(false)
  val savedUri = ILiveData<Uri>()
  val savedFilePath = ILiveData<String>()
  val shareItems = ILiveData<List<ShareUI.Item>>()
  val hasStateWrapper = ILiveData<Boolean>()
  val createProjectEvents = ILiveEvent<CreateProjectEvent>()
  val purchaseEvents = ILiveEvent<PurchaseEvent>()
  val saveResults = ILiveEvent<SaveResult>()
  val deleteEvents = ILiveEvent<Boolean>()

  /**
   * Set only through setTransitionData and null until then. While it is null, saveImage posts
   * Failure and saveProject returns without doing anything.
   */
  private var transitionData: SaveTransitionData? = null
    private set
  private var disposables = CompositeDisposable()

  private fun loadShareItems() {
    // Builds one share item per Share value on the computation scheduler. A failure is only
    // logged, so shareItems stays unset.
    disposables.add(Single.fromCallable {
      createShareItems()
    }.subscribeOn(RxSchedulerHelper.computationScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .subscribe({
        shareItems.post(it)
      }, {
        logShareLoadError(it)
      }))
  }

  fun saveImage() {
    val imageFilePath = transitionData?.generatedImageFilePath
    if (imageFilePath == null) {
      saveResults.post(SaveResult.Failure)
      return
    }

    val mimeType = transitionData?.exportMimeType ?: ExportMimeType.PNG
    disposables.add(GalleryRepository.saveImage(imageFilePath, mimeType.extension)
      .map {
        // Pairs the gallery Uri with a readable path made of the pictures folder and the file's
        // display name.
        buildSavedPath(it)
      }.subscribeOn(RxSchedulerHelper.ioScheduler)
      .observeOn(RxSchedulerHelper.ioScheduler)
      .delay(500, TimeUnit.MILLISECONDS)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .doOnSubscribe {
        loading.post(true)
      }.doAfterTerminate {
        loading.post(false)
      }.subscribe({
        savedUri.post(it.first)
        savedFilePath.post(it.second)
        saveResults.post(SaveResult.Success)
      }, {
        it.printStackTrace()
        saveResults.post(SaveResult.Failure)
      }))
  }

  /**
   * withThumb is passed on as overrideExist. A ProjectExistedException becomes ProjectExists
   * carrying the requested name, and any other error becomes CreateError.
   */
  fun saveProject(projectName: String, withThumb: Boolean) {
    val transitionData = transitionData ?: return
    disposables.add(SavePhotoProjectUseCase.save(
      projectName = projectName,
      tempStateWrapperFilePath = transitionData.stateWrapperFilePath,
      previewFilePath = transitionData.generatedImageFilePath,
      mimeType = transitionData.exportMimeType,
      overrideExist = withThumb
    ).subscribeOn(RxSchedulerHelper.ioScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .doOnSubscribe {
        loading.post(true)
      }.doFinally {
        loading.post(false)
      }.subscribe({
        createProjectEvents.post(CreateProjectEvent.Created)
      }, {
        if (it is ProjectExistedException) createProjectEvents.post(CreateProjectEvent.ProjectExists(projectName))
        else createProjectEvents.post(CreateProjectEvent.CreateError)
      }))
  }

  fun checkPurchase(shouldFinishIfIgnorePurchase: Boolean) {
    // Posts Allowed or ExceedLimited, which carries the caller's flag. A failed check is only
    // logged and posts no event.
    disposables.add(CheckAvailableCreateNewProject.observeCanCreateNewProject()
      .subscribeOn(RxSchedulerHelper.computationScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .subscribe({ canCreate ->
        purchaseEvents.post(
          if (canCreate) PurchaseEvent.Allowed
          else PurchaseEvent.ExceedLimited(shouldFinishIfIgnorePurchase)
        )
      }, {
        logPurchaseCheckError(it)
      }))
  }

  fun deleteSavedImage() {
    // Returns early while no saved Uri is held, for example before saveImage has succeeded.
    val uri = savedUri.get() ?: return
    disposables.add(GalleryRepository.deleteImage(uri)
      .subscribeOn(RxSchedulerHelper.ioScheduler)
      .observeOn(RxSchedulerHelper.uiScheduler)
      .subscribe({
        deleteEvents.post(true)
      }, {
        deleteEvents.post(false)
      }))
  }

  /**
   * True once the last creation event is Created or ProjectExists. It is false when no event has
   * been posted or the last one was CreateError.
   */
  fun hasCreateProjectResult(): Boolean = (createProjectEvents.value != null && createProjectEvents.value != CreateProjectEvent.CreateError)

  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }

  fun setTransitionData(transitionData: SaveTransitionData) {
    this.transitionData = transitionData
    // The path defaults to an empty string, so data built without a state file gives false here.
    hasStateWrapper.post(transitionData.stateWrapperFilePath.isNotBlank())
    // The gallery save starts as soon as the data arrives, alongside the share item load.
    saveImage()
    loadShareItems()
  }

  fun getTransitionData(): SaveTransitionData? = transitionData

  fun hasPhotoProject(): Boolean = transitionData?.photoProject != null

  companion object {
    @JvmStatic fun createShareItems() = Share.values().map { ShareUI.Item(it) }

    /**
     * For a Uri whose display name is a.png, this returns that Uri paired with
     * "<picturesRelativePath>/a.png".
     */
    @JvmStatic fun buildSavedPath(uri: Uri): Pair<Uri, String> {
      val folderPath = LocalFileManager.picturesRelativePath
      return uri to "$folderPath/${uri.getDisplayName()}"
    }

    @JvmStatic fun logPurchaseCheckError(e: Throwable) = e.printStackTrace()

    @JvmStatic fun logShareLoadError(e: Throwable) = e.printStackTrace()
  }

  sealed class SaveResult {
    object Success: SaveResult()
    object Failure: SaveResult()
  }

  sealed class PurchaseEvent {
    object Allowed: PurchaseEvent()
    data class ExceedLimited(val shouldFinishIfIgnorePurchase: Boolean): PurchaseEvent()
  }

  sealed class CreateProjectEvent {
    class ProjectExists(val projectName: String): CreateProjectEvent()
    object Created: CreateProjectEvent()
    object CreateError: CreateProjectEvent()
  }
}
