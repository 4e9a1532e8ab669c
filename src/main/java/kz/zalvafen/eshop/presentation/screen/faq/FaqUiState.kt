/*
 * FAQ screen state whose defaults are an empty list in the Loading state, so the screen shows
 * loading before any data is set.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.content.api.domain.model.Faq

internal data class FaqUiState(
    val faqList: ImmutableList<Faq> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
)
