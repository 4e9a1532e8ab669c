/*
 * Holds what the agreements screen renders: icon, texts, the action to emit, whether cancel shows,
 * and whether loading, content or an error is displayed.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class AgreementsUiState(
    val iconUrl: String = String.empty,
    val title: String = String.empty,
    val text: String = String.empty,
    val buttonText: String = String.empty,
    val action: String = String.empty,
    val isCancelButtonVisible: Boolean = false,
    val lceState: LCEState = LCEState.Content,
)
