/*
 * Carries the payment methods and the current choice into the payment-method screen as a
 * hand-parceled Parcelable. writeToParcel writes a count, then each method, then a 0/1 null flag,
 * then the selected method. createFromParcel reads these back in exactly that order, so the two
 * methods must always change together.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

data class PaymentMethodLauncher(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodLauncher> = object : Parcelable.Creator<PaymentMethodLauncher> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodLauncher {
                return PaymentMethodLauncher(
                    paymentMethods = mutableListOf<PaymentMethod>().apply {
                        // The leading count sets how many methods are read; for example, a count
                        // of 2 reads two methods before the flag.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
                        }
                    },
                    selectedPaymentMethod = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<PaymentMethod>().createFromParcel(parcel)
                    },

                    )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethodLauncher?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach { paymentMethod ->
            paymentMethod.writeToParcel(parcel, flags)
        }
        if (selectedPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedPaymentMethod.writeToParcel(parcel, flags)
        }
    }
}
