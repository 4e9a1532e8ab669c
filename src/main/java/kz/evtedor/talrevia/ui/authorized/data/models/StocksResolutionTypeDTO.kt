/*
 * Gson model of a nullable key/value string pair, parcelled as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksResolutionTypeDTO(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    /**
     * Reads key then value in the order they were written. StocksResolutedImageDTO calls this
     * through CREATOR with no header before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Any change to these two writes also shifts the image string that StocksResolutedImageDTO
     * writes after them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<StocksResolutionTypeDTO> {
        override fun createFromParcel(parcel: Parcel): StocksResolutionTypeDTO {
            return StocksResolutionTypeDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksResolutionTypeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
