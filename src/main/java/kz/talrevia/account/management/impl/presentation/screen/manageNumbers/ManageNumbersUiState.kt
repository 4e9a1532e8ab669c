/*
 * Screen state is just the entries to list, empty until the view model fills it.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class ManageNumbersUiState(
    val items: ImmutableList<ManageNumberDvo> = immutableListOf(),
)
