/*
 * Turns a nullable footer API model into a NumberDetailsFooter whose title, subtitle, icon and url
 * are never null. A missing footer or field becomes an empty string, so callers cannot tell absent
 * from blank.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.NumberDetailsFooterApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsFooter

internal class NumberDetailsFooterApiModelMapper : Mapper<NumberDetailsFooterApiModel, NumberDetailsFooter>() {
    override fun map(from: NumberDetailsFooterApiModel?): NumberDetailsFooter = NumberDetailsFooter(
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        icon = from?.icon.orEmpty(),
        url = from?.url.orEmpty(),
    )
}
