/*
 * Hand-writes Parcelable support so a phone transfer's number, amount and optional title can
 * travel between Android components.
 */
package kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone

import android.os.Parcel
import android.os.Parcelable

data class TransferDetailsUi(
    val toPhone: String,
    val amount: String,
    val title: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(toPhone)
            writeString(amount)
            writeString(title)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferDetailsUi> {
        /**
         * Reads in the same order writeToParcel wrote; a null toPhone or amount makes the
         * assertions throw.
         */
        override fun createFromParcel(parcel: Parcel) = TransferDetailsUi(
            toPhone = parcel.readString()!!,
            amount = parcel.readString()!!,
            title = parcel.readString()
        )

        override fun newArray(size: Int): Array<TransferDetailsUi?> = arrayOfNulls(size)
    }
}
