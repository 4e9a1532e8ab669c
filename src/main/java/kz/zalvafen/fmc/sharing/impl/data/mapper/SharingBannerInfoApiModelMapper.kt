/*
 * Builds the sharing banner from an API response envelope. Missing text becomes an empty string
 * and missing slot counts become 0. Which info block is present sets both the description and the
 * banner type, and the donor block is checked before the recipient block. If the payload has
 * neither block, or the envelope holds no data, the result is a non-sharing banner with an empty
 * description.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo.Type.DONOR_SERVICE
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo.Type.NOT_SHARING_SERVICE
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo.Type.RECIPIENT_SERVICE
import kz.zalvafen.fmc.sharing.impl.data.model.SharingBannerInfoApiModel

class SharingBannerInfoApiModelMapper : Mapper<DataApiModel<SharingBannerInfoApiModel>, SharingBannerInfo>() {

    override fun map(from: DataApiModel<SharingBannerInfoApiModel>): SharingBannerInfo =
        SharingBannerInfo(
            title = from.data?.caption ?: "",
            description = getDescription(from.data),
            maxSlots = from.data?.donorInfo?.recipientsSlotsCapacity ?: 0,
            freeSlots = from.data?.donorInfo?.totalSlotsCapacity ?: 0,
            bannerUrl = from.data?.additionalBanner ?: "",
            type = getSharingType(from.data)
        )

    /**
     * If both blocks are present, the donor branch wins. So a payload with a donor slots title "A"
     * and a recipient description "B" yields "A". A donor block with no slots still yields an
     * empty string rather than falling through to the recipient text.
     */
    private fun getDescription(from: SharingBannerInfoApiModel?): String =
        when {
            from?.donorInfo != null -> {
                from.donorInfo.slots?.title ?: ""
            }
            from?.recipientInfo != null -> {
                from.recipientInfo.description ?: ""
            }
            else -> {
                String.empty
            }
        }

    /**
     * Uses the same order of checks as getDescription, so the type always matches the block the
     * description was taken from. If you reorder one, reorder the other.
     */
    private fun getSharingType(from: SharingBannerInfoApiModel?): SharingBannerInfo.Type =
        when {
            from?.donorInfo != null -> {
                DONOR_SERVICE
            }
            from?.recipientInfo != null -> {
                RECIPIENT_SERVICE
            }
            else -> {
                NOT_SHARING_SERVICE
            }
        }
}
