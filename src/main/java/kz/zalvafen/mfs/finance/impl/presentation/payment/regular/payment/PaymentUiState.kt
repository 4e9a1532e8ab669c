/*
 * Holds the whole state of the regular payment form screen as one immutable value, updated by
 * copying. Every field has a default, so a new state starts loading with an empty title, no
 * fields, a disabled button and no identity.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.identification.api.domain.model.Identity
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

data class PaymentUiState(
    val toolbarTitle: String = String.empty,
    val fields: ImmutableList<MfsField.MfsInputField> = immutableListOf(),
    val feeTextField: MfsField.MfsTextField = MfsField.MfsTextField(
        code = "commissionField",
    ),
    val amountTextField: MfsField.MfsTextField = MfsField.MfsTextField(
        code = "amount_code",
    ),
    val isBtnEnabled: Boolean = false,
    val isLoaderVisible: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val paymentMethod: PaymentMethod = PaymentMethod(),
    val shouldShowTooltip: Boolean = false,
    val selectedAmountSuggestion: String? = null,
    val amountSuggestions: ImmutableList<String> = immutableListOf(),
    val trustPaymentBannerUrl: String = String.empty,
    val frequentAccounts: ImmutableList<String> = immutableListOf(),
    val identity: Identity? = null,
)
