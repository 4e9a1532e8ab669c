/*
 * A country with its code, name and icon, each nullable. Gson reads it from JSON and it passes
 * through a Parcel as three strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?
) : Parcelable {
    /**
     * Reads the three strings back in the order writeToParcel writes them. Swapping either side
     * would put the name into countryCode, and so on, with no error raised.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
