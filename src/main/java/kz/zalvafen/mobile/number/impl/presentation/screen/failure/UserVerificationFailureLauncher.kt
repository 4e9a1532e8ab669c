/*
 * Passes the order type to the failure screen as a Parcelable. Only the enum's name is written,
 * and the enum is rebuilt from that name with valueOf.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.failure

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class UserVerificationFailureLauncher(
    val orderType: OrderType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVerificationFailureLauncher> {
        override fun createFromParcel(parcel: Parcel) =
            UserVerificationFailureLauncher(OrderType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<UserVerificationFailureLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
