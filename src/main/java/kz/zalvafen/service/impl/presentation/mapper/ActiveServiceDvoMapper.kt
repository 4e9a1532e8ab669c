/*
 * Converts an ActiveService domain model into its display object, copying each item's fields and
 * turning an optional bottom sheet into a ServiceOperationBottomSheetDvo. Bottom sheet buttons are
 * picked by position, so the order of the domain button list decides which one becomes primary and
 * which secondary.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo
import kz.zalvafen.service.impl.domain.model.ActiveService
import kz.zalvafen.service.impl.domain.model.ServiceButton
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

internal class ActiveServiceDvoMapper : Mapper<ActiveService, ActiveServiceDvo>() {

    /**
     * Every item is marked enabled regardless of the domain data, and an item without a bottom
     * sheet gets a null bottomSheetDvo.
     */
    override fun map(from: ActiveService): ActiveServiceDvo = ActiveServiceDvo(
        title = from.title,
        items = ImmutableList(from.items.map { item ->
            ActiveServiceDvo.Item(
                id = item.id,
                title = item.title,
                subtitle = item.subtitle,
                connected = item.connected,
                buttonType = item.buttonType,
                action = item.action,
                bottomSheetDvo = item.bottomSheet?.let(::mapBottomSheet),
                enabled = true,
            )
        })
    )

    /**
     * With an empty button list, the type comes from getTypeOrDefault of an empty string and both
     * buttons are null. With a single button, only the secondary button is null.
     */
    private fun mapBottomSheet(from: ActiveService.BottomSheet): ServiceOperationBottomSheetDvo =
        ServiceOperationBottomSheetDvo(
            // The operation type is taken from the primary button's action
            type = ServiceOperationType.getTypeOrDefault(
                type = from.buttons.getOrNull(PRIMARY_BUTTON_INDEX)?.action.orEmpty()
            ),
            title = from.title,
            subtitle = from.subtitle,
            primaryButton = mapButton(from.buttons, PRIMARY_BUTTON_INDEX),
            secondaryButton = mapButton(from.buttons, SECONDARY_BUTTON_INDEX),
        )

    /**
     * Returns null when the list has no element at index, so any buttons beyond the second are
     * ignored.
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

private const val PRIMARY_BUTTON_INDEX = 0
private const val SECONDARY_BUTTON_INDEX = 1
