/*
 * Render state for the splash screen: the logo animation resource, the operator flag, the offered
 * languages and whether the language picker is shown.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.domain.model.Language

data class SplashUiState(
    val isAnimationFinished: Boolean = false,
    val logoAnimRes: Int? = null,
    val isTalrevia: Boolean = false,
    val languages: ImmutableList<Language> = immutableListOf(),
    val isLanguageVisible: Boolean = false,
)
