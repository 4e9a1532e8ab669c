/*
 * Holds the texts, button title and redirect link for day delivery details.
 */
package kz.zalvafen.content.api.domain.model.router

data class RentRouterDayDeliveryDetails(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val redirectLink: String
)
