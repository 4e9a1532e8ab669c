/*
 * Converts available tariff cards from API models to domain cards and drops any card that lacks
 * required fields. Nested feature, promotion and button objects are mapped only when present. The
 * button action string is turned into an enum with an UNKNOWN fallback. The description is
 * delegated to AvailableTariffCardDescriptionApiModelMapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNull

class AvailableTariffCardApiModelMapper(
    private val availableTariffCardDescriptionApiModelMapper: AvailableTariffCardDescriptionApiModelMapper
) : Mapper<List<AvailableTariffsApiModel.Card?>?, List<AvailableTariffs.Card>>() {

    override fun map(from: List<AvailableTariffsApiModel.Card?>?): List<AvailableTariffs.Card> {
        // A null list gives an empty result. Each card is dropped if it is null or fails
        // isIncorrectlyFilledCard, so later fields can rely on a non-empty title and tariffId
        // being present.
        return from?.mapNotNull { availableTariffCardApi ->
            if (availableTariffCardApi == null || availableTariffCardApi.isIncorrectlyFilledCard()) return@mapNotNull null

            AvailableTariffs.Card(
                tabCodes = availableTariffCardApi.tabCodes?.filterNotNull() ?: emptyList(),
                feature = availableTariffCardApi.feature?.let { availableTariffFeatureApi ->
                    AvailableTariffs.Card.Feature(
                        title = availableTariffFeatureApi.title.orEmpty(),
                        color = availableTariffFeatureApi.color.orEmpty()
                    )
                },
                tariffId = availableTariffCardApi.tariffId.orEmpty(),
                title = availableTariffCardApi.title.orEmpty(),
                subtitle = availableTariffCardApi.subtitle,
                promotion = availableTariffCardApi.promotion?.let { promotionApi ->
                    AvailableTariffs.Card.Promotion(
                        oldPrice = promotionApi.oldPrice,
                        newPrice = promotionApi.newPrice.orEmpty()
                    )
                },
                noPrice = availableTariffCardApi.noPrice,
                price = availableTariffCardApi.price.orEmpty(),
                button = availableTariffCardApi.button?.let { buttonApi ->
                    AvailableTariffs.Card.Button(
                        title = buttonApi.title.orEmpty(),
                        action = getButtonAction(action = buttonApi.action),
                        type = buttonApi.type.orEmpty()
                    )
                },
                description = availableTariffCardDescriptionApiModelMapper.map(from = availableTariffCardApi.description),
                priceInfo = availableTariffCardApi.priceInfo
            )
        }.orEmpty()
    }

    /**
     * A card counts as broken if its title or tariffId is null or empty, or if button or
     * description fails the isNull check. For example, a card with title "Max" and an empty
     * tariffId is skipped.
     */
    private fun AvailableTariffsApiModel.Card.isIncorrectlyFilledCard(): Boolean {
        return title.isNullOrEmpty() || tariffId.isNullOrEmpty() || button.isNull() || description.isNull()
    }

    /**
     * Maps the raw action to an enum constant, and never throws.
     */
    private fun getButtonAction(action: String?): AvailableTariffs.Card.Button.Action {
        if (action == null) return AvailableTariffs.Card.Button.Action.UNKNOWN

        return try {
            // uppercase() is locale-independent, so "connect" and "CONNECT" look up the same
            // constant. valueOf throws for a name with no matching constant, and that failure
            // becomes UNKNOWN.
            AvailableTariffs.Card.Button.Action.valueOf(action.uppercase())
        } catch (ignore: Throwable) {
            return AvailableTariffs.Card.Button.Action.UNKNOWN
        }
    }

}
