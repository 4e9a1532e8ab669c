/*
 * Singleton marker sent as the navigation result when the user confirms a balance top-up. It has
 * no state; unparceling returns the same object, so receivers can compare by identity.
 */
package kz.talrevia.tariff.impl.presentation.screen.insufficient.funds

import android.os.Parcel
import android.os.Parcelable

object SuccessfulConfirmationReplenishBalance : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One placeholder int is written so the parcel is not empty.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessfulConfirmationReplenishBalance> =
        object : Parcelable.Creator<SuccessfulConfirmationReplenishBalance> {
            override fun createFromParcel(parcel: Parcel): SuccessfulConfirmationReplenishBalance {
                // The placeholder is read back and dropped, which keeps the parcel position
                // aligned.
                parcel.readInt()
                return SuccessfulConfirmationReplenishBalance
            }

            override fun newArray(size: Int): Array<SuccessfulConfirmationReplenishBalance?> {
                return arrayOfNulls(size)
            }
        }
}
