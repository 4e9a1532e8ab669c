/*
 * One-off events from the details view model; closing the screen is the only one.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import androidx.compose.runtime.Immutable

@Immutable
internal sealed interface TariffDetailsEffect {

    data object CloseCurrentScreen : TariffDetailsEffect
}
