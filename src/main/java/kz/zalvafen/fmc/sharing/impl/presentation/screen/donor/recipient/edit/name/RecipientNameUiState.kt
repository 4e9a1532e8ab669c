/*
 * Immutable state for the screen that edits a recipient's name and phone. It starts in
 * LCEState.Loading with empty strings, null name and phone inputs, no buttons, and a main button
 * that is disabled and not loading. Because it is a data class, changes are made through copy,
 * which leaves unset fields at their current values.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNameInput

data class RecipientNameUiState(
    val headerTitle: String = String.empty,
    val recipientId: String = String.empty,
    val name: RecipientEditNameInput? = null,
    val phone: RecipientEditNameInput? = null,
    val buttons: ImmutableList<Button> = immutableListOf(),
    val isMainButtonLoading: Boolean = false,
    val isMainButtonEnabled: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
