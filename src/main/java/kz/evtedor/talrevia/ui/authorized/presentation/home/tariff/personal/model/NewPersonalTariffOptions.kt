/*
 * Represents one selectable tariff option, holding its price, its nested resource and a mutable
 * selection flag. It is parcelled in a fixed order: id, price, the resource's own fields, then
 * isSelected.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import android.os.Parcel
import android.os.Parcelable

data class NewPersonalTariffOptions(
    val id: String,
    val price: Int,
    val resource: NewPersonalTariffOptionsResource,
    var isSelected: Boolean
): Parcelable{

    /**
     * The nested resource is read inline through its CREATOR. It must consume exactly what its
     * writeToParcel wrote, or isSelected is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().toInt(),
        NewPersonalTariffOptionsResource.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(price)
        resource.writeToParcel(parcel, flags)
        // The boolean is stored as an int, 1 or 0. Reading treats any nonzero value as true.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPersonalTariffOptions> {
        override fun createFromParcel(parcel: Parcel): NewPersonalTariffOptions {
            return NewPersonalTariffOptions(parcel)
        }

        override fun newArray(size: Int): Array<NewPersonalTariffOptions?> {
            return arrayOfNulls(size)
        }
    }

}
