/*
 * Holds one selectable period option and makes it Parcelable as a string, an int flag and the
 * PeriodType name, which CREATOR restores in the same sequence.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period

import android.os.Parcel
import android.os.Parcelable

data class Period(
    val title: String,
    var isSelected: Boolean = false,
    val type: PeriodType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag goes out as 1 or 0 and comes back as true for any nonzero int.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period {
            // PeriodType.valueOf throws IllegalArgumentException if the stored name no longer
            // matches a constant.
            return Period(
                parcel.readString()!!,
                parcel.readInt() != 0,
                PeriodType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Period?> {
            return arrayOfNulls(size)
        }
    }
}
