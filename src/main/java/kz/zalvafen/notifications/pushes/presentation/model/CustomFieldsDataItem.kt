/*
 * Holds three optional strings and writes them to a Parcel by hand, so the item can travel as a
 * Parcelable inside LatestPushItem.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldsDataItem(
    val additionalProp1: String? = null,
    val additionalProp2: String? = null,
    val additionalProp3: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are read back by position, so this write order must match the read order in
        // createFromParcel; writeString accepts null and readString returns it as null.
        dest.writeString(additionalProp1)
        dest.writeString(additionalProp2)
        dest.writeString(additionalProp3)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldsDataItem> {
        override fun createFromParcel(parcel: Parcel): CustomFieldsDataItem {
            return CustomFieldsDataItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CustomFieldsDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
