/*
 * Describes one button with a title, an action string and a PRIMARY or SECONDARY type. It parcels
 * itself as three strings in title, action, type order, which Creator reads back in the same
 * order.
 */
package kz.zalvafen.obm.offer.api.presentation.model.common

import android.os.Parcel
import android.os.Parcelable

data class OfferButtonDvo(
    val title: String,
    val action: String,
    val type: Type,
) : Parcelable {

    enum class Type {
        PRIMARY,
        SECONDARY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(action)
        // The enum is stored by name, so renaming a constant makes Creator's valueOf throw when it
        // reads a parcel that holds the old name.
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<OfferButtonDvo> {
        override fun createFromParcel(parcel: Parcel): OfferButtonDvo =
            OfferButtonDvo(
                title = parcel.readString()!!,
                action = parcel.readString()!!,
                type = Type.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<OfferButtonDvo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferButtonDvo> = Creator()
    }
}
