/*
 * Converts the list of roaming details items from the API into domain RoamingDetailsItem values.
 * map walks each item. It hands buttons and the bottom sheet to injected mappers, and maps the
 * nested parts with private extension functions on the API types. Widgets are mapped level by
 * level, from widget to block to data. Nulls are handled at every level: null entries are dropped,
 * missing strings become empty, and absent optional sections stay null.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingBottomSheetApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingButtonApiModelMapper
import kz.zalvafen.roaming.impl.data.model.RoamingDetailsItemApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingServicePriceApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingServiceResourcesApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingServiceScrollInfoApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingServiceStatusInfoApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingConditionsApiModel
import kz.zalvafen.roaming.impl.domain.model.RoamingConditions
import kz.zalvafen.roaming.impl.domain.model.RoamingDetailsItem
import kz.zalvafen.roaming.impl.domain.model.RoamingServicePrice
import kz.zalvafen.roaming.impl.domain.model.RoamingServiceResources
import kz.zalvafen.roaming.impl.domain.model.RoamingServiceScrollInfo
import kz.zalvafen.roaming.impl.domain.model.RoamingServiceStatusInfo

class RoamingDetailsApiMapper(
    private val roamingButtonApiModelMapper: RoamingButtonApiModelMapper,
    private val roamingBottomSheetApiModelMapper: RoamingBottomSheetApiModelMapper,
) : Mapper<List<RoamingDetailsItemApiModel>, List<RoamingDetailsItem>>() {

    /**
     * A null list returns an empty list, not null, and mapNotNull skips null items.
     */
    override fun map(from: List<RoamingDetailsItemApiModel>?): List<RoamingDetailsItem> {
        return from?.mapNotNull {
            it?.run {
                RoamingDetailsItem(
                    id = id.orEmpty(),
                    title = title.orEmpty(),
                    subtitle = subtitle.orEmpty(),
                    bottomSheet = bottomSheet?.let(roamingBottomSheetApiModelMapper::map),
                    description = description.orEmpty(),
                    servicePrice = servicePrice?.mapServicePriceApiModel(),
                    serviceScrollInfo = serviceScrollInfo?.mapServiceScrollInfoApiModel(),
                    bannerUrl = bannerUrl.orEmpty(),
                    showConditions = showConditions?.mapConditionsApiModel(),
                    buttons = buttons?.mapNotNull { it?.let(roamingButtonApiModelMapper::map) }.orEmpty(),
                    statusInfo = statusInfo?.mapStatusInfoApiModel(),
                    resources = resources?.map {
                        // Null resource entries give null here and are removed by filterNotNull
                        // after orEmpty. For example, the list [a, null, b] maps to two resources.
                        it?.mapResourcesApiModelList()
                    }.orEmpty().filterNotNull(),
                    widgets = widgets?.mapNotNull { it?.mapWidgetApiModel() }.orEmpty(),
                )
            }
        }.orEmpty()
    }

    /**
     * Price, scroll info, conditions and status info copy their fields unchanged, so nulls stay
     * null. Resources, widgets, blocks and data turn null strings into empty ones instead.
     */
    private fun RoamingServicePriceApiModel.mapServicePriceApiModel(): RoamingServicePrice {
        return RoamingServicePrice(
            icon = icon,
            price = price,
            description = description
        )
    }

    private fun RoamingServiceScrollInfoApiModel.mapServiceScrollInfoApiModel(): RoamingServiceScrollInfo {
        return RoamingServiceScrollInfo(
            title = title,
            subtitle = subtitle
        )
    }

    private fun RoamingConditionsApiModel.mapConditionsApiModel(): RoamingConditions {
        return RoamingConditions(
            button = button,
            url = url
        )
    }

    private fun RoamingServiceStatusInfoApiModel.mapStatusInfoApiModel(): RoamingServiceStatusInfo {
        return RoamingServiceStatusInfo(
            status = status,
            text = text
        )
    }

    /**
     * Called only for non-null resource entries. Both fields become empty strings when they are
     * missing.
     */
    private fun RoamingServiceResourcesApiModel.mapResourcesApiModelList(): RoamingServiceResources {
        return RoamingServiceResources(
            icon = icon.orEmpty(),
            text = text.orEmpty(),
        )
    }

    /**
     * A missing widget type becomes an empty string. Null blocks are dropped, and a missing block
     * list becomes empty.
     */
    private fun RoamingDetailsItemApiModel.Widget.mapWidgetApiModel(): RoamingDetailsItem.Widget {
        return RoamingDetailsItem.Widget(
            type = type.orEmpty(),
            blocks = blocks?.mapNotNull { it?.mapBlock() }.orEmpty()
        )
    }

    /**
     * Each block keeps only its non-null data entries. Type, link, title and icon default to empty
     * strings.
     */
    private fun RoamingDetailsItemApiModel.Widget.Block.mapBlock(): RoamingDetailsItem.Widget.Block {
        return RoamingDetailsItem.Widget.Block(
            type = type.orEmpty(),
            link = link.orEmpty(),
            title = title.orEmpty(),
            data = data?.mapNotNull { it?.mapData() }.orEmpty(),
            icon = icon.orEmpty()
        )
    }

    /**
     * Code and value both default to empty, so a data entry with neither field still yields an
     * entry holding two empty strings.
     */
    private fun RoamingDetailsItemApiModel.Widget.Block.Data.mapData(): RoamingDetailsItem.Widget.Block.Data {
        return RoamingDetailsItem.Widget.Block.Data(
            code = code.orEmpty(),
            value = value.orEmpty(),
        )
    }
}
