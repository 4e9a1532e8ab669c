/*
 * Carries the phone number and an optional deep link value to the password entry screen as a
 * hand-written Parcelable.
 */
package kz.zalvafen.auth.api.presentation.screen.enter.password

import android.os.Parcel
import android.os.Parcelable

class EnterPasswordLauncher(
    val phoneNumber: String,
    val deepLinkValue: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(deepLinkValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterPasswordLauncher> = object : Parcelable.Creator<EnterPasswordLauncher> {
            // The !! holds because phoneNumber is non-null when written, while deepLinkValue may
            // come back as null.
            override fun createFromParcel(parcel: Parcel) = EnterPasswordLauncher(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<EnterPasswordLauncher>(size)
        }
    }
}
