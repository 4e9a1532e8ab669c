/*
 * Converts a ServiceDetail domain model into its display object field by field. Optional sections
 * go through private per-section mappers only when present and stay null otherwise. List sections
 * are mapped element by element and wrapped in ImmutableList. Main buttons are delegated to the
 * injected ServiceButtonDvoMapper, and bottom sheets use the same positional primary and secondary
 * button rule as ActiveServiceDvoMapper.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo
import kz.zalvafen.service.impl.domain.model.ServiceButton
import kz.zalvafen.service.impl.domain.model.ServiceDetail
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo

/**
 * ServiceButtonDvoMapper handles only the main action buttons; bottom sheet buttons are built
 * locally by mapButton instead.
 */
internal class ServiceDetailDvoMapper(
    private val serviceButtonDvoMapper: ServiceButtonDvoMapper
) : Mapper<ServiceDetail, ServiceDetailDvo>() {

    /**
     * statusInfo is required and always mapped, while alert, servicePrice, scrollInfo, condition
     * and bottomSheet may be null. bottomSheets is mapped as a plain list, unlike the other lists,
     * which are wrapped in ImmutableList.
     */
    override fun map(from: ServiceDetail): ServiceDetailDvo = ServiceDetailDvo(
        id = from.id,
        title = from.title,
        description = from.description,
        bannerIconUrl = from.bannerIconUrl,
        socialNetworkIconUrl = from.socialNetworkIconUrl,
        alert = from.alert?.let(::mapAlert),
        statusInfo = mapStatusInfo(from = from.statusInfo),
        servicePrice = from.servicePrice?.let(::mapServicePrice),
        scrollInfo = from.scrollInfo?.let(::mapScrollInfo),
        resources = ImmutableList(from.resources.map(::mapResource)),
        condition = from.condition?.let(::mapCondition),
        buttons = ImmutableList(from.buttons.map(serviceButtonDvoMapper::map)),
        bottomSheetDvo = from.bottomSheet?.let(::mapBottomSheet),
        bottomSheetDvoList = from.bottomSheets.map(::mapBottomSheet),
        widgets = ImmutableList(from.widgets.map(::mapWidget)),
    )

    /**
     * Widgets are mapped in nested steps: each widget maps its blocks, and each block maps its
     * data entries.
     */
    private fun mapWidget(from: ServiceDetail.Widget): ServiceDetailDvo.Widget = ServiceDetailDvo.Widget(
        type = from.type,
        title = from.title,
        blocks = ImmutableList(from.blocks.map(::mapWidgetBlock)),
    )

    /**
     * The domain imgUrl field becomes imageUrl here; the other fields keep their names.
     */
    private fun mapWidgetBlock(from: ServiceDetail.Widget.Block): ServiceDetailDvo.Widget.Block = ServiceDetailDvo.Widget.Block(
        type = from.type,
        title = from.title,
        action = from.action,
        link = from.link,
        icon = from.icon,
        imageUrl = from.imgUrl,
        data = ImmutableList(from.data.map(::mapWidgetBlockData)),
    )

    private fun mapWidgetBlockData(from: ServiceDetail.Widget.Data): ServiceDetailDvo.Widget.Data = ServiceDetailDvo.Widget.Data(
        id = from.id,
        code = from.code,
        value = from.value,
    )

    /**
     * Alert type matching ignores case, so "warning", "WARNING" and any string that names no
     * AlertType entry all resolve to Warning.
     */
    private fun mapAlert(from: ServiceDetail.Alert): ServiceDetailDvo.Alert = ServiceDetailDvo.Alert(
        title = from.title,
        type = AlertType.entries.find { type ->
            type.name.equals(other = from.type, ignoreCase = true)
        } ?: AlertType.Warning,
    )

    private fun mapStatusInfo(from: ServiceDetail.StatusInfo): ServiceDetailDvo.StatusInfo =
        ServiceDetailDvo.StatusInfo(
            text = from.text,
            status = from.status,
        )

    private fun mapServicePrice(from: ServiceDetail.ServicePrice): ServiceDetailDvo.ServicePrice =
        ServiceDetailDvo.ServicePrice(
            icon = from.icon,
            price = from.price,
            description = from.description,
        )

    private fun mapScrollInfo(from: ServiceDetail.ScrollInfo): ServiceDetailDvo.ScrollInfo =
        ServiceDetailDvo.ScrollInfo(
            title = from.title,
            subtitle = from.subtitle,
        )

    private fun mapResource(from: ServiceDetail.Resource): ServiceDetailDvo.Resource =
        ServiceDetailDvo.Resource(
            icon = from.icon,
            text = from.text,
        )

    private fun mapCondition(from: ServiceDetail.Condition): ServiceDetailDvo.Condition =
        ServiceDetailDvo.Condition(
            title = from.title,
            url = from.url,
        )

    /**
     * Unlike ActiveServiceDvoMapper, this reads the operation type from the sheet's own type field
     * rather than from the primary button's action.
     */
    private fun mapBottomSheet(from: ServiceDetail.BottomSheet): ServiceOperationBottomSheetDvo =
        ServiceOperationBottomSheetDvo(
            type = ServiceOperationType.getTypeOrDefault(type = from.type),
            title = from.title,
            subtitle = from.subtitle,
            primaryButton = mapButton(from.buttons, PRIMARY_BUTTON_INDEX),
            secondaryButton = mapButton(from.buttons, SECONDARY_BUTTON_INDEX),
        )

    /**
     * Button 0 is primary and button 1 is secondary; a missing position yields null, and any extra
     * buttons are dropped.
     */
    private fun mapButton(
        from: List<ServiceButton>,
        index: Int,
    ): ServiceOperationBottomSheetDvo.Button? {
        return from.getOrNull(index)?.let { button ->
            ServiceOperationBottomSheetDvo.Button(
                title = button.title,
                action = button.action,
            )
        }
    }
}

/**
 * These indices are private to this file, so the identically named constants in
 * ActiveServiceDvoMapper do not clash.
 */
private const val PRIMARY_BUTTON_INDEX = 0
private const val SECONDARY_BUTTON_INDEX = 1
