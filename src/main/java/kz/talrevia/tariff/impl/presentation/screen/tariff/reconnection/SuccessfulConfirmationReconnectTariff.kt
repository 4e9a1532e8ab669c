/*
 * A stateless singleton result that can cross a Parcel. Writing puts a single int into the parcel.
 * Reading takes that int back, ignores its value and always returns this same instance, so no data
 * is carried.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.reconnection

import android.os.Parcel
import android.os.Parcelable

/** Результат успешного подтверждения переподключения тарифа, доступный как [android.os.Parcelable]. */
object SuccessfulConfirmationReconnectTariff : Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessfulConfirmationReconnectTariff> =
        object : Parcelable.Creator<SuccessfulConfirmationReconnectTariff> {
            override fun createFromParcel(source: Parcel): SuccessfulConfirmationReconnectTariff {
                // The read consumes the int that writeToParcel wrote, so any data that follows in
                // the same parcel is read from the right position.
                source.readInt()
                return SuccessfulConfirmationReconnectTariff
            }

            override fun newArray(size: Int): Array<SuccessfulConfirmationReconnectTariff?> = arrayOfNulls(size)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
