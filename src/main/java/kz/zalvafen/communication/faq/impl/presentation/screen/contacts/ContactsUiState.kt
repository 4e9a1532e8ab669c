/*
 * Immutable screen state pairing a load status with the contacts shown; the defaults mean loading
 * with an empty list.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import kz.zalvafen.communication.faq.impl.presentation.model.ContactDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class ContactsUiState(
    val lceState: LCEState = LCEState.Loading,
    val contacts: ImmutableList<ContactDvo> = immutableListOf(),
)
