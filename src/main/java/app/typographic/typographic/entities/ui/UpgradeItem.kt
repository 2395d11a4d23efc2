/*
 * Wraps one string as a parcelable list entry whose view id is that string, so two items with
 * equal data share an id.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import com.base.entities.BaseEntity

data class UpgradeItem(val data: String) : BaseEntity{
    override fun getIdView() = data
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<UpgradeItem> {
        override fun createFromParcel(parcel: Parcel): UpgradeItem {
            // The parcel holds only the string, and the !! throws NullPointerException if null was
            // written.
            return UpgradeItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpgradeItem?> {
            return arrayOfNulls(size)
        }
    }
}
