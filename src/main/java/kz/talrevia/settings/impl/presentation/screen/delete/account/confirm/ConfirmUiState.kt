/*
 * Holds the comment text and the state passed to LCEStateWidget.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ConfirmUiState(
    val comment: String,
    val lceState: LCEState,
)
