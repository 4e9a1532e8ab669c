/*
 * Builds the details screen only from the values its launcher carries, with no loading step, and
 * turns user actions into one-shot effects. The delegated ChannelScreenController holds state and
 * effects, so this class only calls setState and setEffectSafely. Both close paths emit the same
 * CloseScreen effect, and only the connect button returns a result.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

private const val CLOSE_ACTION: String = "close"

internal class SubServiceDetailsViewModel(
    private val launcher: SubServiceDetailsLauncher,
) : ViewModel(),
    ScreenController<
            SubServiceDetailsAction,
            SubServiceDetailsUiState,
            SubServiceDetailsEffect,
            > by ChannelScreenController(
        SubServiceDetailsUiState()
    ) {

    /**
     * Runs at construction and replaces the empty default state the controller was built with, so
     * the first state observed already holds the launcher's values.
     */
    init {
        loadData()
    }

    override fun action(action: SubServiceDetailsAction) {
        when (action) {
            is SubServiceDetailsAction.OnCloseScreen -> setEffectSafely(SubServiceDetailsEffect.CloseScreen)
            is SubServiceDetailsAction.OnButtonClicked -> onButtonClicked(action.button)
        }
    }

    private fun loadData() {
        setState(
            SubServiceDetailsUiState(
                title = launcher.title,
                description = launcher.description,
                imageUrl = launcher.imageUrl,
                buttons = immutableListOf(launcher.buttons),
            )
        )
    }

    private fun onButtonClicked(button: ButtonDvo) {
        // Any action other than the two matched strings falls through with no effect; an empty
        // action string, for example, does nothing.
        when (button.action) {
            CLOSE_ACTION -> setEffectSafely(SubServiceDetailsEffect.CloseScreen)
            "connect" -> setEffectSafely(
                SubServiceDetailsEffect.CloseScreenWithResult(
                    "connect"
                )
            )
        }
    }
}
