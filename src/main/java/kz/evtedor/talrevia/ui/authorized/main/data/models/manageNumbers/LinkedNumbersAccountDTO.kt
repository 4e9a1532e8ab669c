/*
 * A number linked to this account: its bindId, which is never null, and an optional msisdn and
 * name. Gson reads it, and it travels as a Parcelable.
 */
package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LinkedNumbersAccountDTO(
    @SerializedName("bindId") val bindId: String,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes. bindId comes from a non-null field, so the !!
     * holds only while both orders match.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindId)
        parcel.writeString(msisdn)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LinkedNumbersAccountDTO> {
        override fun createFromParcel(parcel: Parcel): LinkedNumbersAccountDTO {
            return LinkedNumbersAccountDTO(parcel)
        }

        override fun newArray(size: Int): Array<LinkedNumbersAccountDTO?> {
            return arrayOfNulls(size)
        }
    }
}
