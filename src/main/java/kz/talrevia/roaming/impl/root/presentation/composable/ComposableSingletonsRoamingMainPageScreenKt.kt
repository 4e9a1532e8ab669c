/*
 * Holds a ready-made preview lambda that draws RoamingMainPageScreen with the default state and
 * ignores every action.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.runtime.Composable
import kz.talrevia.roaming.impl.root.presentation.state.RoamingMainPageUiState

/**
 * JvmField exposes the lambda as a plain static field with no getter.
 */
@kotlin.jvm.JvmField
internal val roamingMainPageScreenPreview: @Composable () -> Unit = {
    kz.talrevia.roaming.impl.root.presentation.composable.RoamingMainPageScreen(
        state = RoamingMainPageUiState.default,
        onAction = {},
    )
}
