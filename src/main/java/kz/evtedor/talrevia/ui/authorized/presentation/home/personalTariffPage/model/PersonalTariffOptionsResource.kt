/*
 * Carries one tariff option entry for Android to pass between components as a Parcelable. The
 * entry holds a type, a title, an optional value and two optional string lists. writeToParcel and
 * createFromParcel must handle the same five fields in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalTariffOptionsResource(
    val type: String,
    val title: String,
    val value: String?,
    val icons: List<String>?,
    val iconsUrls: List<String>?
) : Parcelable {
    /**
     * This field order is the parcel layout: createFromParcel reads strictly in this sequence, so
     * reordering either side corrupts every field that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeStringList(icons)
        parcel.writeStringList(iconsUrls)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalTariffOptionsResource> {
        override fun createFromParcel(parcel: Parcel): PersonalTariffOptionsResource {
            // A null list written by writeStringList reads back as null, but a null type or title
            // makes the !! throw.
            return PersonalTariffOptionsResource(
                type = parcel.readString()!!,
                title = parcel.readString()!!,
                value = parcel.readString(),
                icons = parcel.createStringArrayList(),
                iconsUrls = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PersonalTariffOptionsResource?> {
            return arrayOfNulls(size)
        }
    }
}
