/*
 * Collects the entity kinds shown in a background-template list: fixed actions (Transparent,
 * PickGallery, PickBackgroundStore, Collage), section titles, and wrappers around a project, a
 * color or an asset file. Each kind implements BaseEntity, so it is parcelable and reports an id
 * through getIdView. Singleton kinds write one int, read it back, ignore it and return the same
 * instance. Wrapper kinds write only the wrapped object's fields and rebuild it with that type's
 * CREATOR, so the reader must already know which kind it is reading.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.entities.data.PhotoProject
import com.base.entities.BaseEntity

class BackgroundTemplateUI {

    object Transparent : BaseEntity {

        /**
         * The id is the JVM binary class name, e.g.
         * app.typographic.typographic.entities.ui.BackgroundTemplateUI$Transparent, which stays
         * fixed for the singleton and differs from the other singletons' names.
         */
        override fun getIdView(): String = Transparent::class.java.name

        @JvmField
        val CREATOR: Parcelable.Creator<Transparent> =
            object : Parcelable.Creator<Transparent> {
                override fun createFromParcel(parcel: Parcel): Transparent {
                    // Reading and dropping the int keeps the parcel offset matched to the one int
                    // that writeToParcel wrote.
                    parcel.readInt()
                    return Transparent
                }

                override fun newArray(size: Int): Array<Transparent?> = arrayOfNulls(size)
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data class Title(val title: String) : BaseEntity {

        override fun getIdView(): String = title

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> =
                object : Parcelable.Creator<Title> {
                    override fun createFromParcel(parcel: Parcel): Title =
                        Title(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Title?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        override fun describeContents(): Int = 0
    }

    data class Project(val data: PhotoProject) : BaseEntity {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Project> =
                object : Parcelable.Creator<Project> {
                    override fun createFromParcel(parcel: Parcel): Project =
                        Project(PhotoProject.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<Project?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * The numeric project id as text, e.g. id 42 gives "42", so two projects with the same id
         * report the same view id.
         */
        override fun getIdView(): String = data.id.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

    }

    object PickGallery : BaseEntity {

        /**
         * Uses the same class-name id scheme as Transparent; the four singletons cannot share an
         * id because their nested names differ.
         */
        override fun getIdView(): String = PickGallery::class.java.name

        @JvmField
        val CREATOR: Parcelable.Creator<PickGallery> =
            object : Parcelable.Creator<PickGallery> {
                override fun createFromParcel(parcel: Parcel): PickGallery {
                    parcel.readInt()
                    return PickGallery
                }

                override fun newArray(size: Int): Array<PickGallery?> = arrayOfNulls(size)
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the same marker int as every singleton here; the value is never checked on
            // reading, only consumed.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

    }

    object PickBackgroundStore : BaseEntity {

        override fun getIdView(): String = PickBackgroundStore::class.java.name

        @JvmField
        val CREATOR: Parcelable.Creator<PickBackgroundStore> =
            object : Parcelable.Creator<PickBackgroundStore> {
                override fun createFromParcel(parcel: Parcel): PickBackgroundStore {
                    parcel.readInt()
                    return PickBackgroundStore
                }

                override fun newArray(size: Int): Array<PickBackgroundStore?> = arrayOfNulls(size)
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

    }

    /**
     * The fully qualified data Color type is needed because this nested class is also named Color
     * and would shadow it.
     */
    data class Color(val data: app.typographic.typographic.entities.data.Color) : BaseEntity {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Color> =
                object : Parcelable.Creator<Color> {
                    override fun createFromParcel(parcel: Parcel): Color =
                        Color(app.typographic.typographic.entities.data.Color.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<Color?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * The color's value as text forms the id, so two entries holding the same value report the
         * same id.
         */
        override fun getIdView(): String = data.value.toString()

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

    }

    object Collage : BaseEntity {

        override fun getIdView(): String = Collage::class.java.name

        @JvmField
        val CREATOR: Parcelable.Creator<Collage> =
            object : Parcelable.Creator<Collage> {
                override fun createFromParcel(parcel: Parcel): Collage {
                    parcel.readInt()
                    return Collage
                }

                override fun newArray(size: Int): Array<Collage?> = arrayOfNulls(size)
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

    }

    data class Asset(val data: AssetsFile) : BaseEntity {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Asset> =
                object : Parcelable.Creator<Asset> {
                    override fun createFromParcel(parcel: Parcel): Asset =
                        Asset(AssetsFile.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<Asset?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * The asset path is the id, so two Asset entries for the same path report the same id.
         */
        override fun getIdView(): String = data.assetFilePath

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

    }

}
