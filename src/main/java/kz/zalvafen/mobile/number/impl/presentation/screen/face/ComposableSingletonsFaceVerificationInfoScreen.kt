/*
 * Holds one composable lambda that shows FaceVerificationInfoScreen with a default state and an
 * action handler that does nothing.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import androidx.compose.runtime.Composable

object ComposableSingletonsFaceVerificationInfoScreen {
    val lambda: @Composable () -> Unit = {
        FaceVerificationInfoScreen(
            FaceVerificationInfoUiState(),
            { },
        )
    }
}
