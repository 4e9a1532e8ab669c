/*
 * Builds the screen's state once, from its launcher, and turns a back press into a close-screen
 * effect; this class never updates the state afterwards.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

/**
 * The title and items shown come only from the launcher passed in.
 */
internal class TermsAndConditionsViewModel(
    launcher: TermsAndConditionsLauncher
) : DefaultViewModel<
        TermsAndConditionsAction,
        TermsAndConditionsUiState,
        TermsAndConditionsEffect
        >(
    TermsAndConditionsUiState(
        title = launcher.title,
        items = immutableListOf(launcher.items)
    )
) {

    override fun action(action: TermsAndConditionsAction) {
        when (action) {
            TermsAndConditionsAction.OnBackPressed -> {
                // A back press sends a one-off CloseCurrentScreen effect through setEffectSafely
                // instead of changing state.
                setEffectSafely(
                    effect = TermsAndConditionsEffect.CloseCurrentScreen
                )
            }
        }
    }
}
