/*
 * Sends a preset tariff description through a Parcel. It holds seven strings, then a list of
 * features, then a list of actions. writeToParcel and the Parcel constructor follow the same
 * order. Each list is written as an int count followed by each element's own Parcelable data. Only
 * presetId may be null. CREATOR rebuilds an instance through the Parcel constructor.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class TariffPresetTypeDataDTO(
    val billing_id: String,
    val presetId: String?,
    val title: String,
    val subtitle: String,
    val price: String,
    val currency: String,
    val period: String,
    val features: List<PresetFeatureDTO>,
    val actions: List<ActionsDTO>
) : Parcelable {

    /**
     * Reads billing_id, presetId, title, subtitle, price, currency and period, in that order.
     * Every string except presetId is asserted non-null with !!, so a missing value throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<PresetFeatureDTO>().apply {
            // The first int is the feature count. A count of 0 gives an empty list and goes
            // straight on to the actions count.
            repeat(parcel.readInt()) {
                add(PresetFeatureDTO.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<ActionsDTO>().apply {
            repeat(parcel.readInt()) {
                add(ActionsDTO.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these string writes must match the constructor's read order exactly, or the
        // values will be read back under the wrong names.
        parcel.writeString(billing_id)
        parcel.writeString(presetId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(period)
        // The feature count is written before the feature bodies so the constructor can read
        // exactly that many. Three features are stored as 3, followed by three records.
        parcel.writeInt(features.count())
        features.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The actions are written last, after all the features.
        parcel.writeInt(actions.count())
        actions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TariffPresetTypeDataDTO> {
            override fun createFromParcel(parcel: Parcel): TariffPresetTypeDataDTO {
                return TariffPresetTypeDataDTO(parcel)
            }

            override fun newArray(size: Int): Array<TariffPresetTypeDataDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
