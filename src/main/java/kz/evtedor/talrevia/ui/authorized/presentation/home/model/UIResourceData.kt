/*
 * Holds one resource's remaining, total and percent values along with its names and an action. It
 * parcels them as six strings and one float in field order, and since a Parcel is read by
 * position, writeToParcel and createFromParcel must keep the same sequence.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import android.os.Parcel
import android.os.Parcelable

class UIResourceData(
    val remaining: String,
    val total: String,
    val type: String,
    val resourceName: String,
    val remainPercent: Float,
    val remainResource: String,
    val action: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UIResourceData> {
        /**
         * Reads follow writeToParcel's order exactly, and remainPercent, the fifth value, comes
         * back through readFloat.
         */
        override fun createFromParcel(parcel: Parcel) = UIResourceData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<UIResourceData?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adding or reordering a field means changing this sequence and createFromParcel together,
        // or every later value is misread.
        dest.writeString(remaining)
        dest.writeString(total)
        dest.writeString(type)
        dest.writeString(resourceName)
        dest.writeFloat(remainPercent)
        dest.writeString(remainResource)
        dest.writeString(action)
    }
}
