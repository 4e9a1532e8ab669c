/*
 * Holds the service catalogue payload, which Gson parses by the SerializedName keys and which
 * passes between Android components as a Parcelable. The secondary constructor rebuilds an
 * instance by reading the parcel in exactly the order writeToParcel wrote it. It hands the nested
 * search, tabs, category and service records to their own CREATOR objects. Each list of records is
 * stored as an int count followed by that many records.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ServiceCategoryDTO(
    @SerializedName("caption") val caption: String,
    @SerializedName("search") val search: ServiceSearchDTO,
    @SerializedName("tabs") val tabs: ServiceTabsDTO,
    @SerializedName("myServices") val myServices: List<String>,
    @SerializedName("categories") val categories: List<CategoriesDTO>,
    @SerializedName("services") val services: List<ServicesDTO>,
) : Parcelable {
    /**
     * A null caption or string list makes the non-null assertions throw, so the parcel must come
     * from writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ServiceSearchDTO.CREATOR.createFromParcel(parcel),
        ServiceTabsDTO.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        mutableListOf<CategoriesDTO>().apply {
            // Reads the count prefix, for example 3, then exactly three category records; a count
            // of 0 yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CategoriesDTO.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ServicesDTO>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ServicesDTO.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        search.writeToParcel(parcel, flags)
        tabs.writeToParcel(parcel, flags)
        parcel.writeStringList(myServices)
        parcel.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(services.size)
        services.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceCategoryDTO> {
        override fun createFromParcel(parcel: Parcel): ServiceCategoryDTO {
            return ServiceCategoryDTO(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCategoryDTO?> {
            return arrayOfNulls(size)
        }
    }

}
