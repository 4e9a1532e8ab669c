/*
 * Holds one detailing entry that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it travel through Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR sends every read through that
 * constructor.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingItemDTO(
    @SerializedName("icon")
    val icon: String,

    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("type")
    val type: String,

    @SerializedName("spendingType")
    val spendingType: String,

    @SerializedName("spendingTypeDetail")
    val spendingTypeDetail: String,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("chargeless")
    val chargeless: Boolean,

    @SerializedName("time")
    val time: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Because of the !! calls, every
     * string except iconUrl must have been written non-null, or unparceling throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(type)
        parcel.writeString(spendingType)
        parcel.writeString(spendingTypeDetail)
        parcel.writeString(amount)
        // chargeless is stored as an int: true is written as 1 and false as 0, and the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (chargeless) 1 else 0)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailingItemDTO> {
        override fun createFromParcel(parcel: Parcel): DetailingItemDTO {
            return DetailingItemDTO(parcel)
        }

        override fun newArray(size: Int): Array<DetailingItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
