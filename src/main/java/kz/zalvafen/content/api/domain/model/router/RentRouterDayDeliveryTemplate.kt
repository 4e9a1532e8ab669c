/*
 * Describes a day delivery router rental block; imagePath, color and details may be null, and show
 * is a plain flag.
 */
package kz.zalvafen.content.api.domain.model.router

data class RentRouterDayDeliveryTemplate(
    val imagePath: String?,
    val color: String?,
    val title: String,
    val description: String,
    val buttonTitle: String,
    val show: Boolean,
    val details: RentRouterDayDeliveryDetails?
)
