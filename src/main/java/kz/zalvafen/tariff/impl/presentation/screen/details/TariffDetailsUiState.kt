/*
 * Details screen state; tariffDetails defaults to null and the view model seeds it from the
 * launcher.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import androidx.compose.runtime.Immutable
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

@Immutable
internal data class TariffDetailsUiState(
    val tariffDetails: TariffDetailsDvo? = null,
)
