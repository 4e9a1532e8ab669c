/*
 * Pairs an msisdn string with an autoReconnect switch, serialized by Gson under those keys and
 * parcelled as a string followed by an int. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, and CREATOR delegates to that constructor.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DailyPackageSettingsRequestDTO(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("autoReconnect")
    val autoReconnect: Boolean
) : Parcelable {
    /**
     * The Boolean comes back as true for any nonzero int, which matches the 1 or 0 that
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeInt(if (autoReconnect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyPackageSettingsRequestDTO> {
        override fun createFromParcel(parcel: Parcel): DailyPackageSettingsRequestDTO {
            return DailyPackageSettingsRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<DailyPackageSettingsRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
