/*
 * Pairs a type string with page data and parcels them flat: first the type, then every field of
 * TariffPersonalPagesDataDTO inline. The companion creator reads them back in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalPagesDTO(
	val type: String,
	val data: TariffPersonalPagesDataDTO
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		// Nothing marks where the nested data begins, so reading depends entirely on the field
		// order matching on both sides.
		data.writeToParcel(out, flags)
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalPagesDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalPagesDTO {
			return TariffPersonalPagesDTO(
				type = parcel.readString()!!,
				data = TariffPersonalPagesDataDTO.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalPagesDTO?> {
			return arrayOfNulls(size)
		}
	}
}
