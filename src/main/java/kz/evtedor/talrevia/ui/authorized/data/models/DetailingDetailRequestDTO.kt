/*
 * Carries a type and the start and end of a period as strings, named for JSON by Gson. It is
 * parceled as those three strings in the order type, periodStart, periodEnd. createFromParcel
 * reads them in that order and applies !! to each, so a null read throws instead of building the
 * object.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingDetailRequestDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("periodStart")
    val periodStart: String,
    @SerializedName("periodEnd")
    val periodEnd: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingDetailRequestDTO> =
            object : Parcelable.Creator<DetailingDetailRequestDTO> {
                override fun createFromParcel(parcel: Parcel): DetailingDetailRequestDTO {
                    return DetailingDetailRequestDTO(
                        type = parcel.readString()!!,
                        periodStart = parcel.readString()!!,
                        periodEnd = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DetailingDetailRequestDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * None of the fields holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * This order is the contract with createFromParcel. Swapping two writes would swap periodStart
     * and periodEnd on the receiving side without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(periodStart)
        dest.writeString(periodEnd)
    }
}
