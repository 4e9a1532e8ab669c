/*
 * Request body with an msisdn and the old and new passwords, which Gson serializes under the given
 * names; it is Parcelable so it can be passed between Android components.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestDTO(

	@field:SerializedName("msisdn") val msisdn: String,

	@field:SerializedName("passwordOld") val passwordOld: String,

	@field:SerializedName("passwordNew") val passwordNew: String
) : Parcelable {

	/**
	 * The three strings are written in declaration order; swapping any two here without the same
	 * swap in createFromParcel would silently exchange the passwords.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(msisdn)
		parcel.writeString(passwordOld)
		parcel.writeString(passwordNew)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChangePasswordRequestDTO> {
		override fun createFromParcel(parcel: Parcel): ChangePasswordRequestDTO {
			return ChangePasswordRequestDTO(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ChangePasswordRequestDTO?> {
			return arrayOfNulls(size)
		}
	}

}
