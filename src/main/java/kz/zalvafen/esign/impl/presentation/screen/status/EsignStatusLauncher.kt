/*
 * Carries the order type and order id to the status screen as a hand-written Parcelable. The enum
 * is stored by name and rebuilt with valueOf, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.esign.api.domain.model.EsignOrderType

internal data class EsignStatusLauncher(
    val orderType: EsignOrderType,
    val orderId: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderType.name)
        dest.writeLong(orderId)
    }

    class Creator : Parcelable.Creator<EsignStatusLauncher> {

        /**
         * valueOf throws if the stored name matches no EsignOrderType constant, and !! throws if
         * the string is null.
         */
        override fun createFromParcel(parcel: Parcel) = EsignStatusLauncher(
            orderType = EsignOrderType.valueOf(parcel.readString()!!),
            orderId = parcel.readLong()
        )

        override fun newArray(size: Int): Array<EsignStatusLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EsignStatusLauncher> = Creator()
    }
}
