/*
 * Defines the one-off commands the view model emits for the fragment to carry out: open the car
 * models screen with a launcher, or close this screen.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsLauncher

sealed interface CarMainEffect : DebounceEffect {

    class OpenCarModelsScreen(val launcher: CarModelsLauncher) : CarMainEffect

    object CloseScreen : CarMainEffect
}
