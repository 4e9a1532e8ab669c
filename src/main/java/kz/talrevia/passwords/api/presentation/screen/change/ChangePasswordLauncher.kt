/*
 * Wraps the navigation fragment key in a Parcelable, so the change-password view model can receive
 * it as a launch argument that survives being written to and read from a Parcel.
 */
package kz.talrevia.passwords.api.presentation.screen.change

import android.os.Parcel
import android.os.Parcelable

class ChangePasswordLauncher(val navigationFragmentKey: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(navigationFragmentKey)
    }

    class Creator : Parcelable.Creator<ChangePasswordLauncher> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordLauncher {
            // The cast fails if the parcel holds null, which is why writeToParcel writes the
            // non-null key.
            return ChangePasswordLauncher(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<ChangePasswordLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordLauncher> = Creator()
    }
}
