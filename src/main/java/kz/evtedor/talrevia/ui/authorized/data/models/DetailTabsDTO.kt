/*
 * Carries a title and a path string from JSON, and parcels them in that order. Because this is a
 * plain class, not a data class, two instances are equal only if they are the same object, and
 * there is no copy or generated toString.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DetailTabsDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("path")
    val path: String
) : Parcelable {
    /**
     * Reads title, then path, and each !! throws if its slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailTabsDTO> {
        override fun createFromParcel(parcel: Parcel): DetailTabsDTO {
            return DetailTabsDTO(parcel)
        }

        override fun newArray(size: Int): Array<DetailTabsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
