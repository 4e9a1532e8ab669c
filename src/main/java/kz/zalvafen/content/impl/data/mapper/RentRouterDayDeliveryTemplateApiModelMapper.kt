/*
 * Turns a possibly null router delivery API model into a RentRouterDayDeliveryTemplate, with a
 * nested details page mapped by a private helper. Every missing text becomes an empty string.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryDetails
import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryTemplate
import kz.zalvafen.content.impl.data.model.RentRouterDayDeliveryTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class RentRouterDayDeliveryTemplateApiModelMapper : Mapper<RentRouterDayDeliveryTemplateApiModel?, RentRouterDayDeliveryTemplate>() {

    /**
     * Always returns a template. For null input, show is false, all texts are empty, and
     * imagePath, color and details are null.
     */
    override fun map(from: RentRouterDayDeliveryTemplateApiModel?) = RentRouterDayDeliveryTemplate(
        imagePath = from?.image,
        color = from?.color,
        title = from?.mainTitle ?: "",
        description = from?.description ?: "",
        buttonTitle = from?.buttonTitle ?: "",
        show = from?.show ?: false,
        details = from?.detailedPage?.let { mapDetails(it) },
    )

    /**
     * Fills the detail page and replaces a missing title, description, button title or redirect
     * link with an empty string.
     */
    private fun mapDetails(from: RentRouterDayDeliveryTemplateApiModel.DetailedPage) = RentRouterDayDeliveryDetails(
        title = from.mainTitle ?: "",
        description = from.description ?: "",
        buttonTitle = from.buttonTitle ?: "",
        redirectLink = from.redirectLink ?: "",
    )
}
