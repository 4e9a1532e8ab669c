/*
 * Supplies a Compose preview that draws the justification selection bottom sheet with one sample
 * justification, passing an action handler that ignores every action so the layout can be checked
 * on its own.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.mobile.number.impl.domain.model.Justification

internal object ComposableSingletons {

    @Preview
    @Composable
    fun PreviewSelectJustificationBottomSheetScreen() {
        SelectJustificationBottomSheetScreen(
            state = SelectJustificationBottomSheetState(
                justifications = listOf(
                    Justification(
                        code = "FAMILY",
                        name = "Многодетная семья — номера для всех членов семьи, включая детей и пожилых",
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
