/*
 * Holds everything the car credit main screen draws: the load status, header image link, title,
 * brand list, steps, and two visibility flags that the toolbar colors below are derived from.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage

data class CarMainUiState(
    val lceState: LCEState = LCEState.Loading,
    val imageLink: String = String.empty,
    val title: String = String.empty,
    val brands: ImmutableList<MainPage.Brand> = immutableListOf(),
    val stepsTitle: String = String.empty,
    val steps: ImmutableList<String> = immutableListOf(),
    val isImageVisible: Boolean = true,
    val isToolbarVisible: Boolean = false
) {
    /**
     * The toolbar is see-through while the header image sits behind it, and turns solid white once
     * the image has been hidden.
     */
    val toolbarColor: Color
        get() = if (isImageVisible) Color.Transparent else Color.White

    val toolbarContentColor: Color
        @Composable get() = if (isImageVisible) LocalAppThemeV3.color.iconBaseConstant
                            else LocalAppThemeV3.color.iconBaseDefault
}
