/*
 * Arguments of a roaming action: a required service id plus an optional confirmation title and
 * subtitle. Gson reads them from JSON, and they pass between components as a Parcelable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActionArgs(
    @SerializedName("serviceId") val serviceId: String,
    @SerializedName("confirmationTitle") val confirmationTitle: String?,
    @SerializedName("confirmationSubtitle") val confirmationSubtitle: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The !! on serviceId holds because a
     * non-null String was written first, so changing the order on either side breaks the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(confirmationTitle)
        parcel.writeString(confirmationSubtitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionArgs> {
        override fun createFromParcel(parcel: Parcel): ActionArgs {
            return ActionArgs(parcel)
        }

        override fun newArray(size: Int): Array<ActionArgs?> {
            return arrayOfNulls(size)
        }
    }
}
