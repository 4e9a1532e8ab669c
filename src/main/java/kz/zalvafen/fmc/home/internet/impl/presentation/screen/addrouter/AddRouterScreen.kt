/*
 * Renders the add-router onboarding screen from an AddRouterUiState and reports every user
 * interaction back through the onAction callback as an AddRouterAction. AddRouterScreen builds the
 * scaffold, with its toolbar, bottom buttons and body. The body goes through LCEStateWidget,
 * driven by uiState.lceState, whose content is Content. Content lists the title and then one
 * StepItem row per onboarding step. None of these composables hold state of their own, so every
 * change on screen comes from a new uiState supplied by the caller.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

/**
 * The caption feeds the toolbar title, while uiState.title heads the scrolling body, so the two
 * texts can differ.
 */
@Composable
internal fun AddRouterScreen(
    uiState: AddRouterUiState,
    onAction: (AddRouterAction) -> Unit
) {
    // The bottom bar emits one MainButton per entry in uiState.buttons. Every button sends the
    // same OnMainButtonClicked action, and buttons differ only by their test tag suffix taken from
    // the button code. An empty list leaves the bottom bar empty.
    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("AddRouterScreenToolbarWidget")
                    .fillMaxWidth(),
                title = uiState.caption,
                onBackClick = { onAction(AddRouterAction.OnBackClick) },
                elevation = 0.dp,
                backgroundColor = Color.Transparent
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        bottomBar = {
            uiState.buttons.forEach { buttonModel ->
                MainButton(
                    text = buttonModel.title,
                    onClick = { onAction(AddRouterAction.OnMainButtonClicked) },
                    modifier = Modifier
                        .testTagAsId("AddRouterScreenMainButton${buttonModel.code}")
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace800
                        )
                        .fillMaxWidth()
                )
            }
        }
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .padding(scaffoldPadding)
                .testTagAsId("AddRouterScreenBox")
                .fillMaxSize()
        ) {
            // Content is passed as the widget's content lambda. Its retry button is mapped to
            // OnReloadButtonClicked, so reloading is left to whoever handles onAction.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(AddRouterAction.OnReloadButtonClicked) }
            ) {
                Content(
                    uiState = uiState
                )
            }
        }
    }
}

/**
 * Lays out the scrollable body inside a column with horizontal padding of brandSpace400. Only
 * uiState is read; no actions are sent from here.
 */
@Composable
private fun Content(
    uiState: AddRouterUiState
) {
    Column(
        modifier = Modifier
            .testTagAsId("AddRouterScreenContentColumn")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight(1f) makes the list take the height left in the column instead of measuring
        // its full content.
        LazyColumn(
            modifier = Modifier
                .testTagAsId("AddRouterScreenContentLazyColumn")
                .fillMaxSize()
                .weight(1f)
        ) {
            // The title and spacer are separate list items, so they scroll together with the steps
            // rather than staying pinned.
            item {
                Text(
                    modifier = Modifier
                        .testTagAsId("AddRouterScreenContentText")
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace800
                        ),
                    text = uiState.title,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                    color = LocalAppThemeV3.color.textBaseDefault
                )
            }

            // The gap is half of brandSpace400, for example 8.dp if that spacing is 16.dp.
            item {
                Spacer(
                    modifier = Modifier.height(
                        height = LocalAppThemeV3.spacing.brandSpace400.div(2)
                    )
                )
            }

            // The list gets one row per step, in the order of uiState.steps.
            items(uiState.steps) { stepData ->
                StepItem(
                    step = stepData
                )
            }
        }
    }
}

/**
 * Draws one onboarding step as a row with an image on the left and its title on the right, centred
 * vertically. Its test tag carries step.code so each row can be found separately.
 */
@Composable
private fun StepItem(
    step: RouterOnboarding.Step
) {
    Row(
        modifier = Modifier
            .testTagAsId("AddRouterScreenStep${step.code}")
            .padding(
                bottom = LocalAppThemeV3.spacing.brandSpace400
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is loaded asynchronously from step.media.url and clipped to rounded corners,
        // with a fixed size of 72.dp * 2 = 144.dp.
        Image(
            modifier = Modifier
                .testTagAsId("AddRouterScreenStepImage")
                .clip(
                    shape = RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius300
                    )
                )
                .size(72.dp * 2),
            painter = rememberAsyncImagePainter(
                model = step.media.url,
            ),
            contentDescription = String.empty
        )

        Spacer(
            modifier = Modifier
                .width(
                    width = LocalAppThemeV3.spacing.brandSpace400
                )
        )

        // The weight(1f) gives the text the width left after the 144.dp image and the spacer. Long
        // titles therefore wrap within the row instead of pushing it past the screen edge.
        Text(
            modifier = Modifier
                .testTagAsId("AddRouterScreenStepText")
                .weight(1f),
            text = step.title,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseTertiary
        )
    }
}
