/*
 * This ViewModel builds the screen state once from the launcher's characteristics and turns the
 * close action into a close effect. State, action dispatch and effects are all delegated to
 * DefaultScreenController.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

class ProductCharacteristicsViewModel(
    launcher: ProductCharacteristicsLauncher
) : ViewModel(),
    ScreenController<ProductCharacteristicsAction, ProductCharacteristicsUiState, ProductCharacteristicsEffect>
    by DefaultScreenController(
        ProductCharacteristicsUiState(immutableListOf(launcher.characteristics))
    ) {

    override fun action(action: ProductCharacteristicsAction) {
        when (action) {
            ProductCharacteristicsAction.OnCloseCurrentScreen -> {
                // Closing is sent as an effect rather than a state change, so the UI state never
                // changes after construction.
                setEffectSafely(ProductCharacteristicsEffect.CloseCurrentScreen)
            }
        }
    }
}
