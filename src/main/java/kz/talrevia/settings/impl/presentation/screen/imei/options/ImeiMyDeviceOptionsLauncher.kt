/*
 * Holds an IMEI and its display name for the device options screen, and flattens them to a Parcel
 * and back. writeToParcel writes imei and then imeiName, and Creator reads two strings in that
 * same order, so the two sides must change together. The @JvmField CREATOR is the static field
 * Android looks up when unparcelling.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import android.os.Parcel
import android.os.Parcelable

class ImeiMyDeviceOptionsLauncher(
    val imei: String,
    val imeiName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imei)
        dest.writeString(imeiName)
    }

    class Creator : Parcelable.Creator<ImeiMyDeviceOptionsLauncher> {
        override fun createFromParcel(parcel: Parcel): ImeiMyDeviceOptionsLauncher {
            // readString returns null for a null string or for a parcel that has run out. The !!
            // turns either case into a NullPointerException.
            return ImeiMyDeviceOptionsLauncher(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImeiMyDeviceOptionsLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImeiMyDeviceOptionsLauncher> = Creator()
    }
}
