/*
 * Describes a result screen with a title, an optional subtitle and icon, and main buttons, and
 * parcels it by hand. Nullable strings are written directly. The optional iconRes int needs a
 * presence flag. The button list is written as a count followed by each parcelable, and read back
 * with this class's loader.
 */
package kz.zalvafen.result.api.presentation.model

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.ui.model.button.ButtonDvo

data class ScreenDvo(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val iconRes: Int? = null,
    val buttons: List<ButtonDvo.MainButton>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenDvo> {
            // Fields are read in writeToParcel's order. Only title and each button use !!, since
            // subtitle and iconUrl may legitimately be null.
            override fun createFromParcel(parcel: Parcel) = ScreenDvo(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                iconUrl = parcel.readString(),
                // A presence flag precedes the optional icon resource
                iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                buttons = List(parcel.readInt()) { _ ->
                    parcel.readParcelable<ButtonDvo.MainButton>(ScreenDvo::class.java.classLoader)!!
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ScreenDvo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(iconUrl)
        // For example, iconRes = 42 writes 1 then 42, while null writes only 0. The reader then
        // takes a second int only after a non-zero flag.
        if (iconRes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iconRes)
        }
        // The count comes first so createFromParcel knows how many buttons to read. An empty list
        // writes 0 and reads back as an empty list.
        writeInt(buttons.size)
        buttons.forEach { writeParcelable(it, flags) }
    }
}
