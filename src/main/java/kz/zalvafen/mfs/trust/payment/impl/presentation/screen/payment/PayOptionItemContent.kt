/*
 * Draws one pay-option chip in a lazy list for a given index. The chip's label is the option's
 * amount with thousands separators, put into a string resource. The chip counts as selected when
 * the option equals uiState.selectedPayOption. A click sends OnPayOptionSelected through onAction.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.impl.R

internal class PayOptionItemContent(
    private val items: List<TrustPaymentDvo.PayOptionDvo>,
    private val uiState: TrustPaymentUiState,
    private val onAction: (TrustPaymentAction) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so indices must come from this same list.
        val payOption = items[index]

        ChipWidget(
            modifier = Modifier.testTagAsId("TrustPaymentScreenChipWidget_$index"),
            name = stringResource(
                R.string.mfs_amount_text,
                payOption.amount.toThousandsSeparatedString()
            ),
            selected = payOption == uiState.selectedPayOption,
            onClick = remember(onAction, payOption) {
                PayOptionSelectedCallback(onAction, payOption)
            },
        )
    }
}
