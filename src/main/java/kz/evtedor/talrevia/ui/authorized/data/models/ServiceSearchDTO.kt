/*
 * Carries the search settings, a minimum symbol count and an error text, parsed by Gson and
 * written to a Parcel as an int followed by a string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ServiceSearchDTO(
    @SerializedName("minSymbolCount") val minSymbolCount: Int,
    @SerializedName("error") val error: String,
) : Parcelable {
    /**
     * Reads in the written order; swapping the int and string reads would misalign the fields that
     * ServiceCategoryDTO reads after this record.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minSymbolCount)
        parcel.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<ServiceSearchDTO> {
        override fun createFromParcel(parcel: Parcel): ServiceSearchDTO {
            return ServiceSearchDTO(parcel)
        }

        override fun newArray(size: Int): Array<ServiceSearchDTO?> {
            return arrayOfNulls(size)
        }
    }

}
