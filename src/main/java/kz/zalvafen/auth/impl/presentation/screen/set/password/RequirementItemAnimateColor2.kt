/*
 * Provides a second color animation spec for requirement items, tied to transitions of the
 * requirement state.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object RequirementItemAnimateColor2 {

    /**
     * The default spring is returned for any segment, whichever states it joins.
     */
    @Composable
    operator fun invoke(
        segment: Transition.Segment<SetPasswordUiState.RequirementState>
    ): SpringSpec<Color> = spring()
}
