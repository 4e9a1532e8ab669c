/*
 * Carries password, otpId, email and msisdn under the annotated Gson keys. It implements
 * Parcelable by writing the four strings in one fixed order and reading them back in that order.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SetPasswordRequestDTO(
    @SerializedName("password") val password: String,
    @SerializedName("otpId") val otpId: String,
    @SerializedName("email") val email: String,
    @SerializedName("msisdn") val msisdn: String,
) : Parcelable {
    /**
     * The order here must match writeToParcel: password, otpId, email, msisdn. All four are
     * strings, so reordering either side swaps values without any error.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeString(otpId)
        parcel.writeString(email)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetPasswordRequestDTO> {
        override fun createFromParcel(parcel: Parcel) = SetPasswordRequestDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SetPasswordRequestDTO>(size)
    }

}
