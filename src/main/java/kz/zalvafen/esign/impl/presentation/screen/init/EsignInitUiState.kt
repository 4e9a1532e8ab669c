/*
 * Holds the render state of the start screen and derives its primary button.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo

internal data class EsignInitUiState(
    val lceState: LCEState = LCEState.Loading,
    val screen: ScreenDvo? = null
) {
    /**
     * Computed once at construction; it is null when screen or its buttons are null or no button
     * is Primary, and otherwise it is the first Primary button.
     */
    val primaryButton: ButtonDvo.MainButton? = screen?.buttons?.find { it.type == MainButtonType.Primary }
}
