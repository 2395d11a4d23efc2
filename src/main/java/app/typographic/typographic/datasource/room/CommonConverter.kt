package app.typographic.typographic.datasource.room

import androidx.room.TypeConverter
import java.util.Date

/**
 * Type converters of the database: dates are stored as epoch milliseconds.
 */
class CommonConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
