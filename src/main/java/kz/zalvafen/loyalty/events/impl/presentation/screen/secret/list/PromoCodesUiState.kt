/*
 * Holds the list screen's state. It starts as Loading with no events, and the view model replaces
 * it through copy as loading succeeds or fails.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

public data class PromoCodesUiState(
  val lceState: LCEState = LCEState.Loading,
  val items: ImmutableList<Event> = immutableListOf(),
)
