/*
 * Gson model of a tariff's id and title, both nullable, parcelled as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
) : Parcelable {
    /**
     * Reads id then title in the order writeToParcel writes them; a null written for either field
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * Lets Parcel and Bundle rebuild a Tariff and create typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            return Tariff(parcel)
        }

        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }
    }
}
