/*
 * Holds everything the top-up screen draws. The defaults give empty texts, no wrappers and no main
 * button until the view model supplies values.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.model.wrapper.WrapperDvo

internal data class ReplenishBalanceUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val wrappers: ImmutableList<WrapperDvo> = ImmutableList(),
    val button: ButtonDvo.MainButton? = null
)
