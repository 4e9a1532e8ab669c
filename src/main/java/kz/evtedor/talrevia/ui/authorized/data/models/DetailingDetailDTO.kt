/*
 * Holds a spending breakdown: language and time zone strings, two lists of per-date entries (days
 * and daysVirtual) and an InfoVirtualDTO, read from JSON through Gson and passed as a Parcelable.
 * Parceling is nested. This class writes its strings, then each list as a count followed by each
 * item's own writeToParcel, then infoVirtual. createFromParcel reads in the same order by calling
 * the child CREATORs on the same Parcel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingDetailDTO(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("days")
    val days: List<DetailingDetailItemDTO>,
    @SerializedName("daysVirtual")
    val daysVirtual: List<DetailingDetailItemDTO>,
    @SerializedName("infoVirtual")
    val infoVirtual: InfoVirtualDTO,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingDetailDTO> =
            object : Parcelable.Creator<DetailingDetailDTO> {
                override fun createFromParcel(parcel: Parcel): DetailingDetailDTO {
                    return DetailingDetailDTO(
                        lang = parcel.readString()!!,
                        timeZone = parcel.readString()!!,
                        days = buildList {
                            // This int is the size written just before the days items, and repeat
                            // calls the item creator that many times. A count of 0 gives an empty
                            // list, and the next read is daysVirtual's count.
                            repeat(parcel.readInt()) {
                                add(DetailingDetailItemDTO.CREATOR.createFromParcel(parcel))
                            }
                        },
                        daysVirtual = buildList {
                            repeat(parcel.readInt()) {
                                add(DetailingDetailItemDTO.CREATOR.createFromParcel(parcel))
                            }
                        },
                        infoVirtual = InfoVirtualDTO.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<DetailingDetailDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lang)
        dest.writeString(timeZone)

        // The size must come before the items. For example, two days write 2 and then both items,
        // so the reader knows where daysVirtual begins.
        dest.writeInt(days.size)
        days.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(daysVirtual.size)
        daysVirtual.forEach { it.writeToParcel(dest, flags) }

        // It is written last, so createFromParcel reads it only after both lists have been
        // consumed.
        infoVirtual.writeToParcel(dest, flags)
    }
}
