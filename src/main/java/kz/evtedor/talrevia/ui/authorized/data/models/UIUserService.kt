/*
 * Holds one flag, whether a service is the user's own, and makes it Parcelable so it can be put in
 * a Bundle or Intent.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable


data class UIUserService(
    val isMyService: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and the Parcel constructor reads any nonzero int back
        // as true.
        parcel.writeInt(if (isMyService) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UIUserService> {
        override fun createFromParcel(parcel: Parcel): UIUserService {
            return UIUserService(parcel)
        }

        override fun newArray(size: Int): Array<UIUserService?> {
            return arrayOfNulls(size)
        }
    }
}
