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

    // A marker is written first, followed by every property in declaration order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(msisdn)
        parcel.writeString(tariffId)
        parcel.writeString(presetId)
        parcel.writeValue(changeNow)
        parcel.writeStringList(options)
    }

    companion object CREATOR : Parcelable.Creator<ChangeTariffRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ChangeTariffRequestDTO {
            // Consumes the marker and properties written by writeToParcel, in the same order, so the
            // parcel's read position stays aligned with what was written.
            parcel.readInt()
            return ChangeTariffRequestDTO().apply {
                msisdn = parcel.readString() ?: ""
                tariffId = parcel.readString()
                presetId = parcel.readString()
                changeNow = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                options = parcel.createStringArrayList()
            }
        }

        override fun newArray(size: Int): Array<ChangeTariffRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
