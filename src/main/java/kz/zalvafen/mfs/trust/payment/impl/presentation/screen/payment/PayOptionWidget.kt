/*
 * Formats the option's amount with thousands separators into the localized amount text. The test
 * tag carries the raw amount, so each option can be found in tests.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.impl.R

/**
 * One pay option as a chip with its amount ("2 000 ₸"); a tap selects this option.
 */
@Composable
internal fun PayOptionWidget(
    dvo: TrustPaymentDvo.PayOptionDvo,
    isSelected: Boolean,
    onAction: (TrustPaymentAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keyed on onAction and dvo keeps the same callback across recompositions and
    // rebuilds it only when either one changes.
    ChipWidget(
        modifier = modifier.testTagAsId("TrustPaymentScreenPayOptionWidget_${dvo.amount}"),
        name = stringResource(R.string.mfs_amount_text, dvo.amount.toThousandsSeparatedString()),
        selected = isSelected,
        onClick = remember(onAction, dvo) { PayOptionSelectedCallback(onAction, dvo) },
    )
}
