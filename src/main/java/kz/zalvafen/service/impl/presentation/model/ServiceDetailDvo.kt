/*
 * Screen model for a service detail page: texts, icons, optional alert, price, scroll info and
 * condition, resources, widgets and main buttons. It also holds a default operation bottom sheet
 * plus typed alternatives, which are picked by action name.
 */
package kz.zalvafen.service.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo
import kz.zalvafen.service.impl.domain.model.ServiceStatus

private const val PRIMARY_BUTTON_INDEX = 0
private const val SECONDARY_BUTTON_INDEX = 1

data class ServiceDetailDvo(
    val id: String,
    val title: String,
    val description: String,
    val bannerIconUrl: String,
    val socialNetworkIconUrl: String,
    val alert: Alert?,
    val statusInfo: StatusInfo,
    val servicePrice: ServicePrice?,
    val scrollInfo: ScrollInfo?,
    val resources: ImmutableList<Resource>,
    val condition: Condition?,
    val buttons: ImmutableList<ButtonDvo.MainButton>,
    val bottomSheetDvo: ServiceOperationBottomSheetDvo?,
    val bottomSheetDvoList: List<ServiceOperationBottomSheetDvo>,
    val widgets: ImmutableList<Widget>
) {

    /**
     * The first button, or null when the list is empty. It is declared in the class body, so it is
     * left out of equals, hashCode and toString, but it is recomputed on copy.
     */
    val primaryButton: ButtonDvo.MainButton? = buttons.getOrNull(0)
    /**
     * The second button, or null when there are fewer than two buttons.
     */
    val secondaryButton: ButtonDvo.MainButton? = buttons.getOrNull(1)

    // Looks up the sheet whose type name matches the action, otherwise falls back to the default sheet
    fun getOperationBottomSheet(action: String): ServiceOperationBottomSheetDvo? {
        // The match ignores case, and the first match wins if several sheets share a type. When
        // the list is empty or nothing matches, the default sheet is returned, and that may itself
        // be null.
        return bottomSheetDvoList.firstOrNull { bottomSheet -> bottomSheet.type.name.equals(action, ignoreCase = true) }
            ?: bottomSheetDvo
    }

    data class Alert(
        val title: String,
        val type: AlertType
    )

    data class Resource(
        val icon: String,
        val text: String
    )

    data class Condition(
        val title: String,
        val url: String
    )

    data class ServicePrice(
        val icon: String,
        val price: String,
        val description: String
    )

    data class StatusInfo(
        val text: String,
        val status: ServiceStatus
    )

    data class ScrollInfo(
        val title: String,
        val subtitle: String
    )

    /**
     * Widget and block types are raw strings with no checking here. Each block can carry a link,
     * icon, image and a list of id/code/value data entries.
     */
    data class Widget(
        val type: String,
        val title: String,
        val blocks: ImmutableList<Block>
    ) {
        data class Block(
            val type: String,
            val title: String,
            val action: String,
            val link: String,
            val icon: String,
            val imageUrl: String,
            val data: ImmutableList<Data>
        )

        data class Data(
            val id: String,
            val code: String,
            val value: String
        )
    }
}
