/*
 * Holds the immutable screen state for creating an auto-refill by tariff: loading state,
 * card-picker title, tariff list, phone details and flags for the button, multiple users and the
 * tooltip.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

/**
 * By default the state shows content with the loader visible, a disabled button, empty texts, no
 * tariffs, no phone description and no tooltip.
 */
@Immutable
data class RefillByTariffUiState(
    val lceState: LCEState = LCEState.Content,
    val isLoaderVisible: Boolean = true,
    val pickCardsTitle: ResourceText = ResourceText.String(String.empty),
    val tariffItems: ImmutableList<TariffUi.TariffItem> = immutableListOf(),
    val isBtnEnabled: Boolean = false,
    val phone: String = String.empty,
    val phoneDescription: ResourceText? = null,
    val hasMultiUsers: Boolean = false,
    val shouldShowTooltip: Boolean = false,
)
