/*
 * Registration request with an msisdn, otpId, uin, name parts, address, contacts, selfie and
 * document photo values and a registerDevice flag, which Gson serializes under the listed names.
 * It is also Parcelable: writeToParcel puts the fifteen strings in declaration order and then the
 * flag as an int. createFromParcel reads them back in exactly that order, so the two lists must
 * change together.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientRegistrationRequestDTO(
    @field:SerializedName("msisdn") val msisdn: String,
    @field:SerializedName("otpId") val otpId: String,
    @field:SerializedName("uin") val uin: String,
    @field:SerializedName("lastName") val lastName: String,
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("fathersName") val fathersName: String,
    @field:SerializedName("city") val city: String,
    @field:SerializedName("street") val street: String,
    @field:SerializedName("house") val house: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("contactPhone") val contactPhone: String,
    @field:SerializedName("selfieId") val selfieId: String,
    @field:SerializedName("documentFacePhoto") val documentFacePhoto: String,
    @field:SerializedName("documentFrontSidePhoto") val documentFrontSidePhoto: String,
    @field:SerializedName("documentBackSidePhoto") val documentBackSidePhoto: String,
    @field:SerializedName("registerDevice") val registerDevice: Boolean
) : Parcelable {
    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(msisdn)
        writeString(otpId)
        writeString(uin)
        writeString(lastName)
        writeString(firstName)
        writeString(fathersName)
        writeString(city)
        writeString(street)
        writeString(house)
        writeString(email)
        writeString(contactPhone)
        writeString(selfieId)
        writeString(documentFacePhoto)
        writeString(documentFrontSidePhoto)
        writeString(documentBackSidePhoto)
        // The flag is stored as an int, 1 for true and 0 for false, and is read back as true for
        // any nonzero value.
        writeInt(if (registerDevice) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ClientRegistrationRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ClientRegistrationRequestDTO {
            // The positional arguments follow the write order. Since all fifteen strings share one
            // type, a misordered read still compiles but puts values in the wrong fields, and any
            // null string makes !! throw.
            return ClientRegistrationRequestDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<ClientRegistrationRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
