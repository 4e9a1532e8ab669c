/*
 * Converts the connected-offer response into the domain ConnectedOffer, turning every missing
 * string into an empty one and a missing button list into an empty list, so even a null model
 * yields a fully populated object.
 */
package kz.zalvafen.gamification.offers.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.offers.api.domain.model.status.ConnectedOffer
import kz.zalvafen.gamification.offers.api.domain.model.status.OfferStatusButtonData
import kz.zalvafen.gamification.offers.api.domain.model.status.OfferStatusData
import kz.zalvafen.gamification.offers.impl.data.model.ConnectedOfferApiModel
import kz.zalvafen.gamification.offers.impl.data.model.offer.status.OfferStatusButtonDataApiModel
import kz.zalvafen.gamification.offers.impl.data.model.offer.status.OfferStatusDataApiModel

private const val ERROR = "ERROR"

internal class ConnectedOfferApiMapper : Mapper<ConnectedOfferApiModel, ConnectedOffer>() {

    override fun map(data: ConnectedOfferApiModel?): ConnectedOffer {
        // The success flag is false only when the message equals ERROR exactly, so a message "OK",
        // a null message or a null model all give true.
        return ConnectedOffer(
            mapScreenContent(data?.data),
            data?.message != ERROR
        )
    }

    private fun mapScreenContent(data: OfferStatusDataApiModel?): OfferStatusData {
        return OfferStatusData(
            mapButtons(data?.buttons),
            data?.imageLink.orEmpty(),
            data?.subtitle.orEmpty(),
            data?.title.orEmpty()
        )
    }

    private fun mapButtons(buttons: List<OfferStatusButtonDataApiModel>?): List<OfferStatusButtonData> {
        // Buttons keep server order; null title, action or style become empty strings.
        return buttons?.map {
            OfferStatusButtonData(
                it.title.orEmpty(),
                it.action.orEmpty(),
                it.style.orEmpty()
            )
        }.orEmpty()
    }
}
