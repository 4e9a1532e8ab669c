/*
 * Holds what the terms and conditions screen renders: a heading and its list of items.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO

/**
 * The defaults, an empty title and an empty list, let the state be built without arguments.
 */
data class TermsAndConditionsUiState(
    val title: String = String.empty,
    val items: ImmutableList<TermsAndConditionsItemDVO> = immutableListOf()
)
