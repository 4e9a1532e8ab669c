/*
 * Gson model of two nullable subtitle texts, one for auto-reconnect on and one for off, parcelled
 * as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubtitleVariantsDTO(
    @SerializedName("autoReconnectOn") val autoReconnectOn: String?,
    @SerializedName("autoReconnectOff") val autoReconnectOff: String?
) : Parcelable {
    /**
     * Reads autoReconnectOn then autoReconnectOff, the order writeToParcel uses; both are strings,
     * so a mismatch would swap them silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoReconnectOn)
        parcel.writeString(autoReconnectOff)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel uses this to rebuild instances and to allocate arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<SubtitleVariantsDTO> {
        override fun createFromParcel(parcel: Parcel): SubtitleVariantsDTO {
            return SubtitleVariantsDTO(parcel)
        }

        override fun newArray(size: Int): Array<SubtitleVariantsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
