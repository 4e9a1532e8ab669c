/*
 * Holds a tariff chosen for a Period and parcels it by hand. Each nullable Int is written as a 0/1
 * presence flag followed by the value only when present, and the Period is stored by constant
 * name. createFromParcel reads the fields back in the same order the writer emits them.
 */
package kz.zalvafen.eshop.presentation.cart.models

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.eshop.presentation.cart.dialogs.tariff.Period

data class TariffUiModel(
    val tariffId: Int?,
    val period: Period,
    val tariffName: String,
    val tariffPrice: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tariffId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tariffId)
        }
        // Stored by name, so Period.valueOf on read throws if the name matches no constant.
        parcel.writeString(period.name)
        parcel.writeString(tariffName)
        if (tariffPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tariffPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getTariffNameWithPrice(): String {
        // For example, name "Basic" with price 3000 gives "Basic 3000"; a null price gives just
        // the name with no trailing space.
        return if (tariffPrice == null) tariffName else "$tariffName $tariffPrice"
    }

    companion object CREATOR : Parcelable.Creator<TariffUiModel> {
        override fun createFromParcel(parcel: Parcel): TariffUiModel {
            return TariffUiModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                Period.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TariffUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
