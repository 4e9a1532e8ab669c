/*
 * Holds display-ready data for one available tariff card, combining domain parts from
 * AvailableTariffs.Card with strings and a small button type. Nullable fields mark card sections
 * that may be absent.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.model

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

data class AvailableTariffCardDvo(
    val feature: AvailableTariffs.Card.Feature?,
    val tariffId: String,
    val title: String,
    val subtitle: String?,
    val promotion: AvailableTariffs.Card.Promotion?,
    val noPrice: String?,
    val price: String,
    val button: Button?,
    val description: Description?,
    val priceInfo: String?
) {

    /**
     * Pairs the domain button action with a UI button style.
     */
    data class Button(
        val title: String,
        val action: AvailableTariffs.Card.Button.Action,
        val type: SmallButtonType
    )

    data class Description(
        val title: String?,
        val subtitle: String?,
        val resources: ImmutableList<AvailableTariffs.Card.Description.Resource>,
        val services: Services?
    ) {
        /**
         * Services requires a title, while its parent Description may omit the whole block.
         */
        data class Services(
            val title: String,
            val items: ImmutableList<AvailableTariffs.Card.Description.Services.Service>
        )
    }
}
