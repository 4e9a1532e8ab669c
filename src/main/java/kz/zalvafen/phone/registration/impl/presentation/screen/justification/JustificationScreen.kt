/*
 * Draws a justification-selection screen as a stateless Compose UI: JustificationScreen takes a
 * JustificationUiState and turns clicks on the toolbar back button, the banner icon and the bottom
 * button into JustificationAction values passed to onAction. The only state it holds itself is the
 * snackbar host. It wraps everything in a snackbar scaffold with a toolbar, then lets
 * LCEStateWidget choose between a centred spinner and Content based on state.lceState. Content
 * stacks the subtitle, a banner with the selected justification and a bottom button, the last only
 * when the state carries a button title.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * snackbarHostState defaults to one remembered in this composition; it feeds the scaffold state
 * built below, so a caller that passes its own can show snackbars on this screen from outside.
 */
@Composable
fun JustificationScreen(
    state: JustificationUiState,
    onAction: (JustificationAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Registered but disabled, so system back is left to the default handling
    BackHandler(enabled = false) {
        onAction(JustificationAction.OnBackPressed)
    }
    // The scaffold hands its inner paddings to the content lambda; applying them to the Box keeps
    // the content from drawing under the toolbar.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId(tag = "JustificationScreenScaffold"),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        topBar = {
            ToolbarWidget(
                state.title,
                modifier = Modifier.testTagAsId(tag = "JustificationScreenToolbar"),
                onBackClick = { onAction(JustificationAction.OnBackPressed) }
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .testTagAsId(tag = "JustificationScreenContent")
        ) {
            // Only the loading slot is passed here, as a spinner centred in the full area; the
            // trailing lambda draws the loaded content.
            LCEStateWidget(
                state = state.lceState,
                loadingContent = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            ) {
                Content(state, onAction)
            }
        }
    }
}

@Composable
private fun Content(state: JustificationUiState, onAction: (JustificationAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId(tag = "JustificationScreenContent")
    ) {
        // A null subtitle renders as an empty Text that still takes its padding, rather than being
        // left out of the Column.
        Text(
            text = state.subtitle.orEmpty(),
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId(tag = "JustificationScreenSubtitle"),
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )

        // The banner title is the selected justification's title, or empty when nothing is
        // selected, and its subtitle reuses the screen title; tapping the trailing icon sends
        // OnSelectJustificationClicked.
        BannerWrapper(
            item = DataContentItem(
                title = state.selectedJustification?.title.orEmpty(),
                subTitle = state.title,
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {
                RightIcon(
                    onClick = {
                        onAction(JustificationAction.OnSelectJustificationClicked)
                    }
                )
            },
            modifier = Modifier
                .testTagAsId(tag = "JustificationScreenBannerWrapper")
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
        )

        // The weighted spacer takes all height left over in the Column, pushing the button block
        // to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // The button is drawn only when both button and its title are non-null; otherwise the
        // screen ends with the spacer.
        state.button?.title?.let { title ->
            Box {
                // Clicking sends OnButtonClicked; the horizontal padding matches the side inset
                // used by the subtitle and the banner.
                MainButton(
                    text = title,
                    onClick = {
                        onAction(JustificationAction.OnButtonClicked)
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .testTagAsId(tag = "JustificationScreenButton")
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace300,
                        ),
                )
            }
        }
    }
}
