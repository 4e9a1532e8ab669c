/*
 * Converts a nullable icon response into an Icon. The source iconName goes into name, and either
 * field becomes empty when missing.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.offer.IconApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Icon

internal class IconApiModelMapper : Mapper<IconApiModel?, Icon?>() {
    override fun map(from: IconApiModel?): Icon? {
        return from?.run {
            Icon(
                url = url.orEmpty(),
                name = iconName.orEmpty()
            )
        }
    }
}
