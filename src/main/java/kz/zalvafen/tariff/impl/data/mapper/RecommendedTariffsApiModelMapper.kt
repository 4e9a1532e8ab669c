/*
 * Converts the recommended-tariffs API response into domain models. It descends into each tariff's
 * resources and prices and sets every absent field to zero, false, an empty string or an empty
 * list. The same details API type is read twice. Each entry of tariffs becomes a full tariff.
 * withoutTariff keeps only the price fields and the title of the first price whose type is
 * "device".
 */
package kz.zalvafen.tariff.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.tariff.api.domain.models.DeviceWithoutTariff
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffDetails
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffPrice
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffResource
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffs
import kz.zalvafen.tariff.impl.data.model.scoring.recommended.RecommendedTariffDetailsApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.recommended.RecommendedTariffPriceApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.recommended.RecommendedTariffResourceApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.recommended.RecommendedTariffsApiModel

/**
 * Price type whose entry supplies the title in mapWithoutTariff.
 */
private const val DEVICE = "device"
class RecommendedTariffsApiModelMapper : Mapper<RecommendedTariffsApiModel, RecommendedTariffs>() {

    override fun map(from: RecommendedTariffsApiModel?): RecommendedTariffs {
        return RecommendedTariffs(
            availablePeriods = from?.availablePeriods?.filterNotNull().orEmpty(),
            tariffs = from?.tariffs?.map(::mapTariffDetails) ?: emptyList(),
            withoutTariff = mapWithoutTariff(from?.withoutTariff)
        )
    }

    private fun mapTariffDetails(from: RecommendedTariffDetailsApiModel?) =
        RecommendedTariffDetails(
            id = from?.id ?: 0,
            title = from?.title ?: "",
            color = from?.color ?: "",
            type = from?.type ?: "",
            totalPrice = from?.totalPrice ?: 0,
            installmentPrice = from?.installmentPrice ?: 0,
            period = from?.period ?: 0,
            resources = from?.resources?.map(::mapResourcesApiModel) ?: emptyList(),
            prices = from?.prices?.map(::mapTariffPricesApiModel) ?: emptyList()
        )

    private fun mapResourcesApiModel(from: RecommendedTariffResourceApiModel?) =
        RecommendedTariffResource(
            code = from?.code ?: "",
            amount = from?.amount ?: 0,
            ext = from?.ext ?: "",
            isUnlim = from?.isUnlim ?: false
        )

    private fun mapTariffPricesApiModel(from: RecommendedTariffPriceApiModel?) =
        RecommendedTariffPrice(
            type = from?.type ?: "",
            title = from?.title ?: "",
            oldPrice = from?.oldPrice ?: 0,
            newPrice = from?.newPrice ?: 0
        )

    /**
     * A null input still produces an object, with an empty title and zero prices and period.
     */
    private fun mapWithoutTariff(from: RecommendedTariffDetailsApiModel?) =
        DeviceWithoutTariff(
            title = from?.prices?.firstOrNull { it?.type == DEVICE }?.title ?: "",
            totalPrice = from?.totalPrice ?: 0,
            installmentPrice = from?.installmentPrice ?: 0,
            period = from?.period ?: 0
        )
}
