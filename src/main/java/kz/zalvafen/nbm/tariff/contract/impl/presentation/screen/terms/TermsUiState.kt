/*
 * Holds what the terms screen shows: load status, contract content blocks, buttons, operator type
 * and tips. The defaults describe the first loading state, which TermsViewModel replaces through
 * copy.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ContractInfo.Content
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Tip

/**
 * tips starts as null, not as an empty list, until the first successful load.
 */
data class TermsUiState(
    val lceState: LCEState = LCEState.Loading,
    val contents: ImmutableList<Content> = immutableListOf(),
    val buttons: ImmutableList<Button> = immutableListOf(),
    val operatorType: OperatorType? = null,
    val tips: ImmutableList<Tip>? = null
)
