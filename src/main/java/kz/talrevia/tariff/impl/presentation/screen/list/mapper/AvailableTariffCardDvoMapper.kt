/*
 * Converts a list of domain tariff cards into display cards one for one. Plain fields are copied
 * as they are, descriptions go through AvailableTariffCardDescriptionDvoMapper, and the button's
 * type string becomes a SmallButtonType.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.mapper

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

class AvailableTariffCardDvoMapper(
    private val availableTariffCardDescriptionDvoMapper: AvailableTariffCardDescriptionDvoMapper,
) : Mapper<ImmutableList<AvailableTariffs.Card>, ImmutableList<AvailableTariffCardDvo>>() {

    override fun map(from: ImmutableList<AvailableTariffs.Card>): ImmutableList<AvailableTariffCardDvo> {
        // The output keeps the input order and size; a card without a button keeps button null.
        return ImmutableList(from.map {
            AvailableTariffCardDvo(
                feature = it.feature,
                tariffId = it.tariffId,
                title = it.title,
                subtitle = it.subtitle,
                promotion = it.promotion,
                noPrice = it.noPrice,
                price = it.price,
                button = it.button?.let { button ->
                    AvailableTariffCardDvo.Button(
                        title = button.title,
                        action = button.action,
                        type = try {
                            // valueOf needs the exact name of an enum constant. A type string that
                            // matches no constant throws, the catch turns that into null, and the
                            // elvis then falls back to SmallButtonType.Text.
                            SmallButtonType.valueOf(button.type)
                        } catch (t: Throwable) {
                            null
                        } ?: SmallButtonType.Text
                    )
                },
                description = availableTariffCardDescriptionDvoMapper.map(it.description),
                priceInfo = it.priceInfo
            )
        })
    }

}
