package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

@DevicesPreview
@Composable
fun RefillByTariffEditScreenPreview() {
    // Sample state with a single tariff. The phone is raw digits, not passed through
    // toPhoneFormat. All other fields keep their defaults.
    val uiState = RefillByTariffEditUiState(
        tariffList = immutableListOf(
            TariffUi.TariffItem(
                id = "Тариф",
                name = "Выгодный",
                amount = "5590",
            ),
        ),
        phone = ResourceText.String("7001234567"),
    )
    RefillByTariffEditScreen(
        uiState = uiState,
        onAction = {},
    )
}
