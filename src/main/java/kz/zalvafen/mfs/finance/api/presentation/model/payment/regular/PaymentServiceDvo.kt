/*
 * Passes a payment service's code and title through a Parcel, with the title written and read
 * second.
 */
package kz.zalvafen.mfs.finance.api.presentation.model.payment.regular

import android.os.Parcel
import android.os.Parcelable

/**
 * The title is optional at construction, so callers can create an instance from a code alone.
 */
data class PaymentServiceDvo(val code: String, val title: String = "") : Parcelable {
    /**
     * The writes follow the constructor's parameter order, and createFromParcel relies on that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(title)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentServiceDvo> =
            object : Parcelable.Creator<PaymentServiceDvo> {
                // The first string read becomes code and the second becomes title; a null from
                // either causes a NullPointerException.
                override fun createFromParcel(parcel: Parcel): PaymentServiceDvo =
                    PaymentServiceDvo(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<PaymentServiceDvo?> = arrayOfNulls(size)
            }
    }
}
