/*
 * Holds six display strings and a chargeless flag for one spending entry, and makes them
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model

import android.os.Parcel
import android.os.Parcelable

data class UIDetailItem(
    val icon: String,
    val iconUrl: String,
    val spendingName: String,
    val spendingDetail: String,
    val amount: String,
    val time: String,
    val chargeless: Boolean
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, or fields shift into the wrong properties;
     * any null string fails on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(spendingName)
        parcel.writeString(spendingDetail)
        parcel.writeString(amount)
        parcel.writeString(time)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (chargeless) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIDetailItem> {
        override fun createFromParcel(parcel: Parcel): UIDetailItem {
            return UIDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<UIDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
