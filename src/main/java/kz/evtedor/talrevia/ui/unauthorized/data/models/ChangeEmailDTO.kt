/*
 * Holds a message, an otpId and a blockInterval that Gson reads from the serialized JSON names,
 * and makes the reply Parcelable so it can be passed between Android components.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeEmailDTO(

	@field:SerializedName("message") val message: String,

	@field:SerializedName("otpId") val otpId: String,

	@field:SerializedName("blockInterval") val blockInterval: Long
) : Parcelable {

	/**
	 * The fields are written in declaration order, and createFromParcel must read them back in
	 * that same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(message)
		parcel.writeString(otpId)
		parcel.writeLong(blockInterval)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChangeEmailDTO> {
		override fun createFromParcel(parcel: Parcel): ChangeEmailDTO {
			// Each !! throws if a null string is read.
			return ChangeEmailDTO(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<ChangeEmailDTO?> {
			return arrayOfNulls(size)
		}
	}

}
