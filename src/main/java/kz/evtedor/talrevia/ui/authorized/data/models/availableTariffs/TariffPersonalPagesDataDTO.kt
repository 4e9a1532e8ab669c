/*
 * Parcels a page with a message, a title, optional info, a list of options and an optional list of
 * features. Each list is written as a count followed by its elements inline. The optional features
 * list gets an extra presence flag ahead of its count, so the creator must consume the ints in the
 * same sequence.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalPagesDataDTO(
	val message: String,
	val title: String,
	val info: String?,
	val options: List<TariffPersonalOptionDTO>,
	val features: List<TariffFeatureDataDTO>?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(message)
		out.writeString(title)
		out.writeString(info)
		// The count comes first so the reader knows how many option records follow; an empty list
		// writes just 0.
		out.writeInt(options.size)
		options.forEach {
			it.writeToParcel(out, flags)
		}
		// A leading 0/1 flag marks whether the features list is present
		if (features == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeInt(features.size)
			features.forEach {
				it.writeToParcel(out, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalPagesDataDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalPagesDataDTO {
			return TariffPersonalPagesDataDTO(
				message = parcel.readString()!!,
				title = parcel.readString()!!,
				info = parcel.readString(),
				options = mutableListOf<TariffPersonalOptionDTO>().also {
					// Reads the count, then that many inline options; a count of 2 reads two full
					// option records, each with its nested resource.
					repeat(parcel.readInt()) { _ ->
						it.add(TariffPersonalOptionDTO.CREATOR.createFromParcel(parcel))
					}
				},
				features =
				if (parcel.readInt() == 0) null
				else mutableListOf<TariffFeatureDataDTO>().also {
					repeat(parcel.readInt()) { _ ->
						it.add(TariffFeatureDataDTO.CREATOR.createFromParcel(parcel))
					}
				}
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalPagesDataDTO?> {
			return arrayOfNulls(size)
		}
	}
}
