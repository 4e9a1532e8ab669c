/*
 * Lists the effects that tell the host to close the sheet, either plainly or returning the chosen
 * justification.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mobile.number.impl.domain.model.Justification

sealed interface SelectJustificationBottomSheetEffect : DebounceEffect {
    object CloseCurrentScreen : SelectJustificationBottomSheetEffect
    class CloseWithResult(val result: Justification) : SelectJustificationBottomSheetEffect
}
