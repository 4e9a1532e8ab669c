/*
 * Carries a feature's title and three icon strings through Android parcels as four strings,
 * written and read in one fixed order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffFeatureDataDTO(
    val title: String,
    val icon: String,
    val iconUrl: String,
    val iconColor: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(iconColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffFeatureDataDTO> = object : Parcelable.Creator<TariffFeatureDataDTO> {
            // Reads by position in write order (title, icon, iconUrl, iconColor). Reordering lines
            // here or in writeToParcel silently shifts values between fields, and a null read
            // throws on the assertion.
            override fun createFromParcel(parcel: Parcel): TariffFeatureDataDTO = TariffFeatureDataDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<TariffFeatureDataDTO?> = arrayOfNulls(size)
        }
    }
}
