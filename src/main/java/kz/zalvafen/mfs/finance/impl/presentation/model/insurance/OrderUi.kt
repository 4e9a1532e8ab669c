/*
 * Holds five strings describing an order and makes them Parcelable: writeToParcel writes them in
 * declaration order, and the CREATOR companion reads them back in that same order to rebuild the
 * object.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.insurance

import android.os.Parcel
import android.os.Parcelable

data class OrderUi(
    val id: String,
    val productId: String,
    val title: String,
    val period: String,
    val imageLink: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeString(period)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderUi> {
        override fun createFromParcel(parcel: Parcel): OrderUi {
            // The read order must match the write order, since Parcel strings are unlabelled; a
            // swap mixes up fields silently, and each !! throws if a null string is read.
            return OrderUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderUi?> {
            return arrayOfNulls(size)
        }
    }
}
