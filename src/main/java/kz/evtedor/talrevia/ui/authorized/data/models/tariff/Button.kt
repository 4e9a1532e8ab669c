/*
 * Carries an icon, caption and action string as a Parcelable value; writeToParcel writes the three
 * strings in order, and the Parcel constructor reads them back in that same order through CREATOR.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val icon: String?,
    val caption: String?,
    val action: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the read order in the Parcel constructor, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(caption)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(parcel)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }
}
