/*
 * Holds the status screen's render state, starting as loading with no screen content and back
 * press allowed.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo

internal data class EsignStatusUiState(
    val lceState: LCEState = LCEState.Loading,
    val screen: ScreenDvo? = null,
    val isBackPressEnabled: Boolean = true
) {

    /**
     * Picks the first button whose type is Primary, or null when there is no screen, no button
     * list or no primary button; as a body property it is recomputed by copy().
     */
    val primaryButton: ButtonDvo.MainButton? = screen?.buttons?.firstOrNull {
        it.type == MainButtonType.Primary
    }
}
