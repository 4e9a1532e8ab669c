/*
 * Passes an order's id, next process, type and phone number to the order details screen as a
 * Parcelable that is written and read by hand. writeToParcel and createFromParcel must keep the
 * same field order: the long id, then the two enum names, then the phone string.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.payment.api.domain.models.OrderNextProcess

data class MobileNumbersOrderDetailsLauncher(
    val orderId: Long,
    val orderNextProcess: OrderNextProcess,
    val orderType: OrderType,
    val phoneNumber: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        // Enums are written by name, so renaming a constant makes valueOf throw
        // IllegalArgumentException when an older parcel is read back.
        dest.writeString(orderNextProcess.name)
        dest.writeString(orderType.name)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<MobileNumbersOrderDetailsLauncher> {
        override fun createFromParcel(parcel: Parcel): MobileNumbersOrderDetailsLauncher {
            // Arguments are read in write order; each !! throws if the string read back is null.
            return MobileNumbersOrderDetailsLauncher(
                parcel.readLong(),
                OrderNextProcess.valueOf(parcel.readString()!!),
                OrderType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MobileNumbersOrderDetailsLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
