/*
 * Carries one success-screen button between Android components by writing its fields into a Parcel
 * and rebuilding it from the Parcel in the same order.
 */
package kz.zalvafen.success.api.presentation.screen.success.model

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.domain.model.button.Button

data class SuccessButtonDvo(
    val title: String,
    val action: String,
    val type: Button.Type,
    val enabled: Boolean,
    val actionType: Button.ActionType,
    val code: String,
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, because moving one
     * field shifts every value read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(action)
        writeString(type.name)
        // Booleans are stored as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (enabled) 1 else 0)
        writeString(actionType.name)
        writeString(code)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuccessButtonDvo> {
        /**
         * Every string read is asserted non-null, and valueOf throws IllegalArgumentException if a
         * stored enum name has no matching constant.
         */
        override fun createFromParcel(parcel: Parcel) = SuccessButtonDvo(
            parcel.readString()!!,
            parcel.readString()!!,
            Button.Type.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            Button.ActionType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<SuccessButtonDvo>(size)
    }
}
