/*
 * Makes a payment-list entry with an operation type and a path passable through an Android Parcel.
 * writeToParcel and the nested Creator share one field order, and the companion publishes that
 * Creator as CREATOR.
 */
package kz.zalvafen.finance.presentation.model.main.operations

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.domain.model.payment.regular.PaymentListItem

data class FinanceOperationUi(
    override val title: String,
    override val image: String,
    override val code: String,
    val type: FinanceOperationType,
    val path: String
) : PaymentListItem(
    title = title,
    image = image,
    code = code,
), Parcelable {

    /**
     * Writes five strings in the order title, image, code, type name, path. createFromParcel reads
     * them back by position, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(image)
        writeString(code)
        writeString(type.name)
        writeString(path)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FinanceOperationUi> {
        /**
         * A null string fails its !! check, and a type name with no matching constant makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            FinanceOperationUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                FinanceOperationType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<FinanceOperationUi?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinanceOperationUi> = Creator()
    }
}
