/*
 * Bundles an optional button label, a list of option DTOs and show conditions, and parcels them as
 * nested objects. The list is written as a count followed by each item, so reading only works if
 * DetailOptionsDTO and ServiceConditionDTO each consume exactly the bytes they write.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DetailsDTO(
    @SerializedName("button")
    val button: String?,

    @SerializedName("options")
    val options: List<DetailOptionsDTO>,

    @SerializedName("showConditions")
    val showConditions: ServiceConditionDTO
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<DetailOptionsDTO>().apply {
            // The leading int says how many options follow. A count of 0 gives an empty list, and
            // the next bytes are then read straight into showConditions.
            repeat(parcel.readInt()) {
                add(DetailOptionsDTO.CREATOR.createFromParcel(parcel))
            }
        },
        ServiceConditionDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)

        parcel.writeInt(options.size)

        options.forEach { item ->
            item.writeToParcel(parcel, flags)
        }

        showConditions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailsDTO> {
        override fun createFromParcel(parcel: Parcel): DetailsDTO {
            return DetailsDTO(parcel)
        }

        override fun newArray(size: Int): Array<DetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

}
