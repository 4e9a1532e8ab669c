/*
 * Makes a frequent contact, a required phone and an optional name, parcelable; Creator reads both
 * strings back in the order writeToParcel wrote them.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.transfer.phone

import android.os.Parcel
import android.os.Parcelable

data class FrequentContactDvo(
    val phone: String,
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FrequentContactDvo> {
        override fun createFromParcel(parcel: Parcel): FrequentContactDvo = FrequentContactDvo(
            phone = parcel.readString()!!,
            name = parcel.readString()
        )
        override fun newArray(size: Int): Array<FrequentContactDvo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrequentContactDvo> = Creator()
    }
}
