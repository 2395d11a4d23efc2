package app.typographic.typographic.datasource.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.typographic.typographic.entities.data.PhotoProject
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Saved projects. A Single of one row fails with EmptyResultSetException when no row matches.
 */
@Dao
interface PhotoProjectDao {

    @Query("SELECT * FROM PhotoProject WHERE projectName = :projectName LIMIT 1")
    fun getByName(projectName: String): Single<PhotoProject>

    @Query("SELECT id FROM PhotoProject WHERE projectName = :projectName LIMIT 1")
    fun getIdByName(projectName: String): Single<Int>

    // Newest change first, so a duplicated project comes at the head of the list
    @Query("SELECT * FROM PhotoProject ORDER BY updateTime DESC")
    fun getAll(): Single<List<PhotoProject>>

    @get:Query("SELECT COUNT(*) FROM PhotoProject")
    val count: Single<Int>

    // A project saved again under its id (overwrite, rename, migration) replaces its row
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(photoProject: PhotoProject): Completable

    @Delete
    fun delete(photoProject: PhotoProject): Completable
}
