/*
 * Holds the state of the result screen: the screen description, an optional banner with its
 * loading flag, and extra actions. The primary and secondary buttons are derived from
 * screen.buttons.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo

data class ResultUiState(
    val screen: ScreenDvo,
    val isBannerLoading: Boolean = false,
    val banner: Banner? = null,
    val extraActions: ImmutableList<ExtraActionDvo> = immutableListOf()
) {
    /**
     * Takes the first matching button and is null if there is none. It is declared in the class
     * body, so it is left out of equals and copy but is computed again for each new instance.
     */
    val primaryButton = screen.buttons.firstOrNull { it.type == MainButtonType.Primary }
    val secondaryButton = screen.buttons.firstOrNull { it.type == MainButtonType.Secondary }
}
