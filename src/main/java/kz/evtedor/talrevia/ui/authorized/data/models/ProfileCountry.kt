/*
 * Describes a country by code, id, name and zone id. Gson maps it from JSON through the
 * SerializedName keys, and Parcelable lets Android pass it in a Parcel. The Parcel constructor
 * must read the fields in the same order that writeToParcel writes them.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileCountry(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("zoneId")
    val zoneId: Int

) : Parcelable {
    /**
     * Reads code, id, name, zoneId in write order; !! throws if a string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(zoneId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by the Parcel constructor of ProfileDTO to rebuild the nested country.
     */
    companion object CREATOR : Parcelable.Creator<ProfileCountry> {
        override fun createFromParcel(parcel: Parcel): ProfileCountry {
            return ProfileCountry(parcel)
        }

        override fun newArray(size: Int): Array<ProfileCountry?> {
            return arrayOfNulls(size)
        }
    }
}
