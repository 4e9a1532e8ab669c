/*
 * Renders a scrollable sheet with one tappable row for each justification option in the UI state,
 * and reports user choices as actions. Tapping a row sends OnJustificationSelected with that
 * option, while the system back gesture sends OnCloseClicked, so every exit goes through the
 * caller's onAction. The screen keeps no state of its own and recomposes from whatever list the
 * view model publishes.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationAction.OnCloseClicked
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationAction.OnJustificationSelected

@Composable
internal fun SelectJustificationScreen(
    uiState: SelectJustificationUiState,
    onAction: (SelectJustificationAction) -> Unit,
) {
    // Back is intercepted and routed through the same action as an explicit close, so the view
    // model decides how the screen is dismissed.
    BackHandler { onAction(OnCloseClicked) }

    // Only the top two corners are rounded, and the column scrolls vertically so lists taller than
    // the viewport stay reachable.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.current.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.current.spacing.brandSpace300
                )
            ).verticalScroll(rememberScrollState())
            .testTagAsId("NumberJustificationBottomSheetScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

        // An empty list renders only the top spacer. Each row's test tag embeds its title, so two
        // options with the same title get identical tags.
        uiState.justifications.forEach { justifier ->
            Text(
                style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                color = LocalAppThemeV3.current.color.dataContentTextTitle,
                text = justifier.title,
                modifier = Modifier.testTagAsId("NumberJustificationBottomSheetScreenItem ${justifier.title}")
                    .fillMaxWidth()
                    .clickableRipple {
                        // clickableRipple comes before padding in the modifier chain, so the tap
                        // and ripple area also covers the padded space.
                        onAction(
                            OnJustificationSelected(justifier)
                        )
                    }.padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.current.spacing.brandSpace300
                    )
            )
        }
    }
}
