/*
 * Compose preview that renders the tariff edit screen from fixed sample state: one tariff item and
 * an unformatted phone number.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.presentation.common.PreviewMFS
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

@PreviewMFS
@Composable
fun RefillByTariffEditScreenPreview() {
    // Any state fields not passed here keep their default values.
    val uiState = RefillByTariffEditUiState(
        tariffItems = immutableListOf(
            TariffUi.TariffItem(
                title = "Выгодный",
                subTitle = "Тариф",
                fee = "5590",
            ),
        ),
        phone = ResourceText.String("7001234567"),
    )
    // The no-op handler discards every action, so taps do nothing in the preview.
    RefillByTariffEditScreen(
        uiState = uiState,
        onAction = {},
    )
}
