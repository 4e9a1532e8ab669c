/*
 * Holds one tariff feature's display strings so it can pass between Android components as a
 * Parcelable. writeToParcel writes the five strings in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import android.os.Parcel
import android.os.Parcelable

data class NewPersonalTariffFeature(
    val type: String,
    val title: String,
    val icon: String,
    val iconUrl: String,
    val iconColor: String,
): Parcelable{

    /**
     * The read order must mirror writeToParcel exactly. A null string read from the parcel throws
     * NullPointerException through `!!`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(iconColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds a parcelable's creator through a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<NewPersonalTariffFeature> {
        override fun createFromParcel(parcel: Parcel): NewPersonalTariffFeature {
            return NewPersonalTariffFeature(parcel)
        }

        override fun newArray(size: Int): Array<NewPersonalTariffFeature?> {
            return arrayOfNulls(size)
        }
    }

}
