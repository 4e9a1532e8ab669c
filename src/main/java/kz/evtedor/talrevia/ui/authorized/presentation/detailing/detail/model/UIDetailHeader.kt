/*
 * Carries one header string and makes it Parcelable, so it can be written into a Parcel and
 * rebuilt from one.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model

import android.os.Parcel
import android.os.Parcelable

data class UIDetailHeader(val header : String) : Parcelable {
    /**
     * Rebuilds the header from a Parcel; the !! throws if the string reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIDetailHeader> {
        override fun createFromParcel(parcel: Parcel): UIDetailHeader {
            return UIDetailHeader(parcel)
        }

        override fun newArray(size: Int): Array<UIDetailHeader?> {
            return arrayOfNulls(size)
        }
    }
}
