/*
 * Gson model with two nullable confirmation texts, made Parcelable by hand as two strings written
 * in a fixed order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActionArgsVirtualNumberDTO(
    @SerializedName("confirmationTitle") val confirmationTitle: String?,
    @SerializedName("confirmationSubtitle") val confirmationSubtitle: String?
) : Parcelable {
    /**
     * Reads confirmationTitle then confirmationSubtitle, the order writeToParcel uses; a null
     * written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationTitle)
        parcel.writeString(confirmationSubtitle)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel and Bundle look up this CREATOR to rebuild instances, and newArray only sizes an
     * array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ActionArgsVirtualNumberDTO> {
        override fun createFromParcel(parcel: Parcel): ActionArgsVirtualNumberDTO {
            return ActionArgsVirtualNumberDTO(parcel)
        }

        override fun newArray(size: Int): Array<ActionArgsVirtualNumberDTO?> {
            return arrayOfNulls(size)
        }
    }
}
