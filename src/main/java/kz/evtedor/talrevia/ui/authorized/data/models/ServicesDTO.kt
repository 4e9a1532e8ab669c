/*
 * Describes one service entry with its texts, action, fees and flags, parsed by Gson and passed as
 * a Parcelable. Nullable strings and the string list go straight to the parcel, since Parcel
 * encodes null for them itself. The nullable Boolean and DetailsDTO fields are written as a 0 or 1
 * presence flag, followed by the value only when the flag is 1. The constructor must read the
 * fifteen fields in the same order writeToParcel writes them, or every following read lands on the
 * wrong bytes.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs

class ServicesDTO(
    @SerializedName("serviceId") val serviceId: String?,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("action") val action: String,
    @SerializedName("actionArgs") val actionArgs: ActionArgs,
    @SerializedName("button") val button: String?,
    @SerializedName("buttonEnabled") val buttonEnabled: Boolean?,
    @SerializedName("details") val details: DetailsDTO?,
    @SerializedName("subscriptionFeeTitle") val subscriptionFeeTitle: String?,
    @SerializedName("subscriptionFeeValue") val subscriptionFeeValue: String?,
    @SerializedName("connectionFeeTitle") val connectionFeeTitle: String?,
    @SerializedName("connectionFeeValue") val connectionFeeValue: String?,
    @SerializedName("active") val active: Boolean?,
) : Parcelable {
    /**
     * action is the only string read with a non-null assertion, and actionArgs is read without a
     * presence flag, so both must have been written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        ActionArgs.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else DetailsDTO.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeStringList(categories)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(linkText)
        parcel.writeString(action)
        actionArgs.writeToParcel(parcel, flags)
        parcel.writeString(button)
        // For example, buttonEnabled false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0, which the constructor reads back as null without consuming a second int.
        if (buttonEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(buttonEnabled.let { if (it) 1 else 0 })
        }
        // details gets the same flag so the constructor knows whether a DetailsDTO record follows.
        if (details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(subscriptionFeeTitle)
        parcel.writeString(subscriptionFeeValue)
        parcel.writeString(connectionFeeTitle)
        parcel.writeString(connectionFeeValue)
        if (active == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(active.let { if (it) 1 else 0 })
        }
    }

    companion object CREATOR : Parcelable.Creator<ServicesDTO> {
        override fun createFromParcel(parcel: Parcel): ServicesDTO {
            return ServicesDTO(parcel)
        }

        override fun newArray(size: Int): Array<ServicesDTO?> {
            return arrayOfNulls(size)
        }
    }
}
