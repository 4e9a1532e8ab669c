/*
 * Pairs a type string with resource data and parcels them flat, type first and then the data's
 * fields inline. TariffPersonalOptionDTO embeds this layout directly inside its own record.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalResourceDTO(
	val type: String,
	val data: TariffPersonalResourceDataDTO
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		data.writeToParcel(out, flags)
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalResourceDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalResourceDTO {
			// The type must be read before delegating, mirroring writeToParcel; otherwise the
			// nested creator would consume the type string as its title.
			return TariffPersonalResourceDTO(
				type = parcel.readString()!!,
				data = TariffPersonalResourceDataDTO.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalResourceDTO?> {
			return arrayOfNulls(size)
		}
	}
}
