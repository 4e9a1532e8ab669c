/*
 * Gson model of a title/value pair of nullable strings, parcelled as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailOptionsDTO(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    /**
     * Reads title then value, matching writeToParcel; because both are strings, a changed order
     * would swap them without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    /**
     * Lets Parcel rebuild instances and allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<DetailOptionsDTO> {
        override fun createFromParcel(parcel: Parcel): DetailOptionsDTO {
            return DetailOptionsDTO(parcel)
        }

        override fun newArray(size: Int): Array<DetailOptionsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
