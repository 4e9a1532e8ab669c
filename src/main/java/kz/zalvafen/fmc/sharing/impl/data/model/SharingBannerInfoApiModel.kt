/*
 * Gson model of the sharing banner response: a caption and additional banner text, plus separate
 * nested blocks for donor and recipient details. Every block and field is nullable, so a missing
 * key becomes null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.fmc.sharing.impl.data.model.donor.SlotApiModel

data class SharingBannerInfoApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("additionalBanner") val additionalBanner: String?,
    @SerializedName("donorInfo") val donorInfo: DonorInfoApiModel?,
    @SerializedName("recipientInfo") val recipientInfo: RecipientInfoApiModel?,
) {
    /**
     * The donor block holds the slots payload along with two counts: recipients' slot capacity and
     * total slot capacity.
     */
    data class DonorInfoApiModel(
        @SerializedName("slots") val slots: SlotApiModel?,
        @SerializedName("recipientsSlotsCapacity") val recipientsSlotsCapacity: Int?,
        @SerializedName("totalSlotsCapacity") val totalSlotsCapacity: Int?,
    )

    data class RecipientInfoApiModel(
        @SerializedName("description") val description: String?,
    )
}
