/*
 * Holds a highlight's title, icon URL and colour, written to a Parcel as three strings that
 * Creator reads back in the same order.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable

data class HighlightDvo(
	val title: String,
	val iconUrl: String,
	val color: String
): Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HighlightDvo> = Creator()
	}
	class Creator : Parcelable.Creator<HighlightDvo> {
		override fun newArray(size: Int): Array<HighlightDvo?> {
			return arrayOfNulls(size)
		}
		/**
		 * Reading order must match writeToParcel; a null string read here makes !! throw a
		 * NullPointerException.
		 */
		override fun createFromParcel(parcel: Parcel): HighlightDvo {
			return HighlightDvo(
				parcel.readString()!!,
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
		dest.writeString(title)
		dest.writeString(iconUrl)
		dest.writeString(color)
	}
}
