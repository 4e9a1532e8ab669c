package kz.talrevia.alga.api.presentation.navigation.sharing

import android.os.Parcel
import android.os.Parcelable

class AlgaSharingLauncher(
    val url: String,
) : Parcelable {

    // region Companion object

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlgaSharingLauncher> = Creator()
    }

    // endregion Companion object

    // region Public methods

    override fun describeContents(): Int = 0

    // endregion Public methods

    // region External methods

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    // endregion External methods

    // region Inner classes

    class Creator : Parcelable.Creator<AlgaSharingLauncher> {
        override fun createFromParcel(parcel: Parcel): AlgaSharingLauncher {
            // Reads must mirror writeToParcel, which writes one string; the !! throws if that
            // position holds null.
            return AlgaSharingLauncher(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AlgaSharingLauncher?> {
            return arrayOfNulls(size)
        }
    }

    // endregion Inner classes
}
