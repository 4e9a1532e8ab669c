/*
 * Parcelable holder for virtual-number day entries plus an InfoVirtualDTO. writeToParcel writes
 * the list size, then each element with writeValue, then the DTO's own fields. The private
 * constructor reads in that same order, so the DTO is parsed from where the list ends.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.os.Parcel
import android.os.Parcelable

import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO

class VirtualNumberDetailingLauncher(
    val daysVirtual: List<Any>,
    val infoVirtual: InfoVirtualDTO
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        mutableListOf<Any?>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(parcel.readValue(VirtualNumberDetailingLauncher::class.java.classLoader))
            }
        } as List<Any>,
        InfoVirtualDTO.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daysVirtual.size)
        daysVirtual.forEach { parcel.writeValue(it) }
        infoVirtual.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VirtualNumberDetailingLauncher> {
        override fun createFromParcel(parcel: Parcel): VirtualNumberDetailingLauncher {
            return VirtualNumberDetailingLauncher(parcel)
        }

        override fun newArray(size: Int): Array<VirtualNumberDetailingLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
