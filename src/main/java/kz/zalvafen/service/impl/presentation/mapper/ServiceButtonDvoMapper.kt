/*
 * Maps a domain ServiceButton to a native, always enabled main button with no code, resolving its
 * style from the type string.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.service.impl.domain.model.ServiceButton

internal class ServiceButtonDvoMapper : Mapper<ServiceButton, ButtonDvo.MainButton>() {

    /**
     * The type string is compared with each MainButtonType name while ignoring case, so "primary"
     * finds Primary; a value that matches no entry name also yields Primary.
     */
    override fun map(from: ServiceButton): ButtonDvo.MainButton = ButtonDvo.MainButton(
        title = from.title,
        action = from.action,
        type = MainButtonType.entries.find { type ->
            type.name.equals(other = from.type, ignoreCase = true)
        } ?: MainButtonType.Primary,
        enabled = true,
        actionType = Button.ActionType.NATIVE,
        code = null,
    )
}
