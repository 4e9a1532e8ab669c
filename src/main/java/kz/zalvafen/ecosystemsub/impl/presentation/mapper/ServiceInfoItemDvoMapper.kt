/*
 * Converts the items of a service info section into display items in their original order. Image,
 * title, description and icon are copied, and each item's own button list is mapped through the
 * shared ButtonDvoMapper.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.ServiceInfo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoItemDvo

internal class ServiceInfoItemDvoMapper(
    private val buttonDvoMapper: ButtonDvoMapper
) : Mapper<ImmutableList<ServiceInfo.Section.Item>, ImmutableList<ServiceInfoItemDvo>>() {
    override fun map(from: ImmutableList<ServiceInfo.Section.Item>): ImmutableList<ServiceInfoItemDvo> {
        return immutableListOf(
            from.map { item ->
                ServiceInfoItemDvo(
                    imgUrl = item.imgUrl,
                    title = item.title,
                    description = item.description,
                    iconUrl = item.iconUrl,
                    buttons = buttonDvoMapper.map(immutableListOf(item.buttons))
                )
            }
        )
    }
}
