/*
 * Request body pairing an msisdn with an email, with Gson using the serialized names. It is
 * Parcelable so it can be handed between Android components, and its writing and reading mirror
 * each other field by field.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequestDTO(
    @field:SerializedName("msisdn") val msisdn: String,
    @field:SerializedName("email") val email: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * with(dest) lets the writes call the parcel directly; msisdn goes first, so it must be read
     * first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(msisdn)
        writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ChangeEmailRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ChangeEmailRequestDTO {
            return ChangeEmailRequestDTO(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangeEmailRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
