/*
 * Carries a tariff id into the IIN screen as a Parcelable: writeToParcel writes the single string
 * and CREATOR reads it back in the same order.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import android.os.Parcel
import android.os.Parcelable

class IinLauncher(val tariffId: String) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tariffId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<IinLauncher> {

		override fun createFromParcel(parcel: Parcel): IinLauncher {
			// tariffId is non-null, so the written string is never null; a null at this position
			// throws instead of building an instance.
			return IinLauncher(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<IinLauncher?> {
			return arrayOfNulls(size)
		}
	}
}
