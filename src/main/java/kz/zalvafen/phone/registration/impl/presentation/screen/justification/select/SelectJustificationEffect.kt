/*
 * One-shot commands the view model emits: close without a result, or close while handing back the
 * chosen justification option.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption

sealed interface SelectJustificationEffect {
    object CloseCurrentScreen : SelectJustificationEffect

    class CloseWithResult(
        val result: JustificationOption,
    ) : SelectJustificationEffect
}
