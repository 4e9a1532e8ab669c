/*
 * Gson-mapped JSON for a sharing banner, with optional donor and recipient sections nested inside.
 */
package kz.talrevia.sharing.impl.common.data.model

import com.google.gson.annotations.SerializedName

import kz.talrevia.sharing.impl.donor.data.model.SlotApiModel

/**
 * Every field is nullable, so readers must handle any key the response leaves out.
 */
data class SharingBannerInfoApiModel(

    @SerializedName("caption")
    val caption: String?,

    @SerializedName("additionalBanner")
    val additionalBanner: String?,

    @SerializedName("donorInfo")
    val donorInfo: DonorInfoApiModel?,

    @SerializedName("recipientInfo")
    val recipientInfo: RecipientInfoApiModel?

) {
    /**
     * Donor side: slot data plus the recipients and total slot capacities, both optional integers.
     */
    data class DonorInfoApiModel(

        @SerializedName("slots")
        val slots: SlotApiModel?,

        @SerializedName("recipientsSlotsCapacity")
        val recipientsSlotsCapacity: Int?,

        @SerializedName("totalSlotsCapacity")
        val totalSlotsCapacity: Int?
    )

    data class RecipientInfoApiModel(

        @SerializedName("description")
        val description: String?
    )
}
