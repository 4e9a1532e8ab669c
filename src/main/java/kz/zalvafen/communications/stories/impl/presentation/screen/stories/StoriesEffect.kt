/*
 * One-off commands for the screen: run a button action, close the stories, or open an offer by its
 * id.
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface StoriesEffect : DebounceEffect {
    class HandleButtonAction(val action: String, val actionType: String?) : StoriesEffect

    data object CloseStories : StoriesEffect

    class ShowOffer(val offerId: Int) : StoriesEffect
}
