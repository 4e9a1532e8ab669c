/*
 * Holds one resource entry's display texts and icon list, all optional. Gson reads them from JSON,
 * and they are parcelled field by field.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourceDataDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("icons")
    val icons: List<String>?
) : Parcelable {
    /**
     * Order must match writeToParcel: title, subtitle, value, message, then icons. A null list
     * written by writeStringList comes back as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(value)
        parcel.writeString(message)
        // Unlike the nested lists in PromotionDTO, no separate flag is written, because
        // writeStringList records null itself.
        parcel.writeStringList(icons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceDataDTO> {
        override fun createFromParcel(parcel: Parcel): ResourceDataDTO {
            return ResourceDataDTO(parcel)
        }

        override fun newArray(size: Int): Array<ResourceDataDTO?> {
            return arrayOfNulls(size)
        }
    }
}
