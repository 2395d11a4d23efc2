/*
 * Defines the parcelable payloads that are passed into the creator screen: a blank project, a copy
 * of an existing photo project, or a new background. Each subtype writes its own state to a Parcel
 * and supplies a CREATOR that reads it back in the same order. The write and read sides of each
 * subtype therefore have to be changed together.
 */
package app.typographic.typographic.ui.creator

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.entities.data.PhotoProject

sealed class CreatorTransitionData : Parcelable {

    object NewBlankProject : CreatorTransitionData() {

        // The object carries no state; a single marker int is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<NewBlankProject> = BlankProjectCreator()

        private class BlankProjectCreator : Parcelable.Creator<NewBlankProject> {

            override fun createFromParcel(parcel: Parcel): NewBlankProject {
                // The marker int is read and discarded so the parcel position matches what
                // writeToParcel wrote, and the shared singleton is returned instead of a new
                // instance.
                parcel.readInt()
                return NewBlankProject
            }

            override fun newArray(size: Int) = arrayOfNulls<NewBlankProject?>(size)
        }
    }

    data class NewFromExistingProject(val photoProject: PhotoProject) : CreatorTransitionData() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The project's fields are written inline with no class-name header, so the creator
            // must read them back directly through PhotoProject.CREATOR.
            photoProject.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewFromExistingProject> = ExistingProjectCreator()
        }

        private class ExistingProjectCreator : Parcelable.Creator<NewFromExistingProject> {

            override fun createFromParcel(parcel: Parcel) =
                    NewFromExistingProject(PhotoProject.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<NewFromExistingProject?>(size)
        }

    }

    data class NewBackground(val data: CreatorBackgroundType) : CreatorTransitionData() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable stores the class name ahead of the data, which is why the read side
            // needs a class loader to rebuild it.
            out.writeParcelable(data, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewBackground> = BackgroundCreator()
        }


        private class BackgroundCreator : Parcelable.Creator<NewBackground> {

            override fun createFromParcel(parcel: Parcel) =
                    NewBackground(parcel.readParcelable(NewBackground::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<NewBackground?>(size)
        }

    }
}
