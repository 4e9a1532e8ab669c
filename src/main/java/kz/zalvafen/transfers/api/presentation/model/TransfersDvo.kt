/*
 * Holds a titled list of transfer items that Android can pass through a Parcel. Writing puts the
 * title first, then the item count, then each item's six strings in field order. The Parcel
 * constructors read these back in exactly that order, so a change on either side must be matched
 * on the other.
 */
package kz.zalvafen.transfers.api.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

class TransfersDvo(
    val title: String,
    val items: List<Item>,
) : Parcelable {
    data class Item(
        val code: String,
        val title: String,
        val subtitle: String,
        val type: FinanceOperationType,
        val iconUrl: String,
        val path: String,
    ) : Parcelable {
        /**
         * Every string must be present: a null read fails on the non-null assertion, and a name
         * that matches no FinanceOperationType constant makes valueOf throw
         * IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(
            code = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            type = FinanceOperationType.valueOf(parcel.readString()!!),
            iconUrl = parcel.readString()!!,
            path = parcel.readString()!!,
        )

        // The operation type is stored by its enum name
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(code)
            writeString(title)
            writeString(subtitle)
            writeString(type.name)
            writeString(iconUrl)
            writeString(path)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds this creator through the CREATOR name when it rebuilds an Item from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item = Item(parcel)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        items = mutableListOf<Item>().apply {
            // The count written before the items tells the reader how many to read back; a count
            // of 0 leaves the list empty.
            repeat(parcel.readInt()) { add(Item.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // The count has to come before the items, because the reading constructor relies on it to
        // stop.
        writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransfersDvo> {
        override fun createFromParcel(parcel: Parcel): TransfersDvo = TransfersDvo(parcel)
        override fun newArray(size: Int): Array<TransfersDvo?> = arrayOfNulls(size)
    }
}
