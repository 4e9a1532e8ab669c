/*
 * Shows one sub-service's details from a state snapshot: a remote image, a title, a description
 * and a set of buttons stacked in a scrollable column. Data flows one way. State comes in through
 * uiState, and the only output is a SubServiceDetailsAction.OnButtonClicked sent through onAction.
 * Spacing, colours, corner radii and text styles all come from LocalAppThemeV3, so the screen must
 * run inside a theme wrapper, as both previews do. Each element carries a testTagAsId tag so UI
 * tests can find it.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.DynamicButtonsWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * clip and background come after verticalScroll, so they apply to the scrolled content, and the
 * rounded top corners scroll away with it.
 */
@Composable
internal fun SubServiceDetailsScreen(
    uiState: SubServiceDetailsUiState,
    onAction: (SubServiceDetailsAction) -> Unit,
) = Column(
    modifier = Modifier
        .verticalScroll(rememberScrollState())
        .testTagAsId("SubServiceDetailsScreenContent")
        .clip(
            RoundedCornerShape(
                topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
            )
        )
        .background(LocalAppThemeV3.color.backgroundBaseConstant),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The fixed 240.dp height with ContentScale.Crop keeps the layout the same size whatever the
    // loaded image's aspect ratio. Padding is applied before clip, so the rounded corners sit on
    // the inset box. A null contentDescription marks the image as decorative for accessibility.
    Image(
        painter = rememberAsyncImagePainter(uiState.imageUrl),
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400
            )
            .fillMaxWidth()
            .height(240.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .testTagAsId("SubServiceDetailsImage"),
        contentScale = ContentScale.Crop,
    )
    // The vertical padding on the title gives the gap both above and below it, which is why the
    // description below has no top padding.
    Text(
        text = uiState.title,
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
            .testTagAsId("SubServiceDetailsTitle"),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandMedium,
    )
    Text(
        text = uiState.description,
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400
            )
            .testTagAsId("SubServiceDetailsDescription"),
        color = LocalAppThemeV3.color.textBaseSecondary,
        style = LocalAppThemeV3.typography.bodyRegularLarge,
    )
    // The button list is passed through unchanged. The widget decides how the buttons are laid
    // out.
    DynamicButtonsWidget(
        uiState.buttons,
        {
            // The widget's click value is wrapped in an action, so this screen holds no click
            // logic of its own.
            onAction(SubServiceDetailsAction.OnButtonClicked(it))
        },
        false,
        modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400),
    )
}

/**
 * This preview and the next render the default, all-empty state under each of the two themes.
 */
@Preview
@Composable
private fun Tele2SubServiceDetailsScreenPreview() =
    Tele2AppThemeV3 {
        SubServiceDetailsScreen(
            uiState = SubServiceDetailsUiState(),
            onAction = {}
        )
    }

@Preview
@Composable
private fun TalreviaSubServiceDetailsScreenPreview() =
    TalreviaAppThemeV3 {
        SubServiceDetailsScreen(
            uiState = SubServiceDetailsUiState(),
            onAction = {}
        )
    }
