/*
 * User inputs from the justification picker: dismissing the sheet, or choosing an option, which
 * the action carries.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption

sealed interface SelectJustificationAction {
    object OnCloseClicked : SelectJustificationAction

    class OnJustificationSelected(
        val justification: JustificationOption,
    ) : SelectJustificationAction
}
