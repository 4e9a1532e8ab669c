/*
 * Groups the status cards shown for one country code, and each card nests its own list of resource
 * entries.
 */
package kz.zalvafen.roaming.api.domain.model

data class RoamingCards(
    val countryCode: String,
    val cards: List<Card>
) {
    /**
     * As nested data classes, Card and Resource compare every field, including whole resource
     * lists.
     */
    data class Card(
        val status: RoamingCardStatus,
        val title: String,
        val serviceId: String,
        val statusText: String,
        val warningText: String,
        val resources: List<Resource>
    )

    data class Resource(
        val state: RoamingResourceState,
        val type: RoamingResourceType,
        val remainPercent: Int,
        val remaining: String,
        val remainResource: String,
        val value: String
    )
}
