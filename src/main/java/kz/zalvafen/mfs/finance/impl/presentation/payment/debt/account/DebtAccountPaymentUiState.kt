/*
 * Holds what the debt-account payment screen renders: a title, the input fields, and flags for the
 * continue button, content loading and an overlay loader.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField

/**
 * The defaults describe the first frame: an empty title, no fields, continue disabled and content
 * still loading.
 */
data class DebtAccountPaymentUiState(
    val toolbarTitle: ResourceText = ResourceText.String(String.empty),
    val fields: ImmutableList<MfsField.MfsInputField> = immutableListOf(),
    val isContinueBtnEnabled: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val isLoaderVisible: Boolean = false
)
