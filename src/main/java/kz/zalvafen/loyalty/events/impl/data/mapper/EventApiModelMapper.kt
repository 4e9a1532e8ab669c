/*
 * Converts nullable event API models into domain events, replacing each missing string or list
 * with an empty one.
 */
package kz.zalvafen.loyalty.events.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.impl.data.model.EventApiModel

private const val MAX_ICONS_LENGTH = 3

class EventApiModelMapper : Mapper<List<EventApiModel?>?, List<Event>>() {
    /**
     * A null list gives an empty list, and null entries still yield all-empty Events. Icons are
     * blanked before capping, so [null, a, b, c] keeps "", a, b.
     */
    override fun map(from: List<EventApiModel?>?): List<Event> = from?.map { model ->
        Event(
            eventCode = model?.eventCode.orEmpty(),
            title = model?.title.orEmpty(),
            iconUrl = model?.iconUrl.orEmpty(),
            subTitle = model?.subTitle.orEmpty(),
            visibility = model?.visibility?.map { it.orEmpty() }.orEmpty(),
            icons = model?.icons?.map { it.orEmpty() }.orEmpty().take(MAX_ICONS_LENGTH)
        )
    }.orEmpty()
}
