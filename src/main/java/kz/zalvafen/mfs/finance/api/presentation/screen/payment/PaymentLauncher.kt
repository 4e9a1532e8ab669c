/*
 * Packs a payment service and an optional list of saved field values into one Parcelable launch
 * argument. writeToParcel delegates to each element's own writer, and createFromParcel mirrors it
 * with the element CREATORs, so both must consume the parcel in the same order.
 */
package kz.zalvafen.mfs.finance.api.presentation.screen.payment

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo

data class PaymentLauncher(
    val service: PaymentServiceDvo,
    val savedPaymentFields: List<MfsFieldDataUi>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        service.writeToParcel(dest, flags)

        // Layout after the service: flag 1, then count, then each field, or only 0 for a null
        // list; e.g. two fields write 1, 2, field, field.
        savedPaymentFields?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentLauncher> {
        override fun createFromParcel(parcel: Parcel): PaymentLauncher {
            return PaymentLauncher(
                service = PaymentServiceDvo.CREATOR.createFromParcel(parcel),
                savedPaymentFields = if (parcel.readInt() != 0) {
                    val sizeList = parcel.readInt()
                    val mList = ArrayList<MfsFieldDataUi>(sizeList)
                    for (i in 0 until sizeList) {
                        mList.add(MfsFieldDataUi.CREATOR.createFromParcel(parcel))
                    }
                    mList
                } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentLauncher>(size)
    }
}
