/*
 * Pairs a button label with a URL, filled by Gson from the button and url keys and passed between
 * Android components as a Parcelable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ServiceConditionDTO(
    @SerializedName("button") val button: String,
    @SerializedName("url") val url: String,
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, button then url; a null in
     * either slot makes the assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceConditionDTO> {
        override fun createFromParcel(parcel: Parcel): ServiceConditionDTO {
            return ServiceConditionDTO(parcel)
        }

        override fun newArray(size: Int): Array<ServiceConditionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
