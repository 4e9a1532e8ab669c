/*
 * Pairs a required type string with its ResourceDataDTO, parcelled as the string followed directly
 * by the nested object's fields, with no null flag.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourcesDataDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: ResourceDataDTO
) : Parcelable {
    /**
     * readString()!! throws on a null type. The nested object is then read from the following
     * position, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ResourceDataDTO.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourcesDataDTO> {
        override fun createFromParcel(parcel: Parcel): ResourcesDataDTO {
            return ResourcesDataDTO(parcel)
        }

        override fun newArray(size: Int): Array<ResourcesDataDTO?> {
            return arrayOfNulls(size)
        }
    }
}
