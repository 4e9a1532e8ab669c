/*
 * Holds the email details screen state. It starts in Loading with empty texts, no buttons, no
 * bottom sheet and the blocking progress dialog hidden, and as a data class it is changed by
 * copying.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class EmailDetailsUiState(
    val lceState: LCEState = LCEState.Loading,
    val description: String = String.empty,
    val placeholderText: String = String.empty,
    val buttons: ImmutableList<ButtonDvo> = immutableListOf(),
    val bottomSheet: NotificationEmailContent.BottomSheet? = null,
    val isBlockingProgressDialogVisible: Boolean = false
)
