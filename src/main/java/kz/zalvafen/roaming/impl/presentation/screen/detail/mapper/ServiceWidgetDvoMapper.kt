/*
 * Converts domain roaming widgets into immutable display objects for the detail screen, keeping
 * each widget's type as raw text and its blocks in their original order. Each block's type text is
 * resolved into a WidgetType through mapWidgetBlock.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.roaming.impl.domain.model.RoamingDetailsItem
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceWidgetDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.WidgetType

internal class ServiceWidgetDvoMapper : Mapper<List<RoamingDetailsItem.Widget>, ImmutableList<ServiceWidgetDvo>>() {

    override fun map(from: List<RoamingDetailsItem.Widget>): ImmutableList<ServiceWidgetDvo> = ImmutableList(
        from.map {
            ServiceWidgetDvo(
                type = it.type,
                blocks = ImmutableList(it.blocks.map(::mapWidgetBlock)),
            )
        }
    )

    private fun mapWidgetBlock(from: RoamingDetailsItem.Widget.Block): ServiceWidgetDvo.Block {
        return ServiceWidgetDvo.Block(
            type = WidgetType.getTypeByTextOrDefault(from.type),
            title = from.title,
            icon = from.icon,
        )
    }
}
