/*
 * Holds the screen's progress flag and its optional description text.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class AddPhoneNumberSetNameUiState(
    val isProgressVisible: Boolean = false,
    val info: ResourceText? = null
)
