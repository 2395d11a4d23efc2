/*
 * Declares the Room database for PhotoProject rows, converting column types through
 * CommonConverter. The companion holds one process-wide instance, built lazily on the first
 * getInstance() call.
 */
package app.typographic.typographic.datasource.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.typographic.typographic.App
import app.typographic.typographic.entities.data.PhotoProject

@Database(
    entities = [PhotoProject::class],
    version = 5, exportSchema = false
)
@TypeConverters(CommonConverter::class)
abstract class RoomDB : RoomDatabase() {
    abstract fun getPhotoProjectDao(): PhotoProjectDao

    companion object {
        private val database by lazy {
            // Uses App.instance as the context, so App.instance must already be set when
            // getInstance() is first called. The file is named "TypographicDataBase".
            Room
                .databaseBuilder(
                    App.instance,
                    RoomDB::class.java,
                    "TypographicDataBase"
                ).build()
        }

        fun getInstance() = database
    }
}
