/*
 * Gson model pairing a non-null StocksResolutionTypeDTO with a non-null image string. It is
 * parcelled as the resolution type's two strings followed by the image string, and StocksDTO
 * writes these items back to back inside imageList.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksResolutedImageDTO(
    @SerializedName("media") val media: StocksResolutionTypeDTO,
    @SerializedName("image") val image: String
) : Parcelable {
    /**
     * media has no null flag, so its two strings are read directly. image then uses !!, which
     * throws if a null was written there.
     */
    constructor(parcel: Parcel) : this(
        StocksResolutionTypeDTO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes media inline first, matching the constructor's read order.
        media.writeToParcel(parcel, flags)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<StocksResolutedImageDTO> {
        override fun createFromParcel(parcel: Parcel): StocksResolutedImageDTO {
            return StocksResolutedImageDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksResolutedImageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
