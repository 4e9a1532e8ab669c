/*
 * Holds the autoReconnect setting parsed by Gson and parcels it as a single int.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SettingsDTO(
    @SerializedName("autoReconnect") val autoReconnect: Boolean,
) : Parcelable {
    /**
     * Any non-zero int reads as true, matching writeToParcel, which writes 1 for true and 0 for
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (autoReconnect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SettingsDTO> {
        override fun createFromParcel(parcel: Parcel): SettingsDTO {
            return SettingsDTO(parcel)
        }

        override fun newArray(size: Int): Array<SettingsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
