/*
 * Supplies the color animation spec for a requirement item whose state transitions between
 * requirement states.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object RequirementItemAnimateColor1 {

    /**
     * The segment is ignored, so every state change gets the same default spring.
     */
    @Composable
    operator fun invoke(
        segment: Transition.Segment<SetPasswordUiState.RequirementState>
    ): SpringSpec<Color> = spring()
}
