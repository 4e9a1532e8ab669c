/*
 * One-off effects of the car models screen, typed as DebounceEffect: close it, or open ordering
 * with a CarOrderLauncher.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderLauncher

sealed interface CarModelsEffect : DebounceEffect {

    object CloseScreen : CarModelsEffect

    class OpenCarOrderScreen(val launcher: CarOrderLauncher) : CarModelsEffect
}
