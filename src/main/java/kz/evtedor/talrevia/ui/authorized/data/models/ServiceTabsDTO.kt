/*
 * Holds the labels for the all-services and my-services tabs, parsed by Gson and parcelled as two
 * strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ServiceTabsDTO(
    @SerializedName("allServices") val allServices: String,
    @SerializedName("myServices") val myServices: String,
): Parcelable {
    /**
     * Reads allServices then myServices, matching writeToParcel; ServiceCategoryDTO reads this
     * record right after the search record, so the order must stay in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allServices)
        parcel.writeString(myServices)
    }

    companion object CREATOR : Parcelable.Creator<ServiceTabsDTO> {
        override fun createFromParcel(parcel: Parcel): ServiceTabsDTO {
            return ServiceTabsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ServiceTabsDTO?> {
            return arrayOfNulls(size)
        }
    }

}
