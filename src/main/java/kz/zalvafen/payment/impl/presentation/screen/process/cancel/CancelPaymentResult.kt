/*
 * A stateless marker object that signals the payment was cancelled. It parcels as a single
 * placeholder int and always restores to the same object, so receivers can check for it by
 * identity.
 */
package kz.zalvafen.payment.impl.presentation.screen.process.cancel

import android.os.Parcel
import android.os.Parcelable

object CancelPaymentResult : Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelPaymentResult> = Creator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CancelPaymentResult> {
        override fun createFromParcel(parcel: Parcel): CancelPaymentResult {
            // Reads the int that writeToParcel wrote so the parcel position stays aligned, then
            // discards it.
            parcel.readInt()
            return CancelPaymentResult
        }

        override fun newArray(size: Int): Array<CancelPaymentResult?> {
            return arrayOfNulls(size)
        }
    }
}
