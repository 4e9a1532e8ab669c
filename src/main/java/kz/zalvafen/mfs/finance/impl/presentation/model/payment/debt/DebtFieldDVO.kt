/*
 * Holds four strings for one debt field and makes them Parcelable: writeToParcel writes code,
 * value, valueText and title, and CREATOR reads them back in that order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.payment.debt

import android.os.Parcel
import android.os.Parcelable

data class DebtFieldDVO(
    val code: String,
    val value: String,
    val valueText: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
        parcel.writeString(valueText)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebtFieldDVO> {
        override fun createFromParcel(parcel: Parcel): DebtFieldDVO {
            // The !! calls hold for parcels made by writeToParcel, because every property is a
            // non-null String.
            return DebtFieldDVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DebtFieldDVO?> {
            return arrayOfNulls(size)
        }
    }
}
