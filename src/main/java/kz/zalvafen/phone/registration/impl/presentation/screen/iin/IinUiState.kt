/*
 * Holds the IIN screen's immutable state (text, error, button, mask, placeholder, LCE state),
 * which IinViewModel replaces with modified copies.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class IinUiState(
    val iin: String = String.getEmpty(),
    val error: ResourceText? = null,
    val isButtonEnabled: Boolean = false,
    val iinMask: String = String.getEmpty(),
    val showPlaceholder: Boolean = false,
    val lceState: LCEState = LCEState.Content
)
