/*
 * Renders a screen where the user reviews a justification and picks one, reporting every user
 * intent upward as a JustificationAction rather than changing any state itself.
 * JustificationScreen sets up back handling and a snackbar scaffold with a toolbar, then hands the
 * state and callback to Content. Content lays out a subtitle, a tappable selection row and an
 * optional bottom button. All text comes from the nullable uiState.justification and
 * uiState.selectedJustification, so missing data shows as empty text.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mobile.number.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * snackbarHostState defaults to one remembered for this composition, and a caller can pass its own
 * host to show snackbars on this screen from outside.
 */
@Composable
internal fun JustificationScreen(
    uiState: JustificationState,
    onAction: (JustificationAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // System back sends the same OnBackPressed action as the toolbar arrow, so both paths end in
    // one handler in the caller.
    BackHandler { onAction(JustificationAction.OnBackPressed) }
    // The scaffold state wraps the given snackbarHostState, which is how snackbars shown on that
    // host appear inside this scaffold.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("JustificationScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("JustificationToolbar"),
                title = uiState.justification?.title,
                onBackClick = { onAction(JustificationAction.OnBackPressed) }
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTagAsId("JustificationContent")
            ) {
                // The scaffold's paddingValues are applied to the enclosing Box, so this content
                // is laid out below the toolbar instead of under it.
                Content(
                    state = uiState,
                    onAction = onAction
                )
            }
        }
    )
}

@Composable
private fun Content(
    state: JustificationState,
    onAction: (JustificationAction) -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .testTagAsId("JustificationScreen"),
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
        ) {
            // orEmpty turns a null justification or subtitle into an empty string, so the Text
            // still takes its place in the column instead of being skipped.
            Text(
                text = state.justification?.subtitle.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("JustificationScreenSubtitle"),
                color = LocalAppThemeV3.color.emptyStateTextSubTitle,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )

            // Modifier order shapes the box: the two paddings before background inset the rounded
            // fill from the screen edges and the subtitle, and the padding after background spaces
            // the texts inside the fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .background(
                        LocalAppThemeV3.color.selectBackgroundDefault,
                        RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
                    )
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .clickableRipple {
                        // Tapping only requests a selection, and the chosen value is expected back
                        // through selectedJustification in a later state.
                        onAction(JustificationAction.OnJustificationSelectClicked)
                    }
                    .testTagAsId("SelectJustificationRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = state.justification?.title.orEmpty(),
                        modifier = Modifier.testTagAsId("JustificationTitle"),
                        color = LocalAppThemeV3.color.inputContentPlaceholder,
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                    )
                    // Until something is selected, selectedJustification is null and this second
                    // line renders empty below the title.
                    Text(
                        text = state.selectedJustification?.name.orEmpty(),
                        modifier = Modifier.testTagAsId("JustificationName"),
                        color = LocalAppThemeV3.color.selectContentTextFill,
                        style = LocalAppThemeV3.typography.bodyRegularLarge
                    )
                }

                // The weighted spacer takes the row's free width, pushing the icon to the end.
                Spacer(modifier = Modifier.weight(1f))
                IconWidget(
                    painter = painterResource(R.drawable.ic_collapsed),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                    modifier = Modifier.testTagAsId("JustificationSelectIcon")
                )
            }
            // This weighted spacer takes the column's remaining height, pushing any button to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // The button is drawn only when both justification and its button are non-null, and
            // its label is button.title.
            state.justification?.button?.let { button ->
                Box {
                    // Pressing sends OnJustificationSelected, and nothing here checks whether a
                    // selection exists first.
                    MainButton(
                        text = button.title,
                        onClick = { onAction(JustificationAction.OnJustificationSelected) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .testTagAsId("JustificationButton")
                            .padding(
                                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                vertical = LocalAppThemeV3.spacing.brandSpace300
                            )
                    )
                }
            }
        }
    }
}

/**
 * The preview applies the theme wrapper with empty content, so it shows no screen elements.
 */
@Preview()
@Composable
private fun JustificationScreenPreview() {
    Tele2AppTheme {

    }
}
