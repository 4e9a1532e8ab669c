/*
 * Makes a list of category items parcelable by hand. writeToParcel writes the item count and then
 * each item's fields in order. The outer CREATOR reads that count and rebuilds the same number of
 * items through the nested CREATOR. In each CREATOR the read order must match its write order
 * exactly, or fields shift into the wrong slots.
 */
package kz.talrevia.tumar.impl.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TumarSubcategoryDvo(
    val items: List<CategoryItemDvo> = emptyList()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TumarSubcategoryDvo> = object : Parcelable.Creator<TumarSubcategoryDvo> {

            override fun createFromParcel(parcel: Parcel): TumarSubcategoryDvo {
                // The leading count sets how many items are read, so an empty list writes 0 and
                // reads back as empty.
                val size = parcel.readInt()
                val items = List(size) {
                    CategoryItemDvo.CREATOR.createFromParcel(parcel)
                }
                return TumarSubcategoryDvo(items)
            }

            override fun newArray(size: Int): Array<TumarSubcategoryDvo?> =
                arrayOfNulls(size)
        }
    }

    data class CategoryItemDvo(
        val id: Int,
        val title: String,
        val description: String,
        val enabled: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (enabled) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CategoryItemDvo> = object : Parcelable.Creator<CategoryItemDvo> {

                override fun createFromParcel(parcel: Parcel): CategoryItemDvo {
                    // Reads id, title, description and the flag in write order; enabled
                    // round-trips as 1 or 0, and any nonzero int reads back as true.
                    return CategoryItemDvo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<CategoryItemDvo?> =
                    arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
