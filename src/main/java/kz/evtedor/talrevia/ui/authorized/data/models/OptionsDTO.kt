/*
 * Describes one option entry from JSON: icon, colour, title, subtitle, action, button text and a
 * new-flag, with every string allowed to be null. It writes its fields to a Parcel and reads them
 * back in the same fixed order, sending the boolean as an int.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OptionsDTO(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("iconColor") val iconColor: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("button") val button: String?,
    @SerializedName("isNew") val isNew: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<OptionsDTO> {
            // Parcel strings keep null, so null fields come back as null, and any nonzero int
            // turns isNew to true.
            override fun createFromParcel(parcel: Parcel) = OptionsDTO(
                iconUrl = parcel.readString(),
                icon = parcel.readString(),
                iconColor = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                action = parcel.readString(),
                button = parcel.readString(),
                isNew = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<OptionsDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(iconUrl)
            writeString(icon)
            writeString(iconColor)
            writeString(title)
            writeString(subtitle)
            writeString(action)
            writeString(button)
            // Writes the flag as 1 or 0, which matches the readInt() != 0 check on the reading
            // side.
            writeInt(if (isNew) 1 else 0)
        }
    }
}
