/*
 * Parcelable singleton result with no state; CREATOR is the field Android looks up to rebuild it,
 * and it always hands back this same object.
 */
package kz.talrevia.account.management.api.child.account.restriction.navigation

import android.os.Parcel
import android.os.Parcelable

object ReturnOnMainAccountResult : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReturnOnMainAccountResult> = Creator()

    class Creator : Parcelable.Creator<ReturnOnMainAccountResult> {

        override fun createFromParcel(parcel: Parcel): ReturnOnMainAccountResult {
            // Consumes the one int written by writeToParcel so the parcel read position stays in
            // step.
            parcel.readInt()
            return ReturnOnMainAccountResult
        }

        override fun newArray(size: Int): Array<ReturnOnMainAccountResult?> {
            return arrayOfNulls(size)
        }
    }

}
