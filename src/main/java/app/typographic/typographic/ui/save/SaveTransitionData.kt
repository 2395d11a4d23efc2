/*
 * Carries the generated image path, an optional state file path, the export format and an optional
 * project to the save screen inside a Parcel. writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package app.typographic.typographic.ui.save

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.sysutils.ExportMimeType

data class SaveTransitionData(
  val generatedImageFilePath: String,
  val stateWrapperFilePath: String = "",
  val exportMimeType: ExportMimeType,
  val photoProject: PhotoProject? = null
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(generatedImageFilePath)
    parcel.writeString(stateWrapperFilePath)
    // The enum is stored by its name, so valueOf in CREATOR needs a constant with that same name
    // when the parcel is read.
    parcel.writeString(exportMimeType.name)
    // A presence flag precedes the optional project, which is written inline
    if (photoProject == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      photoProject.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR = object: Parcelable.Creator<SaveTransitionData>{
      // Reads the fields back in the order writeToParcel wrote them. The 0/1 flag decides whether
      // a project follows.
      override fun createFromParcel(parcel: Parcel): SaveTransitionData = SaveTransitionData(
        parcel.readString()!!,
        parcel.readString()!!,
        ExportMimeType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else PhotoProject.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<SaveTransitionData?> = arrayOfNulls(size)
    }
  }
}
