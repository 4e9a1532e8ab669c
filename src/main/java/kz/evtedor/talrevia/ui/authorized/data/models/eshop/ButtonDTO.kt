/*
 * Holds a button's title and action and makes it Parcelable. Both strings are written as title,
 * then action, and read back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

import android.os.Parcel
import android.os.Parcelable

data class ButtonDTO(
    val title: String,
    val action: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(action)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ButtonDTO> {
        /**
         * Reads must follow the write order. A null string read back throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) = ButtonDTO(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ButtonDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonDTO> = Creator()
    }
}
