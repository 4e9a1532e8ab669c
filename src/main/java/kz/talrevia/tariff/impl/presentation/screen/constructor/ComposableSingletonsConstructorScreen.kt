@file:Suppress("ktlint:standard:function-naming")

package kz.talrevia.tariff.impl.presentation.screen.constructor

import androidx.compose.runtime.Composable

/**
 * The loading placeholder takes no arguments, so this preview needs no state.
 */
internal val constructorLoadingContentPreview = @Composable {
    ConstructorLoadingContent()
}

// Screen with a default state and an action handler that ignores every action
internal val constructorScreenPreview = @Composable {
    ConstructorScreen(
        ConstructorUiState(),
        {},
    )
}
