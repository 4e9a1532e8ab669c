package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.runtime.Composable

/**
 * Built once when the object is first used, so every caller shares the same preview lambda instead
 * of making a new one.
 */
internal object ComposableSingletons {

    // Screen with the default state and an action handler that ignores every action
    val roamingScreenPreview: @Composable () -> Unit = {
        RoamingScreen(
            RoamingTalreviaScreenUiState(),
            {},
        )
    }
}
