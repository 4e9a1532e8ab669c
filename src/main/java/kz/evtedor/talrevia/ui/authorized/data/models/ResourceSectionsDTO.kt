/*
 * Describes a section with an optional title, icon and iconUrl plus a required list of
 * ResourcesDataDTO entries, each carrying a type and a ResourceDataDTO. Parcelling writes the
 * three strings, then the list as a size followed by each entry inline, and the constructor reads
 * the same sequence back.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResourceSectionsDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("resourcesData")
    val resourcesData: List<ResourcesDataDTO>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        kotlin.run {
            val size = parcel.readInt()
            ArrayList<ResourcesDataDTO>(size).apply {
                repeat(size) { add(ResourcesDataDTO.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeInt(resourcesData.size)
        for (item in resourcesData) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceSectionsDTO> {
        override fun createFromParcel(parcel: Parcel): ResourceSectionsDTO {
            return ResourceSectionsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ResourceSectionsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
