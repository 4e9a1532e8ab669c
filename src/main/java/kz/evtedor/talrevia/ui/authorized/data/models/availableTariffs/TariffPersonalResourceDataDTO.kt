/*
 * Parcels a resource's title, an optional value and two optional string lists. It relies on
 * Parcel's built-in string and string-list encoding, so nulls survive the round trip.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalResourceDataDTO(
	val title: String,
	val value: String?,
	val icons: List<String>?,
	val iconsUrls: List<String>?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(value)
		// writeStringList encodes a null list differently from an empty one, and
		// createStringArrayList returns null for it, so both nullable lists keep their null state.
		out.writeStringList(icons)
		out.writeStringList(iconsUrls)
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalResourceDataDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalResourceDataDTO {
			// Only the title is asserted non-null; value, icons and iconsUrls may come back null
			// without error.
			return TariffPersonalResourceDataDTO(
				title = parcel.readString()!!,
				value = parcel.readString(),
				icons = parcel.createStringArrayList(),
				iconsUrls = parcel.createStringArrayList()
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalResourceDataDTO?> {
			return arrayOfNulls(size)
		}
	}
}
