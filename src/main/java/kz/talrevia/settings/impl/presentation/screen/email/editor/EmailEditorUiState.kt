/*
 * Immutable screen state for the email editor, with defaults that describe the first frame:
 * Loading, empty text, no error, no buttons, dialog hidden.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class EmailEditorUiState(
  val lceState: LCEState = LCEState.Loading,
  val errorText: String? = null,
  val isInputErrorStateVisible: Boolean = false,
  val description: String = String.empty,
  val placeholderText: String? = null,
  val value: String = String.empty,
  val buttons: ImmutableList<*> = immutableListOf<Nothing>(),
  val isBlockingProgressDialogVisible: Boolean = false,
)
