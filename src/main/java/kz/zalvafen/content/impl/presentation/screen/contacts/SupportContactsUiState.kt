/*
 * Immutable snapshot the contacts screen renders: support contacts in display order, empty by
 * default, as the preview uses.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts

import kz.zalvafen.content.api.presentation.model.SupportContactNumberDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class SupportContactsUiState(
    val supportContacts: ImmutableList<SupportContactNumberDvo> = immutableListOf()
)
