/*
 * Parcelable singleton that carries no data: writeToParcel writes a single int, and
 * createFromParcel reads it and returns the same object.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import android.os.Parcel
import android.os.Parcelable

object EsignEligibilityResult : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EsignEligibilityResult> = Creator()

    class Creator : Parcelable.Creator<EsignEligibilityResult> {
        override fun createFromParcel(parcel: Parcel): EsignEligibilityResult {
            // Reading the marker int moves the parcel position past what writeToParcel wrote.
            parcel.readInt()
            return EsignEligibilityResult
        }

        override fun newArray(size: Int): Array<EsignEligibilityResult?> = arrayOfNulls(size)
    }
}
