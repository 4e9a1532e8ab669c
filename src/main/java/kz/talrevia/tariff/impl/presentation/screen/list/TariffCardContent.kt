package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo

/** Renders an available tariff card row. */
class TariffCardContent(
    private val items: List<AvailableTariffCardDvo>,
    private val onAction: (TariffListAction) -> Unit,
) {
    @Composable
    @Suppress("UNUSED_PARAMETER") // scope is required by the (LazyItemScope, Int) content signature.
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Hands the card at index and onAction straight to TariffCardItem; an index outside items
        // throws.
        TariffCardItem(dvo = items[index], onAction = onAction)
    }
}
