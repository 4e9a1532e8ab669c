/*
 * Carries a popup action and its action type as two strings through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same order, action then actionType, and CREATOR rebuilds
 * instances through that constructor.
 */
package kz.zalvafen.communication.popup.api.presentation.screen.popup

import android.os.Parcel
import android.os.Parcelable

data class PopupActionResult(
    val action: String,
    val actionType: String,
) : Parcelable
{
    // Reads the strings in the order writeToParcel writes them; a null string from the parcel
    // throws through the !! operator.
    constructor(
        parcelIn: Parcel
    ) : this(
        parcelIn.readString()!!,
        parcelIn.readString()!!
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(action)
        dest.writeString(actionType)
    }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupActionResult> {
            override fun createFromParcel(
                source: Parcel
            ): PopupActionResult = PopupActionResult(source)
            override fun newArray(size: Int): Array<PopupActionResult?> = arrayOfNulls(size)
        }
    }
}
