/*
 * Describes a saved photo project as a Room table row that can also be passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor form a pair that
 * writes and reads the fields in one fixed order, so any added field must change both in step.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert;
 * NO_ID names that value.
 */
@Entity
data class PhotoProject(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var projectName: String,
    var thumbnailFilePath: String,
    var stateWrapperFilePath: String,
    val createTime: Long,
    var updateTime: Long,
    var stateWrapperVersion: Int = 11,
) : Parcelable {

    /**
     * Reads id, three strings, two longs, then the version, mirroring writeToParcel; the !! calls
     * throw if a string slot holds null.
     */
    private constructor(source: Parcel): this(
        id = source.readInt(),
        projectName = source.readString()!!,
        thumbnailFilePath = source.readString()!!,
        stateWrapperFilePath = source.readString()!!,
        createTime = source.readLong(),
        updateTime = source.readLong(),
        stateWrapperVersion = source.readInt()
    )

    companion object {
        const val NO_ID = 0

        // Placeholder with id 0, empty strings, zero times, and stateWrapperVersion 0 rather than
        // the default 11.
        val NO_PROJECT = PhotoProject(
            id = 0,
            projectName = "",
            thumbnailFilePath = "",
            stateWrapperFilePath = "",
            createTime = 0L,
            updateTime = 0L,
            stateWrapperVersion = 0
        )

        // Android looks this field up by name when unparcelling, so @JvmField exposes it as a
        // plain static field.
        @JvmField val CREATOR: Parcelable.Creator<PhotoProject> = object : Parcelable.Creator<PhotoProject> {
            override fun createFromParcel(source: Parcel) = PhotoProject(source)
            override fun newArray(size: Int) = arrayOfNulls<PhotoProject>(size)
        }

        // Only the two paths are kept; every other field matches NO_PROJECT, including id 0.
        fun obtainDataOnlyProject(
            thumbnailFilePath: String,
            stateWrapperFilePath: String
        ): PhotoProject {
            return PhotoProject(
                id = 0,
                projectName = "",
                thumbnailFilePath = thumbnailFilePath,
                stateWrapperFilePath = stateWrapperFilePath,
                createTime = 0L,
                updateTime = 0L,
                stateWrapperVersion = 0
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(projectName)
        out.writeString(thumbnailFilePath)
        out.writeString(stateWrapperFilePath)
        out.writeLong(createTime)
        out.writeLong(updateTime)
        out.writeInt(stateWrapperVersion)
    }
}
