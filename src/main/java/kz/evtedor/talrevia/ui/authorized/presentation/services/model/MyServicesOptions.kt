/*
 * Packs a back-button flag and a selected tab index into a Parcel as two ints, which CREATOR reads
 * back in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

import android.os.Parcel
import android.os.Parcelable

class MyServicesOptions(
    var showBackButton: Boolean,
    var selectedTab: Int
): Parcelable {

    companion object CREATOR : Parcelable.Creator<MyServicesOptions> {
        override fun createFromParcel(parcel: Parcel): MyServicesOptions {
            return MyServicesOptions(
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MyServicesOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(showBackButton) 1 else 0)
        parcel.writeInt(selectedTab)
    }

}
