/*
 * Carries msisdn, email, otp and otpId under Gson key names. It implements Parcelable by writing
 * and reading the four strings in one fixed order.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyCodeRequestDTO(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("otpId") val otpId: String
): Parcelable {

    /**
     * Any null read from the parcel throws at the !! assertion, so the parcel must hold four
     * non-null strings.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    /**
     * The write order msisdn, email, otp, otpId is what the private constructor expects when it
     * reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(email)
        parcel.writeString(otp)
        parcel.writeString(otpId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyCodeRequestDTO> {
        override fun createFromParcel(parcel: Parcel) = VerifyCodeRequestDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VerifyCodeRequestDTO>(size)
    }
}
