/*
 * Carries msisdn and otpId to the set-password screen as a hand-written Parcelable.
 */
package kz.zalvafen.auth.api.presentation.screen.set.password

import android.os.Parcel
import android.os.Parcelable

class SetPasswordLauncher(
    val msisdn: String,
    val otpId: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(otpId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetPasswordLauncher> = object : Parcelable.Creator<SetPasswordLauncher> {
            // Both fields are non-null, so both reads use !!, and a parcel lacking either value
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = SetPasswordLauncher(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SetPasswordLauncher>(size)
        }
    }
}
