/*
 * Wraps a single back-button flag so it can be passed in a Parcel, where it is stored as an int.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import android.os.Parcel
import android.os.Parcelable

class EShopMainARG(val showBackButton: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EShopMainARG> {
        override fun createFromParcel(parcel: Parcel) = EShopMainARG(
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<EShopMainARG?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (showBackButton) 1 else 0)
    }
}
