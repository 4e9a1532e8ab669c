/*
 * Wraps a single title so it can be passed as a Parcelable argument. The constructor reads back
 * the one string that writeToParcel writes, and the !! makes a null title throw on read.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

data class FaqFeedbackARG(
    val title: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqFeedbackARG> {
        override fun createFromParcel(parcel: Parcel): FaqFeedbackARG {
            return FaqFeedbackARG(parcel)
        }

        override fun newArray(size: Int): Array<FaqFeedbackARG?> {
            return arrayOfNulls(size)
        }
    }
}
