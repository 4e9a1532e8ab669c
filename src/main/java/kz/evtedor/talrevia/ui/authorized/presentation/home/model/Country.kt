/*
 * Carries a country code and a name, and writes them to a Parcel as two strings that the creator
 * reads back in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import android.os.Parcel
import android.os.Parcelable

data class Country(val countryCode: String, val name: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * Both reads use !!, so a parcel holding a null string makes this throw.
         */
        override fun createFromParcel(parcel: Parcel) = Country(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Country?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(name)
    }
}
