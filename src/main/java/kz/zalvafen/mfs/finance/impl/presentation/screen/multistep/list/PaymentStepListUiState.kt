/*
 * Holds everything the list-step screen draws. It starts as Loading, with empty text and empty
 * lists, until data is filled in.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage

/**
 * Banners and options use the domain PaymentStepPage and PaymentStepItem types directly, without
 * separate UI models.
 */
internal data class PaymentStepListUiState(
    val lceState: LCEState = LCEState.Loading,
    val toolbarTitle: String = String.empty,
    val warningBanners: ImmutableList<PaymentStepPage.Banner> = immutableListOf(),
    val title: String = String.empty,
    val options: ImmutableList<PaymentStepItem.ListSelect.Option> = immutableListOf(),
)
