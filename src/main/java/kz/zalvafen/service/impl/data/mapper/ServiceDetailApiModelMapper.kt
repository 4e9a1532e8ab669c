/*
 * Turns a nullable service-detail API response into a list of domain ServiceDetail objects. Every
 * missing string becomes an empty string, every missing list becomes an empty list, and null
 * entries inside lists are dropped. map walks each item and hands nested parts to the private
 * helpers below. Buttons, both on an item and inside bottom sheets, go to the injected
 * ServiceButtonApiModelMapper. Optional nested objects stay null when absent, except status info,
 * which is always built.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceDetailApiModel
import kz.zalvafen.service.impl.domain.model.ServiceDetail
import kz.zalvafen.service.impl.domain.model.ServiceStatus

/**
 * Holds no state of its own beyond the button mapper, so one instance can map any number of
 * responses.
 */
internal class ServiceDetailApiModelMapper(
    private val serviceButtonApiModelMapper: ServiceButtonApiModelMapper,
) : Mapper<ServiceDetailApiModel, List<ServiceDetail>>() {

    /**
     * A null response or a null items list gives an empty list rather than null.
     */
    override fun map(from: ServiceDetailApiModel?): List<ServiceDetail> {
        // mapNotNull keeps order and skips null items, so items [a, null, b] yields two details,
        // for a then b.
        return from?.items?.mapNotNull { item ->
            item?.let {
                // Alert, servicePrice, scrollInfo, condition and bottomSheet are null when the API
                // omits them. Resources, buttons, bottomSheets and widgets fall back to empty
                // lists with null entries removed.
                ServiceDetail(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    bannerIconUrl = it.bannerIconUrl.orEmpty(),
                    socialNetworkIconUrl = it.socialNetworkIconUrl.orEmpty(),
                    alert = it.alert?.let(::mapAlert),
                    statusInfo = mapStatusInfo(it.statusInfo),
                    servicePrice = it.servicePrice?.let(::mapServicePrice),
                    scrollInfo = it.scrollInfo?.let(::mapScrollInfo),
                    resources = it.resources?.mapNotNull { resource -> resource?.let(::mapResource) }.orEmpty(),
                    condition = it.condition?.let(::mapCondition),
                    buttons = it.buttons?.mapNotNull { button ->
                        button?.let(serviceButtonApiModelMapper::map)
                    }.orEmpty(),
                    bottomSheet = it.bottomSheet?.let(::mapBottomSheet),
                    bottomSheets = it.bottomSheets?.mapNotNull { sheet -> sheet?.let(::mapBottomSheet) }.orEmpty(),
                    widgets = it.widgets?.mapNotNull { widget -> widget?.let(::mapWidget) }.orEmpty(),
                )
            }
        }.orEmpty()
    }

    private fun mapAlert(from: ServiceDetailApiModel.Alert) = ServiceDetail.Alert(
        title = from.title.orEmpty(),
        type = from.type.orEmpty(),
    )

    /**
     * Unlike the other helpers this one takes a nullable source, so statusInfo is never null. A
     * missing block gives empty text and whatever getStatusOrDefault returns for an empty string.
     */
    private fun mapStatusInfo(from: ServiceDetailApiModel.StatusInfo?) = ServiceDetail.StatusInfo(
        text = from?.text.orEmpty(),
        status = ServiceStatus.getStatusOrDefault(from?.status.orEmpty()),
    )

    private fun mapServicePrice(from: ServiceDetailApiModel.ServicePrice) = ServiceDetail.ServicePrice(
        icon = from.icon.orEmpty(),
        price = from.price.orEmpty(),
        description = from.description.orEmpty(),
    )

    private fun mapScrollInfo(from: ServiceDetailApiModel.ScrollInfo) = ServiceDetail.ScrollInfo(
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
    )

    private fun mapResource(from: ServiceDetailApiModel.Resource) = ServiceDetail.Resource(
        icon = from.icon.orEmpty(),
        text = from.text.orEmpty(),
    )

    private fun mapCondition(from: ServiceDetailApiModel.Condition) = ServiceDetail.Condition(
        title = from.title.orEmpty(),
        url = from.url.orEmpty(),
    )

    /**
     * Serves both the single bottomSheet field and each entry of the bottomSheets list. Its
     * buttons go through the same button mapper as item-level buttons.
     */
    private fun mapBottomSheet(from: ServiceDetailApiModel.BottomSheet) = ServiceDetail.BottomSheet(
        type = from.type.orEmpty(),
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
        buttons = from.buttons?.mapNotNull { button -> button?.let(serviceButtonApiModelMapper::map) }.orEmpty(),
    )

    /**
     * Null entries are dropped at every level: widgets, blocks and each block's data entries.
     */
    private fun mapWidget(from: ServiceDetailApiModel.Widget) = ServiceDetail.Widget(
        type = from.type.orEmpty(),
        title = from.title.orEmpty(),
        blocks = from.blocks?.mapNotNull { block ->
            block?.let {
                // Every string field of a block, including action, link and imgUrl, is passed
                // through as-is or blanked, without validation.
                ServiceDetail.Widget.Block(
                    type = it.type.orEmpty(),
                    title = it.title.orEmpty(),
                    action = it.action.orEmpty(),
                    icon = it.icon.orEmpty(),
                    link = it.link.orEmpty(),
                    imgUrl = it.imgUrl.orEmpty(),
                    data = it.data?.mapNotNull { data ->
                        data?.let { entry ->
                            ServiceDetail.Widget.Data(
                                id = entry.id.orEmpty(),
                                code = entry.code.orEmpty(),
                                value = entry.value.orEmpty(),
                            )
                        }
                    }.orEmpty(),
                )
            }
        }.orEmpty(),
    )
}
