/*
 * Holds the FAQ categories screen state. A default instance has empty lists, an empty banner and
 * LCEState.Loading, so the screen shows loading until the view model replaces it.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import kz.zalvafen.communication.faq.impl.domain.model.Category
import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class FaqCategoriesUiState(
    val categories: ImmutableList<Category> = immutableListOf(),
    val contacts: ImmutableList<Contact> = immutableListOf(),
    val bannerImg:String = String.empty,
    val lceState: LCEState = LCEState.Loading,
)
