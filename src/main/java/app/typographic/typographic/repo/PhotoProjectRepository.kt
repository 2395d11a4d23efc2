/*
 * Wraps the Room photo-project DAO in Rx streams. Reads run a blocking backup sync for each
 * project they return. A query that returns no row is turned into a fallback value: NO_PROJECT, an
 * empty list or id 0. Any other error is printed and passed on. Deletion also removes the
 * project's files. The DAO comes from the Room database on first access.
 */
package app.typographic.typographic.repo

import androidx.room.EmptyResultSetException
import app.typographic.typographic.datasource.room.PhotoProjectDao
import app.typographic.typographic.datasource.room.RoomDB
import app.typographic.typographic.edit_helper.p196c.p198b0.CleanupPhotoProjectFileUseCase
import app.typographic.typographic.edit_helper.p196c.p198b0.SyncBackupPhotoProjectUseCase
import app.typographic.typographic.entities.data.PhotoProject
import io.reactivex.Completable
import io.reactivex.Single

object PhotoProjectRepository {

    private val daoLazy = lazy { RoomDB.getInstance().getPhotoProjectDao() }
    private val dao: PhotoProjectDao get() = daoLazy.value

    /**
     * If no project has this name, Room raises EmptyResultSetException and the Single emits
     * NO_PROJECT instead of failing. The sync runs only when a project is found.
     */
    fun getProject(projectName: String): Single<PhotoProject> {
        return dao.getByName(projectName)
                .doOnSuccess {
                    // blockingAwait holds the result until the sync ends; a sync error goes on to
                    // the error handler below.
                    syncBackup(it)
                }
                .onErrorResumeNext { error -> noProjectOnError(error)?.let { Single.just(it) } ?: Single.error<PhotoProject>(error) }
    }

    @JvmStatic
    fun syncBackup(project: PhotoProject) {
        SyncBackupPhotoProjectUseCase
                .syncBackupProject(project)
                .blockingAwait()
    }

    /**
     * Returns null for any error that is not an empty result, so the caller re-emits that error.
     */
    @JvmStatic
    fun noProjectOnError(error: Throwable): PhotoProject? {
                    return when (error) {
                        is EmptyResultSetException -> PhotoProject.NO_PROJECT
                        else -> {
                            error.printStackTrace()
                            null
                        }
                    }
    }

    /**
     * Projects sync one at a time in list order. If one sync throws, the remaining projects are
     * not synced and the Single fails after its stack trace is printed.
     */
    fun getAllProjects(): Single<List<PhotoProject>> {
        return dao.getAll()
                .doOnSuccess { projects -> syncBackupAll(projects) }
                .onErrorResumeNext { error -> emptyListOnError(error)?.let { Single.just(it) } ?: Single.error<List<PhotoProject>>(error) }
    }

    @JvmStatic
    fun syncBackupAll(projects: List<PhotoProject>) {
                    projects.forEach {
                        syncBackup(it)
                    }
    }

    /**
     * An empty result maps to an empty list. Any other error maps to null, which the caller treats
     * as "rethrow".
     */
    @JvmStatic
    fun emptyListOnError(error: Throwable): List<PhotoProject>? {
                    return when (error) {
                        is EmptyResultSetException -> emptyList()
                        else -> {
                            error.printStackTrace()
                            null
                        }
                    }
    }

    fun saveProject(photoProject: PhotoProject): Completable {
        return dao.insert(photoProject)
    }

    /**
     * andThen runs the file cleanup only after the row delete completes. If the delete fails, the
     * cleanup does not run.
     */
    fun deleteProject(project: PhotoProject) : Completable {
        return dao.delete(project)
                .andThen(CleanupPhotoProjectFileUseCase.cleanupProjectFiles(project.projectName))
    }

    fun getCount(): Single<Int> {
        return dao.count
    }

    /**
     * A missing name resolves to id 0, which maps to false. Errors other than an empty result
     * still fail the Single.
     */
    fun hasProject(projectName: String): Single<Boolean> {
        return getProjectId(projectName)
                .map { isPositive(it) }
    }

    /**
     * Ids of zero or below count as absent.
     */
    @JvmStatic
    fun isPositive(id: Int): Boolean = id > 0

    /**
     * Turns Room's empty-result error into 0, so hasProject sees a plain number.
     */
    private fun getProjectId(projectName: String): Single<Int> {
        return dao.getIdByName(projectName)
                .onErrorResumeNext { error -> recoverFromError(error)?.let { Single.just(it) } ?: Single.error<Int>(error) }
    }

    @JvmStatic
    fun recoverFromError(error: Throwable): Int? {
                    return when (error) {
                        is EmptyResultSetException -> 0
                        else -> {
                            error.printStackTrace()
                            null
                        }
                    }
    }
}
