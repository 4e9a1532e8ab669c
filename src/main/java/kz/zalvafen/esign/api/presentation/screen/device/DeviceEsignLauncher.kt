/*
 * Carries an order type and order id between Android components as a Parcelable. The enum is
 * written as its name string, then the id as a long.
 */
package kz.zalvafen.esign.api.presentation.screen.device

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.esign.api.domain.model.EsignOrderType

class DeviceEsignLauncher(
    val orderType: EsignOrderType,
    val orderId: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderType.name)
        writeLong(orderId)
    }

    class Creator : Parcelable.Creator<DeviceEsignLauncher> {
        /**
         * Fields are read in the order they were written: name, then long. A null name throws at
         * !!, and a name matching no constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceEsignLauncher(
            orderType = EsignOrderType.valueOf(parcel.readString()!!),
            orderId = parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<DeviceEsignLauncher>(size)
    }

    companion object {
        @JvmField

        val CREATOR: Parcelable.Creator<DeviceEsignLauncher> = Creator()
    }
}
