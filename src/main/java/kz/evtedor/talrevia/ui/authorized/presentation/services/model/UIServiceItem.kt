/*
 * Holds a service row's title, subtitle, integer cost, cost suffix and status, and parcels them
 * field by field.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

import android.os.Parcel
import android.os.Parcelable

data class UIServiceItem(
    val title: String,
    val subtitle: String,
    val cost: Int,
    val costPostText: String,
    val status: String
): Parcelable {

    companion object CREATOR : Parcelable.Creator<UIServiceItem> {
        /**
         * Each string read uses !!, so a null string in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): UIServiceItem {
            // Reads in the exact order writeToParcel writes: string, string, int, string, string;
            // changing the order on either side misreads the fields.
            return UIServiceItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIServiceItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(cost)
        parcel.writeString(costPostText)
        parcel.writeString(status)
    }
}
