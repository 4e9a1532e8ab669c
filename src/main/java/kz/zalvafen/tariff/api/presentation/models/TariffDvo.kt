/*
 * Represents one tariff option with its period, labels, optional id and price and a contract flag,
 * parcelled as a flat run of ints and strings. Nullable ints go out as a presence flag followed by
 * the value, and the Boolean as 1 or 0.
 */
package kz.zalvafen.tariff.api.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class TariffDvo(
    val tariffId: Int?,
    val period: Int,
    val periodLabel: String,
    val tariffName: String,
    val tariffPrice: Int?,
    val isContract : Boolean
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TariffDvo> = object : Parcelable.Creator<TariffDvo> {
            override fun createFromParcel(source: Parcel) = TariffDvo(source)

            override fun newArray(size: Int) = arrayOfNulls<TariffDvo>(size)

        }
    }

    /**
     * Mirrors writeToParcel; tariffId 42 is read as flag 1 then 42, while a null id is a single 0
     * and the next int is period.
     */
    internal constructor(parcel: Parcel) : this(
        if (0 != parcel.readInt()) parcel.readInt() else null,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (0 != parcel.readInt()) parcel.readInt() else null,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tariffId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tariffId)
        }
        dest.writeInt(period)
        dest.writeString(periodLabel)
        dest.writeString(tariffName)
        if (tariffPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tariffPrice)
        }
        // The constructor treats any nonzero int as true.
        dest.writeInt(if (isContract) 1 else 0)
    }

    /**
     * A null price is left out, for example "Basic" instead of "Basic 3000".
     */
    val tariffNameWithPrice: String
        get() = if (tariffPrice == null) tariffName else "$tariffName $tariffPrice"
}
