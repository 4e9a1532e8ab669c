/*
 * Turns a possibly null auto-refill services response into a domain AutoRefillServices. The
 * service, toggle and card sub-objects are always created, even when the response omits them. They
 * then hold empty strings and a disabled toggle, while buttons are mapped through
 * ButtonApiModelMapper.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillServicesApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices

class AutoRefillServicesApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AutoRefillServicesApiModel?, AutoRefillServices>() {

    override fun map(from: AutoRefillServicesApiModel?): AutoRefillServices {
        return AutoRefillServices(
            title = from?.title.orEmpty(),
            service = AutoRefillServices.Service(
                name = from?.service?.name.orEmpty(),
                amount = from?.service?.amount.orEmpty(),
                nextPayment = from?.service?.nextPayment.orEmpty()
            ),
            toggle = AutoRefillServices.Toggle(
                isEnabled = from?.toggle?.isEnabled ?: false,
                title = from?.toggle?.title.orEmpty(),
                subtitle = from?.toggle?.subtitle.orEmpty(),
                infoText = from?.toggle?.infoText.orEmpty()
            ),
            card = AutoRefillServices.Card(
                label = from?.card?.label.orEmpty(),
                id = from?.card?.id.orEmpty(),
                number = from?.card?.number.orEmpty()
            ),
            buttons = from?.buttons?.mapNotNull {
                // mapNotNull discards any null result from the mapper, so the list can be shorter
                // than the response's. A missing buttons list becomes an empty list.
                buttonApiModelMapper.map(it)
            }.orEmpty()
        )
    }
}
