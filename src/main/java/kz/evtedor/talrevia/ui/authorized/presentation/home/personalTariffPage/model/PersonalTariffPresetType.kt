/*
 * Describes a tariff preset with its price, currency and feature list. The features are flattened
 * straight into the preset's own parcel rather than written as separate Parcelable entries.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalTariffPresetType(
    val presetId: String?,
    val title: String,
    val price: String,
    val currency: String,
    val features: List<PersonalTariffPresetFeature>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(presetId)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(currency)
        // The count goes first so the reader knows how many features follow; for example, two
        // features are written as the int 2 followed by two runs of five fields.
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalTariffPresetType> {
        override fun createFromParcel(parcel: Parcel): PersonalTariffPresetType {
            val presetId = parcel.readString()
            val title = parcel.readString()!!
            val price = parcel.readString()!!
            val currency = parcel.readString()!!
            val featuresCount = parcel.readInt()
            // The list is presized from the stored count, and each createFromParcel call consumes
            // exactly one feature's fields, leaving the parcel positioned at the next one.
            val features = ArrayList<PersonalTariffPresetFeature>(featuresCount)
            repeat(featuresCount) {
                features.add(PersonalTariffPresetFeature.createFromParcel(parcel))
            }
            return PersonalTariffPresetType(presetId, title, price, currency, features)
        }

        override fun newArray(size: Int): Array<PersonalTariffPresetType?> = arrayOfNulls(size)
    }
}
