/*
 * Describes a tariff with a billing identifier, display strings, an optional period, and nested
 * feature and action lists, and makes it Parcelable. Writing and reading follow one fixed layout:
 * six strings, then a count and each feature, then a count and each action. Nested items are
 * handed to their own writeToParcel and CREATOR.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class TariffCallTypeDataDTO(
    val billing_id: String,
    val title: String,
    val subtitle: String,
    val price: String,
    val currency: String,
    val period: String?,
    val features: List<TariffFeatureDTO>,
    val actions: List<ActionsDTO>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billing_id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(period)
        // Each list is prefixed by its size so the reader knows how many nested records to
        // consume; for example, two features write 2 followed by two feature records.
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(actions.size)
        actions.forEach {it.writeToParcel(parcel, flags)}
    }

    companion object CREATOR: Parcelable.Creator<TariffCallTypeDataDTO> {
        override fun createFromParcel(source: Parcel): TariffCallTypeDataDTO {
            // Reads mirror writeToParcel exactly; !! on the five required strings throws if any
            // was written as null, while period stays nullable.
            val billingId = source.readString()!!
            val title = source.readString()!!
            val subtitle = source.readString()!!
            val price = source.readString()!!
            val currency = source.readString()!!
            val period = source.readString()
            val features = mutableListOf<TariffFeatureDTO>()
            val sizeFeatures = source.readInt()
            repeat(sizeFeatures) {
                features.add(
                    TariffFeatureDTO.CREATOR.createFromParcel(source)
                )
            }

            val actions = mutableListOf<ActionsDTO>()
            val sizeActions = source.readInt()
            repeat(sizeActions) {
                actions.add(
                    ActionsDTO.CREATOR.createFromParcel(source)
                )
            }
            return TariffCallTypeDataDTO(
                billingId,title,subtitle,price,currency,period,features,actions
            )
        }

        override fun newArray(size: Int): Array<TariffCallTypeDataDTO?> = arrayOfNulls(size)
    }

}
