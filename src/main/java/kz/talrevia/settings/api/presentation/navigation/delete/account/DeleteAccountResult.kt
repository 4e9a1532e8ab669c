/*
 * Parcelable singleton that serves as a result carrying no data. writeToParcel writes one int, and
 * createFromParcel reads that int back, discards it and returns the same object, so unparceling
 * always yields the single instance.
 */
package kz.talrevia.settings.api.presentation.navigation.delete.account

import android.os.Parcel
import android.os.Parcelable

object DeleteAccountResult : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * JvmField exposes CREATOR as the static field that Android's Parcelable lookup requires.
     */
    @field:JvmField
    val CREATOR: Parcelable.Creator<DeleteAccountResult> = object : Parcelable.Creator<DeleteAccountResult> {
        override fun newArray(size: Int): Array<DeleteAccountResult?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcelIn: Parcel): DeleteAccountResult {
            parcelIn.readInt()
            return DeleteAccountResult
        }
    }
}
