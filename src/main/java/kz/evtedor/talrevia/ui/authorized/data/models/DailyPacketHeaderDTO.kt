/*
 * Carries a title string and an int icon from JSON, and parcels them as a string followed by an
 * int. The Parcel constructor reads them in that order, and CREATOR delegates to it.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DailyPacketHeaderDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: Int
) : Parcelable {
    /**
     * The !! throws if the title slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyPacketHeaderDTO> {
        override fun createFromParcel(parcel: Parcel): DailyPacketHeaderDTO {
            return DailyPacketHeaderDTO(parcel)
        }

        override fun newArray(size: Int): Array<DailyPacketHeaderDTO?> {
            return arrayOfNulls(size)
        }
    }
}
