/*
 * Gson model of a button's action and caption, both nullable, parcelled as two strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksButtonAcceptDTO(
    @SerializedName("action") val action: String?,
    @SerializedName("caption") val caption: String?
) : Parcelable {
    /**
     * Reads action then caption, the order writeToParcel uses, even though describeContents sits
     * between them in the source.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * StocksDTO and StocksDetailDTO call this directly after writing their own 0/1 flag, so this
     * body has no header. Adding a field here changes their parcel layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(caption)
    }

    companion object CREATOR : Parcelable.Creator<StocksButtonAcceptDTO> {
        override fun createFromParcel(parcel: Parcel): StocksButtonAcceptDTO {
            return StocksButtonAcceptDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksButtonAcceptDTO?> {
            return arrayOfNulls(size)
        }
    }
}
