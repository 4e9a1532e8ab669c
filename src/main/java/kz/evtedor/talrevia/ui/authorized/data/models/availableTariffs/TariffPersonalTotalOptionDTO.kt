/*
 * Sends one tariff option through a Parcel as three strings in the fixed order id, title, value.
 * value may be null. Reading back asserts that id and title are present.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalTotalOptionDTO(
    val id: String,
    val title: String,
    var value: String?
) : Parcelable {

    /**
     * The two !! throw NullPointerException if id or title was written as null. value keeps a null
     * as it is.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * The write order must match the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TariffPersonalTotalOptionDTO> {
            override fun createFromParcel(parcel: Parcel): TariffPersonalTotalOptionDTO {
                return TariffPersonalTotalOptionDTO(parcel)
            }

            override fun newArray(size: Int): Array<TariffPersonalTotalOptionDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
