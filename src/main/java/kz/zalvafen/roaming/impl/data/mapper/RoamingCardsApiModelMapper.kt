/*
 * Turns the roaming cards API response into domain RoamingCards. map sends each card through
 * mapCard, and mapCard sends each resource through mapResource. Every missing string becomes
 * empty, so the result carries no nulls from this payload.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.RoamingCardStatus
import kz.zalvafen.roaming.api.domain.model.RoamingCards
import kz.zalvafen.roaming.api.domain.model.RoamingResourceState
import kz.zalvafen.roaming.api.domain.model.RoamingResourceType
import kz.zalvafen.roaming.impl.data.model.RoamingCardsApiModel

private const val DEFAULT_REMAINING_VALUE = 0

class RoamingCardsApiModelMapper : Mapper<RoamingCardsApiModel, RoamingCards>() {
    /**
     * A null response still returns a RoamingCards object, with an empty card list and an empty
     * country code.
     */
    override fun map(from: RoamingCardsApiModel?): RoamingCards {
        val countryCode = from?.countryCode.orEmpty()
        // Cards go through map, not mapNotNull, so this only compiles while the API list holds
        // non-null elements.
        val cards = from?.cards?.map(::mapCard).orEmpty()

        return RoamingCards(
            cards = cards,
            countryCode = countryCode,
        )
    }

    /**
     * A null status reaches RoamingCardStatus.getStatusOrDefault as an empty string. That function
     * decides the resulting status.
     */
    private fun mapCard(from: RoamingCardsApiModel.Card): RoamingCards.Card {
        return RoamingCards.Card(
            status = RoamingCardStatus.getStatusOrDefault(from.status.orEmpty()),
            title = from.title.orEmpty(),
            serviceId = from.serviceId.orEmpty(),
            statusText = from.statusText.orEmpty(),
            warningText = from.warningText.orEmpty(),
            resources = from.resources?.map(::mapResource).orEmpty(),
        )
    }

    /**
     * A missing state is passed as an empty string to getStateOrDefault, with ACTIVE as the
     * default. A missing remainPercent becomes DEFAULT_REMAINING_VALUE, so a resource with no
     * percentage reads as 0.
     */
    private fun mapResource(from: RoamingCardsApiModel.Resource): RoamingCards.Resource {
        return RoamingCards.Resource(
            state = RoamingResourceState.getStateOrDefault(
                state = from.state.orEmpty(),
                default = RoamingResourceState.ACTIVE,
            ),
            type = RoamingResourceType.getTypeOrDefault(from.type.orEmpty()),
            remainPercent = from.remainPercent ?: DEFAULT_REMAINING_VALUE,
            remaining = from.remaining.orEmpty(),
            remainResource = from.remainResource.orEmpty(),
            value = from.value.orEmpty(),
        )
    }
}
