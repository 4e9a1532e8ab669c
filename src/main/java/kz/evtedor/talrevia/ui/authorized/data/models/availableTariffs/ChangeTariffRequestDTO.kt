package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

/**
 * msisdn starts as an empty string; every other field stays null until set.
 */
class ChangeTariffRequestDTO : Parcelable {
    var msisdn: String = ""
    var tariffId: String? = null
    var presetId: String? = null
    var changeNow: Boolean? = null
    var options: List<String>? = null

    override fun describeContents(): Int = 0

    // Only a marker is written; the properties are not carried through the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChangeTariffRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ChangeTariffRequestDTO {
            // Consumes the single int written by writeToParcel, so the parcel's read position
            // stays aligned with what was written.
            parcel.readInt()
            return ChangeTariffRequestDTO()
        }

        override fun newArray(size: Int): Array<ChangeTariffRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
