/*
 * Holds a tag's title and color as strings and makes them parcelable, writing title then color and
 * reading them back in that order.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable

data class TagDvo(
    val title: String,
    val color: String
): Parcelable {
    /**
     * The reads must follow the order writeToParcel writes, and a null string in the parcel throws
     * on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagDvo> {
        override fun createFromParcel(parcel: Parcel): TagDvo {
            return TagDvo(parcel)
        }

        override fun newArray(size: Int): Array<TagDvo?> {
            return arrayOfNulls(size)
        }
    }
}
