/*
 * Carries a payment status and bottom-sheet data into the details screen as a hand-written
 * Parcelable. The status is written as its enum name and then the nested parcelable, so reading
 * must follow the same order.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.payment.impl.domain.model.PaymentStatus
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo

internal data class PaymentCalendarDetailsLauncher(
    val status: PaymentStatus,
    val bottomSheet: PaymentCalendarItemDvo.BottomSheet,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeParcelable(bottomSheet, flags)
    }

    class Creator : Parcelable.Creator<PaymentCalendarDetailsLauncher> {
        /**
         * Throws if either value is missing or the name is not a PaymentStatus constant.
         */
        override fun createFromParcel(parcel: Parcel): PaymentCalendarDetailsLauncher {
            return PaymentCalendarDetailsLauncher(
                status = PaymentStatus.valueOf(parcel.readString()!!),
                bottomSheet = parcel.readParcelable(PaymentCalendarItemDvo.BottomSheet::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<out PaymentCalendarDetailsLauncher?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCalendarDetailsLauncher> = Creator()
    }
}
