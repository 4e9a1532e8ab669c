/*
 * Holds a title and value pair and makes it Parcelable by writing and reading the two strings in
 * the same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class ResourceCallAllDataDTO(
    val title: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ResourceCallAllDataDTO> {
        /**
         * Reads title before value; reversing the order on either side would swap the two fields,
         * and a null string throws through !!.
         */
        override fun createFromParcel(source: Parcel): ResourceCallAllDataDTO {
            return ResourceCallAllDataDTO(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResourceCallAllDataDTO?> = arrayOfNulls(size)
    }
}
