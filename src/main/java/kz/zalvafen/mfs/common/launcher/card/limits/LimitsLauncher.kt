/*
 * Passes one card id between Android components as a Parcelable; CREATOR rebuilds it through the
 * Parcel constructor, which reads the string writeToParcel wrote.
 */
package kz.zalvafen.mfs.common.launcher.card.limits

import android.os.Parcel
import android.os.Parcelable

data class LimitsLauncher(val cardId: String) : Parcelable {
    /**
     * Throws a NullPointerException if the parcel holds null at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitsLauncher> {
            override fun createFromParcel(parcel: Parcel) = LimitsLauncher(parcel)

            override fun newArray(size: Int): Array<LimitsLauncher?> = arrayOfNulls(size)
        }
    }
}
