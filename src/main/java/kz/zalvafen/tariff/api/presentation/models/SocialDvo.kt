/*
 * Holds a social entry with name, description and image, parcelled as three strings in that order.
 */
package kz.zalvafen.tariff.api.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class SocialDvo(
    val name: String,
    val description: String,
    val image: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SocialDvo> = object : Parcelable.Creator<SocialDvo> {
            override fun createFromParcel(source: Parcel) = SocialDvo(source)

            override fun newArray(size: Int) = arrayOfNulls<SocialDvo>(size)

        }
    }

    /**
     * Reads back in the same order as writeToParcel; changing either side alone shifts every
     * field, and a null string throws through !!.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(image)
    }
}
