/*
 * Parcelable holder for a list of day entries. writeToParcel writes the list size and then each
 * element with writeValue. The private Parcel constructor reads that count and then the same
 * number of values back in order, so the two sides must change together.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.os.Parcel
import android.os.Parcelable

class MainNumberDetailingLauncher(
    val days: List<Any>
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        mutableListOf<Any?>().apply {
            val count = parcel.readInt()
            repeat(count) {
                // Each element is read with this class's class loader, and the list keeps the
                // order it was written in.
                add(parcel.readValue(MainNumberDetailingLauncher::class.java.classLoader))
            }
        } as List<Any>
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days.size)
        days.forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainNumberDetailingLauncher> {
        override fun createFromParcel(parcel: Parcel): MainNumberDetailingLauncher {
            return MainNumberDetailingLauncher(parcel)
        }

        override fun newArray(size: Int): Array<MainNumberDetailingLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
