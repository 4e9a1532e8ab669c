/*
 * Carries a single type string between screens as a Parcelable, writing it to a Parcel and reading
 * it back in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.models

import android.os.Parcel
import android.os.Parcelable

data class MoreTabDetailTypeARG(val type: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreTabDetailTypeARG> {
        override fun createFromParcel(parcel: Parcel): MoreTabDetailTypeARG {
            return MoreTabDetailTypeARG(parcel)
        }

        override fun newArray(size: Int): Array<MoreTabDetailTypeARG?> {
            return arrayOfNulls(size)
        }
    }
}
