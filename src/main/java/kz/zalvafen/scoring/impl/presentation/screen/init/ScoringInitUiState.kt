/*
 * Immutable state of the IIN entry screen: LCE mode, policy text, entered IIN, error flag, and the
 * main button's text and enabled flag.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class ScoringInitUiState(
    val lceState: LCEState = LCEState.Content,
    val policy: ResourceText? = null,
    val iin: String = String.empty,
    val showIinError: Boolean = false,
    val buttonText: String = String.empty,
    val isButtonEnabled: Boolean = false
)
