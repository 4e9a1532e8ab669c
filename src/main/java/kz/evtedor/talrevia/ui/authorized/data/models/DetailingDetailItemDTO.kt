/*
 * Groups the costs of one date, maps them from JSON through Gson and parcels them as the date
 * string followed by the cost list. DetailingDetailDTO calls writeToParcel and
 * CREATOR.createFromParcel directly on a shared Parcel, so each item must read exactly what it
 * wrote for the next item to start in the right place.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingDetailItemDTO(
    @SerializedName("date")
    val date: String,
    @SerializedName("costs")
    val costs: List<DetailingDetailByDayDTO>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingDetailItemDTO> =
            object : Parcelable.Creator<DetailingDetailItemDTO> {
                override fun createFromParcel(parcel: Parcel): DetailingDetailItemDTO {
                    return DetailingDetailItemDTO(
                        date = parcel.readString()!!,
                        costs = buildList {
                            // This is the count written by writeToParcel. For example, 3 reads
                            // three DetailingDetailByDayDTO entries back in their original order.
                            repeat(parcel.readInt()) {
                                add(DetailingDetailByDayDTO.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<DetailingDetailItemDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(costs.size)
        costs.forEach { it.writeToParcel(dest, flags) }
    }
}
