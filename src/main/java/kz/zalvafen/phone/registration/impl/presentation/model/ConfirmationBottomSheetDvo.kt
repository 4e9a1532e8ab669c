/*
 * Holds the text, icon and buttons for a confirmation bottom sheet, and writes them into a Parcel
 * by hand so the object can be passed as an argument. writeToParcel and Creator.createFromParcel
 * must stay in step: three strings come first, then a presence flag, then a count and each button.
 */
package kz.zalvafen.phone.registration.impl.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.ui.model.button.ButtonDvo

internal data class ConfirmationBottomSheetDvo(
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<ButtonDvo.MainButton>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(iconUrl)
        // A 0 flag marks a null list. A 1 is followed by the size, so an empty list writes 1 then
        // 0 and reads back as an empty list, not null.
        if (buttons == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(buttons.size)
            for (button in buttons) {
                dest.writeParcelable(button, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ConfirmationBottomSheetDvo> {
        override fun createFromParcel(parcel: Parcel): ConfirmationBottomSheetDvo {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val iconUrl = parcel.readString()
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ButtonDvo.MainButton?>(size)
                repeat(size) {
                    // Buttons are read back in the order they were written, using this class's
                    // class loader.
                    list.add(parcel.readParcelable(ConfirmationBottomSheetDvo::class.java.classLoader))
                }
                // Elements are taken as read, without a per-item null check
                @Suppress("UNCHECKED_CAST")
                list as List<ButtonDvo.MainButton>
            }
            return ConfirmationBottomSheetDvo(title, subtitle, iconUrl, list)
        }

        override fun newArray(size: Int): Array<ConfirmationBottomSheetDvo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationBottomSheetDvo> = Creator()
    }
}
