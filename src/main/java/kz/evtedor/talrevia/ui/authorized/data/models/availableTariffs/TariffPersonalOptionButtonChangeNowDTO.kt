/*
 * Carries a title and action string pair through an Android Parcel, writing title then action and
 * reading them back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalOptionButtonChangeNowDTO(
	val title: String,
	val action: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(action)
	}

	companion object CREATOR : Parcelable.Creator<TariffPersonalOptionButtonChangeNowDTO> {
		override fun createFromParcel(parcel: Parcel): TariffPersonalOptionButtonChangeNowDTO {
			// Fields are read in the order writeToParcel wrote them; a null string here fails the
			// non-null assertion with an exception.
			return TariffPersonalOptionButtonChangeNowDTO(
				title = parcel.readString()!!,
				action = parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<TariffPersonalOptionButtonChangeNowDTO?> {
			return arrayOfNulls(size)
		}
	}
}
