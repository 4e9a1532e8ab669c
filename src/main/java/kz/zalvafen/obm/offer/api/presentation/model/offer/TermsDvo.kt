/*
 * Holds a terms entry's title and link and makes them parcelable, so the pair can travel inside a
 * Parcel and be rebuilt by CREATOR.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable

data class TermsDvo(
    val title: String,
    val link: String
): Parcelable {
    /**
     * Reads title then link, the same order writeToParcel uses; a null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsDvo> {
        override fun createFromParcel(parcel: Parcel): TermsDvo {
            return TermsDvo(parcel)
        }

        override fun newArray(size: Int): Array<TermsDvo?> {
            return arrayOfNulls(size)
        }
    }
}
