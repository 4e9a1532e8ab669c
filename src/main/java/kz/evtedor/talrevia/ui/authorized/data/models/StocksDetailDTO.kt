/*
 * Gson model of a stock entry's details: five nullable strings and an optional
 * StocksButtonAcceptDTO, made Parcelable by hand. StocksDTO writes it inline after its own flag
 * and reads it back through CREATOR, so this layout is also part of StocksDTO's.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksDetailDTO(
    @SerializedName("image") val image: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("buttonAccept") val buttonAccept: StocksButtonAcceptDTO?,
    @SerializedName("description") val description: String?,
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("title") val title: String?
) : Parcelable {
    /**
     * A leading 0 for buttonAccept means it was null and nothing else was written for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StocksButtonAcceptDTO.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Uses the same order as the constructor: image, period, the button flag and body, then
     * description, linkText and title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(period)
        // Writes the flag inline instead of through a helper. A null button leaves only the 0,
        // while a present one adds 1 and then its two strings.
        if (buttonAccept == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            buttonAccept.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(linkText)
        parcel.writeString(title)
    }

    /**
     * Called by StocksDTO's constructor, and by Parcel for standalone instances.
     */
    companion object CREATOR : Parcelable.Creator<StocksDetailDTO> {
        override fun createFromParcel(parcel: Parcel): StocksDetailDTO {
            return StocksDetailDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksDetailDTO?> {
            return arrayOfNulls(size)
        }
    }
}
