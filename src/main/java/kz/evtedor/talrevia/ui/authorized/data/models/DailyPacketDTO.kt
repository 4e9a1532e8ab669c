/*
 * Carries the title, desc and status strings from JSON and parcels them as three strings in that
 * order. The Parcel constructor reads them back in the same order, and CREATOR delegates to it.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DailyPacketDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("status")
    val status: String
) : Parcelable {
    /**
     * The !! assertions throw if a null string is read, so this only works for parcels written
     * from non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyPacketDTO> {
        override fun createFromParcel(parcel: Parcel): DailyPacketDTO {
            return DailyPacketDTO(parcel)
        }

        override fun newArray(size: Int): Array<DailyPacketDTO?> {
            return arrayOfNulls(size)
        }
    }
}
