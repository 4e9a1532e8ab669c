/*
 * Draws the justification picker as the body of a bottom sheet and sends every user input upward
 * through onAction, keeping no state of its own. It draws one row per entry in
 * state.justifications, and tapping a row sends OnJustificationSelected with that entry. A system
 * back press sends OnClose. The caller supplies both the state and the action handler, so what a
 * tap or close does is decided outside this function.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun SelectJustificationBottomSheetScreen(
    state: SelectJustificationBottomSheetState,
    onAction: (SelectJustificationBottomSheetAction) -> Unit,
) {
    // A back press is turned into OnClose instead of the default back handling, so closing goes
    // through the same action path as a tap.
    BackHandler { onAction(SelectJustificationBottomSheetAction.OnClose) }
    // The background comes before verticalScroll in the chain, so the rounded top-cornered
    // background stays fixed while the content inside it scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300,
                ),
            )
            .verticalScroll(rememberScrollState())
            .testTagAsId("NumberJustificationBottomSheetScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer sits inside the scrolled column, so it scrolls off together with the rows.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        // Rows follow list order, and an empty list leaves only the spacer. Each test tag includes
        // the name, so two entries with the same name get the same tag. The click modifier comes
        // before padding, so the whole padded row can be tapped.
        state.justifications.forEach { justification: Justification ->
            Text(
                text = justification.name,
                modifier = Modifier
                    .testTagAsId("NumberJustificationBottomSheetScreenItem ${justification.name}")
                    .fillMaxWidth()
                    .clickableRipple { onAction(SelectJustificationBottomSheetAction.OnJustificationSelected(justification)) }
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                color = LocalAppThemeV3.color.dataContentTextTitle,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }
    }
}

/**
 * The preview uses the default state, whose list is empty, so it shows only the background and the
 * spacer, and actions go nowhere.
 */
@Preview(showBackground = true)
@Composable
private fun NumberJustificationBottomSheetScreenPreview() {
    Tele2AppTheme(
        content = {
            SelectJustificationBottomSheetScreen(
                state = SelectJustificationBottomSheetState(),
                onAction = {}
            )
        }
    )
}
