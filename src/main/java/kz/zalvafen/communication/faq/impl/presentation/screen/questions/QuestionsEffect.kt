/*
 * Sealed set of commands that the questions screen emits, each a DebounceEffect: either close the
 * screen or open details.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface QuestionsEffect : DebounceEffect {

    data object CloseScreen : QuestionsEffect

    /**
     * Carries a ready DetailsLauncher for the handler to use, not the Question itself.
     */
    class OpenDetailsScreen(
        val detailsLauncher: DetailsLauncher,
    ) : QuestionsEffect
}
