/*
 * Turns screen actions into effects: a close tap becomes CloseScreen for the fragment. The screen
 * keeps no data, so its UI state is a plain Any.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class StocksMainViewModel : ReplyViewModel<StocksMainAction, Any, StocksMainEffect>(
    initialUiState = Any(),
) {

    override fun action(action: StocksMainAction) {
        when (action) {
            StocksMainAction.OnCloseClick -> {
                setEffectSafely(StocksMainEffect.CloseScreen)
            }
        }
    }

}
