/*
 * Wraps the optional promotions object under the JSON key "data" and parcels it as a one-int null
 * flag followed by the nested PromotionDTO's fields.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionDataDTO(
    @SerializedName("data")
    val data: PromotionDTO?
) : Parcelable {
    /**
     * A leading 0 yields null data; any other value hands the rest of the parcel to PromotionDTO's
     * constructor.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PromotionDTO.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionDataDTO> {
        override fun createFromParcel(parcel: Parcel): PromotionDataDTO {
            return PromotionDataDTO(parcel)
        }

        override fun newArray(size: Int): Array<PromotionDataDTO?> {
            return arrayOfNulls(size)
        }
    }
}
