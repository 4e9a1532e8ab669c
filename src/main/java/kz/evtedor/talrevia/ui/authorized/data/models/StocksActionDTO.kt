/*
 * Wraps an optional confirmation data record and a type string, parsed by Gson and passed as a
 * Parcelable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksActionDTO(
    @SerializedName("data") val data: StocksActionDataDTO?,
    @SerializedName("type") val type: String?
) : Parcelable {
    /**
     * Reads the presence flag first: 0 yields null data with nothing else consumed, and any other
     * value means a StocksActionDataDTO record follows; type is read last either way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else StocksActionDataDTO.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<StocksActionDTO> {
        override fun createFromParcel(parcel: Parcel): StocksActionDTO {
            return StocksActionDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksActionDTO?> {
            return arrayOfNulls(size)
        }
    }

}
