/*
 * Holds one chevron-style extra action and makes it Parcelable by hand. writeToParcel writes all
 * six fields as strings in a fixed order. CREATOR reads them back in that same order, rebuilding
 * actionType from its enum name.
 */
package kz.zalvafen.result.api.presentation.model

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.domain.model.button.Button

data class ChevronDvo(
    override val code: String,
    override val title: String,
    override val subtitle: String,
    override val action: String,
    override val actionType: Button.ActionType,
    override val iconUrl: String,
) : ExtraActionDvo, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChevronDvo> {
            // Reads must follow writeToParcel's order exactly. Each !! relies on the writer having
            // stored a non-null string, which its non-null properties ensure.
            override fun createFromParcel(parcel: Parcel) = ChevronDvo(
                code = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                action = parcel.readString()!!,
                actionType = Button.ActionType.valueOf(parcel.readString()!!),
                iconUrl = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ChevronDvo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(title)
        writeString(subtitle)
        writeString(action)
        // The enum is stored by name, so valueOf on read throws IllegalArgumentException if the
        // name is not a Button.ActionType constant.
        writeString(actionType.name)
        writeString(iconUrl)
    }
}
