/*
 * Holds a switch-style extra action together with its checked state and parcels it by hand. It
 * uses the same six-field string order as ChevronDvo, plus a trailing int for isChecked. CREATOR
 * reads the fields back in exactly that order.
 */
package kz.zalvafen.result.api.presentation.model

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.domain.model.button.Button

data class SwitcherDvo(
    override val code: String,
    override val title: String,
    override val subtitle: String,
    override val action: String,
    override val actionType: Button.ActionType,
    override val iconUrl: String,
    val isChecked: Boolean = false,
) : ExtraActionDvo, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwitcherDvo> {
            // Any non-zero int reads as checked, matching the 1 or 0 written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = SwitcherDvo(
                code = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                action = parcel.readString()!!,
                actionType = Button.ActionType.valueOf(parcel.readString()!!),
                iconUrl = parcel.readString()!!,
                isChecked = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SwitcherDvo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(title)
        writeString(subtitle)
        writeString(action)
        // The enum is stored by name, so valueOf on read throws if the name is not a
        // Button.ActionType constant.
        writeString(actionType.name)
        writeString(iconUrl)
        // The flag is written as 1 or 0. It must stay last, because createFromParcel reads it
        // after iconUrl.
        writeInt(if (isChecked) 1 else 0)
    }
}
