/*
 * Wraps the IMEI passed to the first re-register screen and writes it to a Parcel as one string,
 * which Creator reads back in the same order.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import android.os.Parcel
import android.os.Parcelable

class ReRegisterDeviceLauncher(
    val imei: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imei)
    }

    class Creator : Parcelable.Creator<ReRegisterDeviceLauncher> {

        /**
         * The !! turns a null string in the parcel into a NullPointerException; writeToParcel only
         * writes the non-null imei.
         */
        override fun createFromParcel(parcel: Parcel): ReRegisterDeviceLauncher =
            ReRegisterDeviceLauncher(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReRegisterDeviceLauncher?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReRegisterDeviceLauncher> = Creator()
    }
}
