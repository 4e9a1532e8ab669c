/*
 * Carries the order type to the success screen as a navigation argument, hand-parcelled as the
 * enum constant's name.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class UserVerificationSuccessLauncher(val orderType: OrderType) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderType.name)
    }

    companion object CREATOR : Parcelable.Creator<UserVerificationSuccessLauncher> {
        override fun createFromParcel(parcel: Parcel): UserVerificationSuccessLauncher {
            // A null string fails on !!. An unknown name makes valueOf throw
            // IllegalArgumentException.
            return UserVerificationSuccessLauncher(OrderType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<UserVerificationSuccessLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
