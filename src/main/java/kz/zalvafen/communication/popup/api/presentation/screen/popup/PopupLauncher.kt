/*
 * Wraps a navigation fragment key and an optional PopupDvo so both can travel in a Parcel.
 * writeToParcel writes the key, then an int flag, then the popup's own fields only when the flag
 * is 1. The Parcel constructor reads them back in that same order, and CREATOR delegates to it.
 */
package kz.zalvafen.communication.popup.api.presentation.screen.popup

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo

data class PopupLauncher(
    val navigationFragmentKey: String,
    val popup: PopupDvo?,
) : Parcelable
{
    // A flag of 0 gives a null popup; any other value lets the parcelize creator for PopupDvo read
    // the bytes that follow, so the flag must stay ahead of the popup data.
    constructor(
        parcelIn: Parcel
    ) : this(
        parcelIn.readString()!!,
        if (parcelIn.readInt() == 0) null else parcelableCreator<PopupDvo>().createFromParcel(parcelIn),
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(navigationFragmentKey)
        if (popup == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            // Writes the popup fields inline with no class header, which matches the
            // createFromParcel call in the constructor.
            popup.writeToParcel(dest, flags)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupLauncher> {
            override fun createFromParcel(
                source: Parcel
            ): PopupLauncher = PopupLauncher(source)
            override fun newArray(size: Int): Array<PopupLauncher?> = arrayOfNulls(size)
        }
    }
}
