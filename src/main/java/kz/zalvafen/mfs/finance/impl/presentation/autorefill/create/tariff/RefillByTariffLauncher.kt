/*
 * Carries a destination id and an inclusive flag across Android process boundaries through a
 * hand-written Parcelable implementation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import android.os.Parcel
import android.os.Parcelable

data class RefillByTariffLauncher(
    val destinationId: Int,
    val inclusive: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(destinationId)
        // The Boolean is stored as an Int, 1 or 0, because the write and read sides must agree on
        // the same field order and types.
        dest.writeInt(if (inclusive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RefillByTariffLauncher> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; any nonzero value decodes as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): RefillByTariffLauncher =
            RefillByTariffLauncher(
                destinationId = parcel.readInt(),
                inclusive = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RefillByTariffLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
