/*
 * Holds the device name and IMEI given to the rename screen and parcels them as two strings.
 * writeToParcel writes imeiName and then imei, and Creator reads them in that same order, so
 * reordering one side alone swaps the fields.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import android.os.Parcel
import android.os.Parcelable

class ImeiRenameDeviceLauncher(val imeiName: String, val imei: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(imeiName)
            writeString(imei)
        }
    }

    class Creator : Parcelable.Creator<ImeiRenameDeviceLauncher> {
        override fun createFromParcel(parcel: Parcel): ImeiRenameDeviceLauncher {
            return ImeiRenameDeviceLauncher(
                imeiName = parcel.readString()!!,
                imei = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImeiRenameDeviceLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImeiRenameDeviceLauncher> = Creator()
    }
}
