/*
 * Wraps a service code as a Parcelable so it can be placed in a Bundle.
 */
package kz.zalvafen.fmc.service.api.presentation.screen.services

import android.os.Parcel
import android.os.Parcelable

class FwaServicesLauncher(val serviceCode: String) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(serviceCode)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FwaServicesLauncher> = Creator()
	}

	class Creator : Parcelable.Creator<FwaServicesLauncher> {
		/**
		 * Reads back the single string from writeToParcel; !! throws if it is null.
		 */
		override fun createFromParcel(parcel: Parcel) = FwaServicesLauncher(parcel.readString()!!)

		override fun newArray(size: Int) = arrayOfNulls<FwaServicesLauncher?>(size)
	}
}
