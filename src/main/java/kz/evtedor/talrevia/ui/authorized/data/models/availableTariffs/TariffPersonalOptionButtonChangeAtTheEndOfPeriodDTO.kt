/*
 * Carries the title and action of a change-at-end-of-period button through Android parcels as two
 * strings in a fixed order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO(
    val title: String,
    val action: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(action)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO> {
            // Arguments evaluate left to right, so the reads land in title and then action,
            // mirroring writeToParcel. A null string throws on the assertion.
            override fun createFromParcel(parcel: Parcel) =
                TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) =
                arrayOfNulls<TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO>(size)
        }
    }
}
