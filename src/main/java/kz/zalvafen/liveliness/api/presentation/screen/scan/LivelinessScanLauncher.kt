/*
 * Carries a toolbar title, an error-display flag and an optional config string as a Parcelable so
 * they can be passed through a Parcel. writeToParcel and createFromParcel must handle the three
 * fields in the same order.
 */
package kz.zalvafen.liveliness.api.presentation.screen.scan

import android.os.Parcel
import android.os.Parcelable

class LivelinessScanLauncher(
    val toolbarTitle: String?,
    val showError: Boolean,
    val config: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarTitle)
        // Parcel has no Boolean write, so the flag is stored as an int, and any nonzero value
        // reads back as true.
        dest.writeInt(if (showError) 1 else 0)
        dest.writeString(config)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivelinessScanLauncher> {
        override fun createFromParcel(parcel: Parcel): LivelinessScanLauncher {
            return LivelinessScanLauncher(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LivelinessScanLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
