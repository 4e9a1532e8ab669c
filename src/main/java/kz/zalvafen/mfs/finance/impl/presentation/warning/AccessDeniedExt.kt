/*
 * Maps a domain AccessDenied onto a WarningLauncher, copying its title and text directly.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDenied

internal fun AccessDenied.toWarningLauncher(): WarningLauncher {
    return WarningLauncher(
        title = title,
        text = text,
        button = button?.let { btn ->
            ButtonDvo(
                title = btn.title,
                action = btn.action,
                type = btn.type,
                actionType = btn.actionType
            )
        }
    )
}
