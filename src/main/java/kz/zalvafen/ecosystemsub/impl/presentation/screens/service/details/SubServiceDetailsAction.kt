/*
 * Lists the inputs the details screen can report: a request to close it, or a tap that carries the
 * pressed ButtonDvo.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal sealed interface SubServiceDetailsAction {
    data object OnCloseScreen : SubServiceDetailsAction
    data class OnButtonClicked(val button: ButtonDvo) : SubServiceDetailsAction
}
