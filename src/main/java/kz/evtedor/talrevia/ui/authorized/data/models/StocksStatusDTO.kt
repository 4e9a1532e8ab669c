/*
 * Gson model of a nullable status code and title, parcelled as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksStatusDTO(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?
) : Parcelable {
    /**
     * Reads code then title; StocksDTO reaches this through CREATOR only after it has read a 1
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Writes no header of its own; StocksDTO writes the presence flag before calling this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<StocksStatusDTO> {
        override fun createFromParcel(parcel: Parcel): StocksStatusDTO {
            return StocksStatusDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksStatusDTO?> {
            return arrayOfNulls(size)
        }
    }
}
