/*
 * Holds the success screen's state: the screen content, a banner with its loading flag, extra
 * actions with their switcher values, and buttons picked from the screen.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.immutable.ImmutableMap
import kz.zalvafen.core.ui.compose.immutable.immutableMapOf
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import kz.zalvafen.success.api.presentation.screen.success.model.ScreenDvo
import kz.zalvafen.success.api.presentation.screen.success.model.SuccessButtonDvo

/**
 * Every field has a default, so SuccessUiState() gives a state with no banner, not loading and no
 * extra actions.
 */
internal data class SuccessUiState(
    val screen: ScreenDvo = ScreenDvo(),
    val isBannerLoading: Boolean = false,
    val banner: Banner? = null,
    val extraActions: ImmutableList<ExtraActionDvo> = immutableListOf(),
    val switcherStates: ImmutableMap<ExtraActionDvo, Boolean> = immutableMapOf(),
) {
    /**
     * Recomputed on each read; later PRIMARY buttons are ignored, and the result is null when none
     * exists.
     */
    val primaryButton: SuccessButtonDvo? get() =
        screen.buttons.firstOrNull { it.type == Button.Type.PRIMARY }

    /**
     * Same lookup for the first SECONDARY button.
     */
    val secondaryButton: SuccessButtonDvo? get() =
        screen.buttons.firstOrNull { it.type == Button.Type.SECONDARY }
}
