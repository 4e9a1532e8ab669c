/*
 * Renders a screen where the user picks a SIM type from a list of cards and confirms it with a
 * bottom button. The screen keeps no state of its own: it draws whatever SelectSimTypeUiState
 * holds and reports every tap or back press as a SelectSimTypeAction through the single onAction
 * callback. The caller applies the change and passes a new state back in. SelectSimTypeScreen
 * builds the scaffold and hands Content to LCEStateWidget as its slot, together with
 * uiState.lceState. Content draws one card per item and chooses the selected card by type. Each
 * card draws its text and image through SimTypeItemBaseContent, and the eSIM card adds a badge
 * whose colour depends on the eSIM support state and the operator type.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import kz.zalvafen.core.domain.util.ext.empty
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.setup.sim.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun SelectSimTypeScreen(
    uiState: SelectSimTypeUiState,
    onAction: (SelectSimTypeAction) -> Unit
) {
    // The system back gesture, the toolbar arrow and the LCE widget button all send the same
    // OnBackPressed action, so the caller handles leaving the screen in one place.
    BackHandler {
        onAction(SelectSimTypeAction.OnBackPressed)
    }
    // rememberNestedScrollInteropConnection forwards nested scroll from the inner scrolling column
    // to a View-based parent when this Compose screen is hosted inside one.
    Scaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("SelectSimTypeScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.dialog_select_sim_type_top_app_bar_title),
                modifier = Modifier.testTagAsId("SelectSimTypeScreenToolbar"),
                onBackClick = {
                    onAction(SelectSimTypeAction.OnBackPressed)
                },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .testTagAsId("SelectSimTypeScreenLceState")
        ) {
            // Content is passed as the trailing slot, and the widget decides from uiState.lceState
            // whether that slot is drawn.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(SelectSimTypeAction.OnBackPressed)
                }
            ) {
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    state: SelectSimTypeUiState,
    onAction: (SelectSimTypeAction) -> Unit
) {
    // The outer Box lets MainButton align to BottomCenter over the scrolling column; because the
    // button is declared after the column, it draws on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, so a state update
        // after a tap does not jump the list back to the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .testTagAsId("SelectSimTypeScreenContentColumn")
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("SelectSimTypeScreenHeader"),
                text = state.header,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
            // Selection compares types. If two items share a type, both get the border; if
            // selectedSimType matches no item, no card is bordered.
            state.items.forEach { item ->
                SimTypeItemContent(
                    item = item,
                    isSelected = state.selectedSimType == item.type,
                    state = state.esimSupportState,
                    type = state.operatorType,
                    onAction = onAction
                )
            }
        }
        // The action carries no payload, so whoever handles OnMainButtonClicked must read the
        // chosen type from the state it last produced.
        MainButton(
            text = stringResource(R.string.ok_button_text),
            onClick = { onAction(SelectSimTypeAction.OnMainButtonClicked) },
            modifier = Modifier
                .testTagAsId("SelectSimTypeScreenMainButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400
                )
                .align(Alignment.BottomCenter),
        )
    }
}

@Composable
private fun SimTypeItemContent(
    item: SimTypeItem,
    isSelected: Boolean,
    state: EsimSupportState,
    type: OperatorType,
    onAction: (SelectSimTypeAction) -> Unit,
) {
    // Both this when and the badge mapping below are exhaustive with no else branch, so adding an
    // OperatorType entry stops compilation until it is mapped in both places.
    val color = when (type) {
        OperatorType.Tele2 -> LocalAppThemeV3.color.borderInformativeDefault
        OperatorType.Talrevia -> LocalAppThemeV3.color.borderAccentDefault
    }
    val itemShape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    // Unselected cards get the bare Modifier, so the only visual difference from the selected card
    // is the missing 2dp outline in the operator colour.
    val borderModifier = if (isSelected) {
        Modifier.border(BorderStroke(2.dp, color), itemShape)
    } else {
        Modifier
    }
    Box(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace300,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            )
    ) {
        // The highlight text is set only for a selected eSIM card, for example selectedSimType ==
        // ESIM on the ESIM item; every other card passes null to RecommendCardContent.
        val esimHighlightText = if (isSelected && item.type == SimType.ESIM) {
            stringResource(R.string.esim_highlighted)
        } else {
            null
        }

        RecommendCardContent(text = esimHighlightText, color = color) {
            // Order matters here: the background and border follow itemShape, and clip comes
            // before clickableRipple so the ripple stays inside the rounded corners. Padding comes
            // after the click handler, so the whole card, padding included, is tappable. The test
            // tag uses item.name, so tags stay unique only while names are distinct.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = LocalAppThemeV3.color.backgroundBaseDefault,
                        shape = itemShape,
                    )
                    .then(borderModifier)
                    .clip(itemShape)
                    .clickableRipple {
                        // The card only reports the tapped type; the border moves only after the
                        // caller updates selectedSimType and recomposes.
                        onAction(SelectSimTypeAction.OnSimTypeSelected(item.type))
                    }
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("SelectSimTypeScreenItem${item.name}")
            ) {
                SimTypeItemBaseContent(item)
                // Only the ESIM item gets the badge, and its text and icon come from resource ids
                // held by the EsimSupportState value.
                if (item.type == SimType.ESIM) {
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
                    BadgeWidget(
                        text = stringResource(state.textResId),
                        modifier = Modifier.testTagAsId("SelectSimTypeScreenBadge"),
                        painter = painterResource(state.iconResId),
                        type = when (state) {
                            // When eSIM is supported, the badge colour follows the operator,
                            // matching the border colour mapping above; when it is not supported,
                            // the badge is Red for either operator.
                            EsimSupportState.ESIM_SUPPORTED -> {
                                when (type) {
                                    OperatorType.Tele2 -> BadgeType.Blue
                                    OperatorType.Talrevia -> BadgeType.Magenta
                                }
                            }
                            EsimSupportState.ESIM_DOES_NOT_SUPPORTED -> BadgeType.Red
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun SimTypeItemBaseContent(
    item: SimTypeItem,
) {
    // The text column takes weight 1f, so it gets whatever width is left after the spacer and the
    // fixed 96dp image; long names and descriptions wrap instead of pushing the image out.
    Row {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                modifier = Modifier.testTagAsId("SelectSimTypeScreenItem${item.name}Name"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))
            Text(
                text = item.description,
                modifier = Modifier.testTagAsId("SelectSimTypeScreenItem${item.name}Description"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }
        Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace050))
        // Coil loads item.imageUrl asynchronously with a crossfade. ContentScale.Fit keeps the
        // whole image inside the 96dp square. The null contentDescription marks the image as
        // decorative for accessibility services.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .testTagAsId("SelectSimTypeScreenItem${item.name}Image")
                .size(96.dp),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Talrevia theme with eSIM unsupported and PHYSICAL selected: the eSIM card shows the Red badge and
 * no highlight text.
 */
@Preview
@Composable
fun SelectSimTypeScreenPreview() {
    // The theme wrapper provides the values that every LocalAppThemeV3 lookup in the screen reads,
    // so the preview shows the colours and spacing of that theme.
    TalreviaAppThemeV3 {
        // onAction is a no-op here, so taps in the preview change nothing. lceState is
        // LCEState.Content, and both image URLs are String.empty.
        SelectSimTypeScreen(
            uiState = SelectSimTypeUiState(
                selectedSimType = SimType.USIM,
                items = ImmutableList(
                    listOf(
                        SimTypeItem(
                            type = SimType.USIM,
                            name = "Physical SIM",
                            description = "A plastic SIM card of universal size",
                            imageUrl = String.empty
                        ),
                        SimTypeItem(
                            type = SimType.ESIM,
                            name = "Coding text",
                            description = "Coding text",
                            imageUrl = String.empty
                        )
                    )
                ),
                esimSupportState = EsimSupportState.ESIM_DOES_NOT_SUPPORTED,
                operatorType = OperatorType.Talrevia,
                header = "Choose a SIM card",
                lceState = LCEState.Content
            ),
            onAction = {}
        )
    }
}
