/*
 * Carries one tariff feature, a type string and optional display data, through Android parcels.
 * writeToParcel writes the type, an int presence flag, then the nested data. CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffFeatureDTO(
    val type: String,
    val data: TariffFeatureDataDTO? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag, followed by the nested object when it is set
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffFeatureDTO> = object : Parcelable.Creator<TariffFeatureDTO> {
            override fun createFromParcel(parcel: Parcel): TariffFeatureDTO = TariffFeatureDTO(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TariffFeatureDataDTO.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<TariffFeatureDTO?> = arrayOfNulls(size)
        }
    }
}
