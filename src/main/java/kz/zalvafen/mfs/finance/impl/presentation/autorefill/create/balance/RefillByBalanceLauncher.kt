/*
 * Passes a destination id and an inclusive flag between Android components: writeToParcel flattens
 * them into a Parcel and CREATOR rebuilds the object from it in the same field order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import android.os.Parcel
import android.os.Parcelable

data class RefillByBalanceLauncher(
    val destinationId: Int,
    val inclusive: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(destinationId)
            // The flag is stored as an int, 1 for true and 0 for false.
            writeInt(if (inclusive) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RefillByBalanceLauncher> {
        override fun createFromParcel(parcel: Parcel): RefillByBalanceLauncher {
            return RefillByBalanceLauncher(
                destinationId = parcel.readInt(),
                inclusive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RefillByBalanceLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
