/*
 * Maps service error parameters to the operation error model, copying title, subtitle and url as
 * they are. Buttons come from the buttons list if it has any entries. Otherwise they come from the
 * single button title and action fields.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.service.impl.domain.model.ServiceResponseErrorParams
import kz.zalvafen.service.impl.presentation.model.ServiceOperationErrorDvo

class ServiceOperationErrorDvoMapper : Mapper<ServiceResponseErrorParams, ServiceOperationErrorDvo>() {

    override fun map(from: ServiceResponseErrorParams) = ServiceOperationErrorDvo(
        title = from.title,
        subtitle = from.subtitle,
        url = from.url,
        buttons = from.buttons.map {
            // Every mapped button is enabled, uses the NATIVE action type and has no code. Its
            // type matches a MainButtonType entry name ignoring case, and falls back to Primary,
            // so an unknown type string never fails.
            ButtonDvo.MainButton(
                title = it.title,
                action = it.action,
                type = MainButtonType.entries.firstOrNull { entry ->
                    entry.name.equals(it.type, ignoreCase = true)
                } ?: MainButtonType.Primary,
                enabled = true,
                actionType = Button.ActionType.NATIVE,
                code = null,
            )
        }.ifEmpty {
            // This runs only when the buttons list is empty, so the single button field is ignored
            // whenever the list has entries. A non-empty single title yields one Primary button
            // carrying from.action.
            if (from.button.isNotEmpty()) {
                listOf(
                    ButtonDvo.MainButton(
                        title = from.button,
                        action = from.action,
                        type = MainButtonType.Primary,
                        enabled = true,
                        actionType = Button.ActionType.NATIVE,
                        code = null,
                    ),
                )
            } else {
                // If the list is empty and the single title is empty too, the error has no
                // buttons.
                listOf()
            }
        }
    )
}
