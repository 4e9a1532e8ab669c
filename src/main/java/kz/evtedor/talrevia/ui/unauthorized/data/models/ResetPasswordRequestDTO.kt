/*
 * Bundles msisdn and email under Gson key names and implements Parcelable, so the pair can be
 * passed between Android components.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestDTO(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("email")val email: String
): Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; a null string fails the
     * !! assertion with an exception.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(email)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ResetPasswordRequestDTO> {
        override fun createFromParcel(parcel: Parcel) = ResetPasswordRequestDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ResetPasswordRequestDTO>(size)
    }
}
