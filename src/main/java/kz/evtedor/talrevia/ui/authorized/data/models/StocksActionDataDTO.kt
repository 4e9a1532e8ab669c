/*
 * Holds the title and subtitle of a confirmation, parsed by Gson and parcelled as two nullable
 * strings, each of which Parcel can carry as null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksActionDataDTO(
    @SerializedName("confirmationTitle") val confirmationTitle: String?,
    @SerializedName("confirmationSubtitle") val confirmationSubtitle: String?,
) : Parcelable {
    /**
     * Reads title then subtitle in the order writeToParcel writes them; StocksActionDTO reads its
     * type string right after this record.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationTitle)
        parcel.writeString(confirmationSubtitle)
    }

    companion object CREATOR : Parcelable.Creator<StocksActionDataDTO> {
        override fun createFromParcel(parcel: Parcel): StocksActionDataDTO {
            return StocksActionDataDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksActionDataDTO?> {
            return arrayOfNulls(size)
        }
    }

}
