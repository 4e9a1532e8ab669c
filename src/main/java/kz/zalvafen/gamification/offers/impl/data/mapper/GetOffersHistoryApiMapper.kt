/*
 * Converts a wrapped offers-history API response into domain history data. Each history entry
 * becomes a block, with fallbacks for missing fields. The default empty-history block falls back
 * to localized strings from the resource manager.
 */
package kz.zalvafen.gamification.offers.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.data.model.offer.history.GetOffersHistoryApiModel
import kz.zalvafen.gamification.offers.impl.data.model.offer.history.OffersHistoryBlockApiModel
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersEmptyHistoryBlock
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryBlock
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryData

internal class GetOffersHistoryApiMapper(private val resourceManager: ResourceManager) : Mapper<DataApiModel<GetOffersHistoryApiModel>, OffersHistoryData>() {

    override fun map(data: DataApiModel<GetOffersHistoryApiModel>): OffersHistoryData {
        // A null payload or a null histories list gives an empty list, never null.
        val histories = mapOffersList(data.data?.histories)
        val icon = data.data?.defaultHistory?.icon.orEmpty()
        // Title and subtitle fall back independently, so a server title with no subtitle still
        // gets the localized empty subtitle; the icon falls back to an empty string instead.
        val title = data.data?.defaultHistory?.title ?: resourceManager.getString(R.string.foryou_attempts_history_empty_title)
        val subtitle = data.data?.defaultHistory?.subtitle ?: resourceManager.getString(R.string.foryou_attempts_history_empty_subtitle)

        val defaultHistory = OffersEmptyHistoryBlock(
            icon,
            title,
            subtitle
        )
        return OffersHistoryData(
            histories,
            defaultHistory
        )
    }

    private fun mapOffersList(list: List<OffersHistoryBlockApiModel>?): List<OffersHistoryBlock> {
        return list?.map { model ->
            OffersHistoryBlock(
                model.offerId ?: -1,
                model.partnerIcon.orEmpty(),
                model.shortTitle.orEmpty(),
                model.type.orEmpty()
            )
        }.orEmpty()
    }
}
