/*
 * Rename screen state: progress flag, info text and current name, all defaulting to off or empty.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class RenameManagedAccountUiState(
    val isProgressVisible: Boolean = false,
    val info: ResourceText? = null,
    val name: String? = null,
)
