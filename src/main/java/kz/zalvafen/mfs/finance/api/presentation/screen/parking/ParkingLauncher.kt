/*
 * Packs a service code and parking source into a Parcelable launch argument for the parking
 * screen.
 */
package kz.zalvafen.mfs.finance.api.presentation.screen.parking

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource

data class ParkingLauncher(
    val serviceCode: String,
    val parkingSource: ParkingSource
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceCode)
        // The enum travels by its name; ParkingSource.valueOf in createFromParcel throws if the
        // name is not a current constant.
        dest.writeString(parkingSource.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParkingLauncher> {
        override fun createFromParcel(parcel: Parcel) =
            ParkingLauncher(parcel.readString()!!, ParkingSource.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<ParkingLauncher>(size)
    }
}
