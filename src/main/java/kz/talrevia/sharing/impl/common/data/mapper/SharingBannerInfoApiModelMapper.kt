/*
 * Converts the banner API model into the domain SharingBannerInfo, turning missing strings into
 * empty ones and missing counts into 0. Both helpers check donor info before recipient info, so
 * the description and type always come from the same branch.
 */
package kz.talrevia.sharing.impl.common.data.mapper

import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo
import kz.talrevia.sharing.impl.common.data.model.SharingBannerInfoApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

class SharingBannerInfoApiModelMapper : Mapper<SharingBannerInfoApiModel, SharingBannerInfo>() {

    override fun map(from: SharingBannerInfoApiModel): SharingBannerInfo {
        val caption = from.caption.orEmpty()
        val display = from.additionalBanner.orEmpty()
        val description = getDescription(from)
        // maxCapacityCount takes recipientsSlotsCapacity and freeSlotsCount takes
        // totalSlotsCapacity. Both are 0 when donorInfo or the field is null, so a recipient-only
        // banner always gets 0 and 0.
        val maxCount = from.donorInfo?.recipientsSlotsCapacity ?: 0
        val minCount = from.donorInfo?.totalSlotsCapacity ?: 0
        val type = getSharingType(from)

        return SharingBannerInfo(
            caption = caption,
            description = description,
            maxCapacityCount = maxCount,
            freeSlotsCount = minCount,
            additionalBanner = display,
            type = type
        )
    }

    private fun getDescription(from: SharingBannerInfoApiModel): String {
        return when {
            from.donorInfo != null -> from.donorInfo.slots?.title.orEmpty()
            from.recipientInfo != null -> from.recipientInfo.description.orEmpty()
            else -> String.empty
        }
    }

    /**
     * With both infos set the result is DONOR_SERVICE, and with neither it is NOT_SHARING_SERVICE.
     */
    private fun getSharingType(from: SharingBannerInfoApiModel): SharingBannerInfo.Type {
        return when {
            from.donorInfo != null -> SharingBannerInfo.Type.DONOR_SERVICE
            from.recipientInfo != null -> SharingBannerInfo.Type.RECIPIENT_SERVICE
            else -> SharingBannerInfo.Type.NOT_SHARING_SERVICE
        }
    }
}
