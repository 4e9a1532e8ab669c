/*
 * Holds an immutable snapshot of the blacklist screen: header texts, total count, domain list,
 * buttons, icon URL, refresh flag and load state. Updates are made by copying the data class.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomains
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class TumarBlacklistUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val totalCount: Int = 0,
    val domains: ImmutableList<TumarBlacklistDomains.Domains> = immutableListOf(),
    val buttons: ImmutableList<Button> = immutableListOf(),
    val iconUrl: String = String.empty,
    val refreshing: Boolean = false,
    val lceState: LCEState = LCEState.Content,
)
