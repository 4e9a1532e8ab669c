/*
 * Converts a domain roaming card into its display model. Scalar fields are copied as they are,
 * while each resource is rebuilt field by field as a RoamingResourceDvo and wrapped in the core
 * ImmutableList type that the card model declares.
 */
package kz.zalvafen.roaming.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.roaming.api.domain.model.RoamingCards
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingResourceDvo

import okhttp3.internal.toImmutableList

class RoamingCardDvoMapper : Mapper<RoamingCards.Card, RoamingCardDvo>() {

    override fun map(from: RoamingCards.Card): RoamingCardDvo = RoamingCardDvo(
        status = from.status,
        title = from.title,
        serviceId = from.serviceId,
        statusText = from.statusText,
        warningText = from.warningText,
        resources = ImmutableList(
            from.resources.map {
                RoamingResourceDvo(
                    state = it.state,
                    type = it.type,
                    remainPercent = it.remainPercent,
                    remaining = it.remaining,
                    remainResource = it.remainResource,
                    value = it.value
                )
            }.toImmutableList()
        )
    )
}
