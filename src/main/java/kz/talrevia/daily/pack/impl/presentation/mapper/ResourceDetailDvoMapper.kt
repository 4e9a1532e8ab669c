/*
 * Maps each resource detail one to one into a display object, copying its title, value and value
 * icon in input order; an empty input gives an empty list.
 */
package kz.talrevia.daily.pack.impl.presentation.mapper

import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceDetailsDvo
import kz.zalvafen.core.domain.formatter.Mapper

internal class ResourceDetailDvoMapper :
    Mapper<List<DailyPackInfo.ResourceBlock.Detail>, List<ResourceDetailsDvo>>() {

    override fun map(from: List<DailyPackInfo.ResourceBlock.Detail>): List<ResourceDetailsDvo> {
        return from.map {
            ResourceDetailsDvo(
                title = it.title,
                value = it.value,
                valueIcon = it.valueIcon
            )
        }
    }


}
