/*
 * Carries a Gson-parsed promotions payload, made of two optional lists of StocksStatusDTO and
 * StocksDTO, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair. Each list is written as a presence flag, then a size, then each
 * element inline through the element's own writeToParcel, and the constructor reads them back in
 * that same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PromotionDTO(
    @SerializedName("categories")
    val categories: List<StocksStatusDTO>?,
    @SerializedName("data")
    val data: List<StocksDTO>?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: flag 0 means null, otherwise a size follows with
     * that many elements.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<StocksStatusDTO>(size).apply {
                repeat(size) { add(StocksStatusDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<StocksDTO>(size).apply {
                repeat(size) { add(StocksDTO.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * Example: two categories and null data give the int sequence 1, 2, the fields of both
     * categories, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionDTO> {
        override fun createFromParcel(parcel: Parcel): PromotionDTO {
            return PromotionDTO(parcel)
        }

        override fun newArray(size: Int): Array<PromotionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
