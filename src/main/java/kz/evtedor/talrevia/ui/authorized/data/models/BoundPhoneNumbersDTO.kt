/*
 * Gson model with one non-null caption, parcelled as a single string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BoundPhoneNumbersDTO(
    @SerializedName("caption") val caption: String
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null at this position. writeToParcel writes caption
     * here, and caption is declared non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel and Bundle use this to rebuild instances and to allocate arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<BoundPhoneNumbersDTO> {
        override fun createFromParcel(parcel: Parcel): BoundPhoneNumbersDTO {
            return BoundPhoneNumbersDTO(parcel)
        }

        override fun newArray(size: Int): Array<BoundPhoneNumbersDTO?> {
            return arrayOfNulls(size)
        }
    }
}
