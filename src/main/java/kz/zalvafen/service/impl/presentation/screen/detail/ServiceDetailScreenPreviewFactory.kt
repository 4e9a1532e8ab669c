/*
 * Builds a fixed sample ServiceDetailDvo for the detail screen previews: a connected service with
 * a warning alert, a free price, a condition link and one Primary main button. Ids, fee, icon and
 * URLs are empty strings. Resources, widgets and connectedTo are empty, and tag, scrollInfo and
 * urlAction are null.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.service.impl.domain.model.ServiceStatus
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo

internal object ServiceDetailScreenPreviewFactory {
    /**
     * Builds a new object on each call. Nothing depends on input, so every call yields equal
     * content.
     */
    fun getServiceDetailDvo(): ServiceDetailDvo {
        return ServiceDetailDvo(
            id = String.empty,
            name = "Интернет",
            desc = "Описание",
            fee = String.empty,
            iconUrl = String.empty,
            alert = ServiceDetailDvo.Alert(
                desc = "Текст",
                type = AlertType.Warning
            ),
            statusInfo = ServiceDetailDvo.StatusInfo(
                desc = "Подключено",
                status = ServiceStatus.CONNECTED,
            ),
            price = ServiceDetailDvo.ServicePrice(
                price = String.empty,
                desc = "Бесплатно",
                unit = "На любой срок",
            ),
            tag = null,
            resources = ImmutableList<ServiceDetailDvo.Resource>(),
            condition = ServiceDetailDvo.Condition(
                desc = "Подробнее",
                url = String.empty
            ),
            buttons = ImmutableList(
                ButtonDvo.MainButton(
                    "Подключить",
                    "action",
                    MainButtonType.Primary,
                    true,
                    Button.ActionType.NATIVE,
                    null
                )
            ),
            scrollInfo = null,
            connectedTo = listOf(),
            widgets = ImmutableList<ServiceDetailDvo.Widget>(),
            urlAction = null
        )
    }
}
