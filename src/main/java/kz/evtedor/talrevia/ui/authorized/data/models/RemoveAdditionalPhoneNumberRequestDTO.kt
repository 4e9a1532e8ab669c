/*
 * Request body holding a single msisdn string, which Gson serializes under the key "msisdn" and
 * which is parcelled as that one string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoveAdditionalPhoneNumberRequestDTO(
    @SerializedName("msisdn")
    val msisdn: String
) : Parcelable {
    /**
     * The property is non-null, so a null string read from the parcel throws a
     * NullPointerException here and no object is built.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveAdditionalPhoneNumberRequestDTO> {
        override fun createFromParcel(parcel: Parcel): RemoveAdditionalPhoneNumberRequestDTO {
            return RemoveAdditionalPhoneNumberRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<RemoveAdditionalPhoneNumberRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
