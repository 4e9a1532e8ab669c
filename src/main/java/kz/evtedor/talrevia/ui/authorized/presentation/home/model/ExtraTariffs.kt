/*
 * Holds a mutable open flag that defaults to false and is parceled as an int.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import android.os.Parcel
import android.os.Parcelable

data class ExtraTariffs(var isOpen: Boolean = false) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExtraTariffs> {
        override fun createFromParcel(parcel: Parcel) = ExtraTariffs(
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<ExtraTariffs?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 or 0; it is read back as true for any nonzero value, so a round trip keeps the
        // flag.
        dest.writeInt(if (isOpen) 1 else 0)
    }
}
