/*
 * Holds a name and detail pair that Android can write into a Parcel and rebuild through the
 * CREATOR companion.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable

data class ResourceDvo(val name: String, val detail: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResourceDvo> {
        override fun createFromParcel(parcel: Parcel): ResourceDvo {
            return ResourceDvo(parcel)
        }

        override fun newArray(size: Int): Array<ResourceDvo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads name then detail, matching the write order in writeToParcel; a null string in the
     * parcel throws on the !! check.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(detail)
    }
}
