/*
 * Navigation argument holding a destination id and an inclusive flag, written to a Parcel as two
 * ints and read back by CREATOR.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import android.os.Parcel
import android.os.Parcelable

internal data class RefillFaqLauncher(
    val destinationId: Int,
    val inclusive: Boolean,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(destinationId)
        // A Boolean is stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (inclusive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RefillFaqLauncher> {
        override fun createFromParcel(parcel: Parcel): RefillFaqLauncher {
            // Fields must be read in the same order `writeToParcel` wrote them: id first, then
            // flag.
            return RefillFaqLauncher(
                destinationId = parcel.readInt(),
                inclusive = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RefillFaqLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
