/*
 * Turns the connect-service refill API response into its domain model, with an empty string for
 * each missing text field, so a result is returned even for a null response.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.service

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.data.mapper.CardApiModelMapper
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ConnectServiceRefillResponseApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ConnectServiceRefillResponse

internal class ConnectServiceRefillResponseApiModelMapper(
    private val cardApiModelMapper: CardApiModelMapper,
) : Mapper<ConnectServiceRefillResponseApiModel, ConnectServiceRefillResponse>() {

    override fun map(from: ConnectServiceRefillResponseApiModel?): ConnectServiceRefillResponse {
        return ConnectServiceRefillResponse(
            title = from?.title ?: "",
            serviceName = from?.serviceName ?: "",
            amount = from?.amount ?: "",
            card = from?.card?.run(cardApiModelMapper::map) ?: Card(),
        )
    }
}
