/*
 * Converts a domain Icon into an IconDvo by copying its url and name field for field, without any
 * transformation.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.IconDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Icon

class IconDvoMapper : Mapper<Icon, IconDvo>() {

    override fun map(from: Icon): IconDvo {
        return IconDvo(
            url = from.url,
            name = from.name
        )
    }
}
