/*
 * Parcels a selectable option with an id, an integer price and a nested resource. The resource's
 * fields are delegated to TariffPersonalResourceDTO and sit inline between the price and the
 * selection flag.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalOptionDTO(
	val id: String,
	val price: Int,
	val resource: TariffPersonalResourceDTO,
	var isSelected: Boolean
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeInt(price)
		// No length or marker precedes the resource, so createFromParcel must call
		// TariffPersonalResourceDTO.CREATOR at exactly this point.
		resource.writeToParcel(out, flags)
		// The boolean is stored as an int, true as 1 and false as 0; reading treats any nonzero
		// value as true.
		out.writeInt(if (isSelected) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalOptionDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalOptionDTO {
			return TariffPersonalOptionDTO(
				id = parcel.readString()!!,
				price = parcel.readInt(),
				resource = TariffPersonalResourceDTO.CREATOR.createFromParcel(parcel),
				isSelected = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalOptionDTO?> {
			return arrayOfNulls(size)
		}
	}
}
