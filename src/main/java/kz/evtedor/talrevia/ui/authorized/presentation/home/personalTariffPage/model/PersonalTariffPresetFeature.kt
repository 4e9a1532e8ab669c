/*
 * Holds one feature of a tariff preset and serializes it as a Parcelable, either alone or nested
 * inside a PersonalTariffPresetType parcel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalTariffPresetFeature(
    val type: String,
    val title: String,
    val value: String,
    val icons: List<String>,
    val iconUrls: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeStringList(icons)
        parcel.writeStringList(iconUrls)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalTariffPresetFeature> {
        override fun createFromParcel(parcel: Parcel): PersonalTariffPresetFeature {
            // Every field is non-null here, so each read is forced with !!; a parcel holding a
            // null string or list at any position throws instead of building a partial object.
            return PersonalTariffPresetFeature(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PersonalTariffPresetFeature?> = arrayOfNulls(size)
    }
}
