/*
 * Holds an icon's URL and name, written to a Parcel as two strings that Creator reads back in the
 * same order.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable

data class IconDvo(
	val url: String,
	val name: String
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IconDvo> = Creator()
	}

	class Creator : Parcelable.Creator<IconDvo> {
		override fun newArray(size: Int): Array<IconDvo?> {
			return arrayOfNulls(size)
		}

		/**
		 * Order must match writeToParcel, with url first and then name; a null read makes !!
		 * throw.
		 */
		override fun createFromParcel(parcel: Parcel): IconDvo {
			return IconDvo(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		dest: Parcel,
		flags: Int
	) {
		dest.writeString(url)
		dest.writeString(name)
	}
}
