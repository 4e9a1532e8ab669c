/*
 * Maps the service refill API model into the domain ServiceRefill, handing cards and buttons to
 * the injected mappers. map builds the top level, calls mapService (which calls getCards) and
 * calls mapBottomSheet. A null input yields null, while a missing service or next payment is
 * filled with empty strings rather than left null.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.service

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.data.mapper.CardApiModelMapper
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill

internal class ServiceRefillApiModelMapper(
    private val cardApiModelMapper: CardApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<ServiceRefillApiModel, ServiceRefill?>() {

    override fun map(from: ServiceRefillApiModel?): ServiceRefill? {
        return from?.let { model ->
            ServiceRefill(
                isAutopayEnabled = from.isAutopayEnabled ?: false,
                title = from.title ?: "",
                msisdn = from.msisdn ?: "",
                balance = from.balance ?: "",
                service = mapService(model),
                buttons = from.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList(),
                bottomSheet = mapBottomSheet(from.bottomSheet)
            )
        }
    }

    /**
     * Always returns a Service: when the API service is absent, every text field is empty, the
     * next payment has an empty title and date, and the card list is empty.
     */
    private fun mapService(model: ServiceRefillApiModel): ServiceRefill.Service {
        return model.service?.let { service ->
            ServiceRefill.Service(
                refillId = service.refillId ?: "",
                name = service.name ?: "",
                amount = service.amount ?: "",
                nextPayment = service.nextPayment?.let {
                    ServiceRefill.NextPayment(
                        title = it.title ?: "",
                        date = it.date ?: "",
                    )
                } ?: ServiceRefill.NextPayment(
                    title = String.empty,
                    date = String.empty,
                ),
                cards = getCards(model)
            )
        } ?: ServiceRefill.Service(
            refillId = String.empty,
            name = String.empty,
            amount = String.empty,
            nextPayment = ServiceRefill.NextPayment(
                title = String.empty,
                date = String.empty,
            ),
            cards = emptyList()
        )
    }

    /**
     * The card source depends on the top-level autopay flag: true uses the single service card,
     * and false or null uses the cards list. Null entries are dropped, so with autopay on and no
     * card, listOf(null) ends as an empty list.
     */
    private fun getCards(model: ServiceRefillApiModel): List<Card> {
        return if (model.isAutopayEnabled == true) {
            listOf(model.service?.card)
        } else {
            model.service?.cards
        }?.mapNotNull { card -> card?.run { cardApiModelMapper.map(this) } } ?: emptyList()
    }

    /**
     * Unlike the service, a missing bottom sheet stays null, and buttons for which the button
     * mapper returns null are dropped.
     */
    private fun mapBottomSheet(
        bottomSheet: ServiceRefillApiModel.BottomSheetApiModel?,
    ): ServiceRefill.BottomSheet? {
        return bottomSheet?.let { model ->
            ServiceRefill.BottomSheet(
                title = model.title ?: "",
                subtitle = model.subtitle ?: "",
                buttons = model.buttons?.mapNotNull { button -> buttonApiModelMapper.map(button) }
                    ?: emptyList(),
            )
        }
    }
}
