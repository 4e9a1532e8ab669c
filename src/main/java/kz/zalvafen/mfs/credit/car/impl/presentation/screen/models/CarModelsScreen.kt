/*
 * Renders a themed list of car models from a CarModelsUiState and reports every user input through
 * the single onAction callback. The state's lceState is passed to LCEStateWidget, whose content is
 * a scaffold with a toolbar showing toolbarTitle and a lazy list holding one rounded, clickable
 * card per model. System back, the toolbar arrow and the widget's button all send
 * OnBackButtonClicked, and tapping a card sends OnCarModelClicked with that card's model. The
 * screen holds no state of its own: the caller owns uiState and decides what each action does. Two
 * previews render one fixed three-model state under two different themes.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun CarModelsScreen(
    uiState: CarModelsUiState,
    onAction: (CarModelsAction) -> Unit
) {
    // Intercepts system back so it reaches onAction exactly like the toolbar arrow, replacing the
    // default back dispatch while this screen is composed.
    BackHandler { onAction(CarModelsAction.OnBackButtonClicked) }

    // The widget's button is wired to the back action as well, so pressing it leaves through the
    // same path as back; this screen offers no separate retry action.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(CarModelsAction.OnBackButtonClicked) }
    ) {
        // The list's padding adds theme spacing on top of the scaffold's contentPadding so the
        // cards clear the toolbar and keep side margins; for instance, a scaffold top of 56.dp
        // plus a brandSpace200 of 8.dp would give 64.dp. Start and end are resolved through the
        // layout direction, so in right-to-left layouts the margins follow the mirrored edges.
        // spacedBy puts the gap only between cards, not before the first or after the last.
        Scaffold(
            modifier = Modifier.testTagAsId("CarModelsScreenScaffold"),
            topBar = {
                ToolbarWidget(
                    modifier = Modifier.testTagAsId("CarModelsScreenToolbarWidget"),
                    title = uiState.toolbarTitle,
                    elevation = 0.dp,
                    onBackClick = { onAction(CarModelsAction.OnBackButtonClicked) }
                )
            },
            content = { contentPadding ->
                LazyColumn(
                    modifier = Modifier.testTagAsId("CarModelsScreenLazyColumn"),
                    contentPadding = PaddingValues(
                        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current) +
                                LocalAppThemeV3.spacing.brandSpace400,
                        top = contentPadding.calculateTopPadding() +
                                LocalAppThemeV3.spacing.brandSpace200,
                        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current) +
                                LocalAppThemeV3.spacing.brandSpace400,
                        bottom = contentPadding.calculateBottomPadding() +
                                LocalAppThemeV3.spacing.brandSpace200
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        space = LocalAppThemeV3.spacing.brandSpace400
                    )
                ) {
                    // The index feeds only the test tag, so the third model gets
                    // CarModelsScreenModel_2. The clip comes before the background and before the
                    // click handler so that both the fill and the ripple stay inside the rounded
                    // corners; moving the background ahead of the clip would draw square corners.
                    itemsIndexed(
                        items = uiState.models,
                        itemContent = { index, model ->
                            val itemModifier = Modifier
                                .testTagAsId("CarModelsScreenModel_$index")
                                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                                .background(LocalAppThemeV3.color.backgroundBaseDefault)

                            RightIconWrapper(
                                modifier = itemModifier.clickableRipple {
                                    // Sends the whole model, so the handler needs no lookup by
                                    // index or id. Name and price below are each limited to one
                                    // ellipsized line, so a long value cannot wrap and grow its
                                    // card.
                                    onAction(CarModelsAction.OnCarModelClicked(carModel = model))
                                },
                                item = DataContentItem(
                                    title = DataContentDefaults.TextItem(
                                        text = model.name,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    ),
                                    subTitle = DataContentDefaults.TextItem(
                                        text = model.price,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                ),
                            )
                        }
                    )
                }
            }
        )
    }
}

/**
 * Both previews pass the same mock state and an empty action handler, so the only difference
 * between them is the surrounding theme.
 */
@Preview(
    name = "CarModelsScreenTele2Preview",
)
@Composable
private fun CarModelsScreenTele2Preview() {
    Tele2AppThemeV3 {
        CarModelsScreen(
            uiState = mockUiState(),
            onAction = { }
        )
    }
}

@Preview(
    name = "CarModelsScreenTalreviaPreview",
)
@Composable
private fun CarModelsScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        CarModelsScreen(
            uiState = mockUiState(),
            onAction = { }
        )
    }
}

/**
 * Uses the Content state so that previews show the list itself, with three models that have
 * distinct ids and sample prices.
 */
private fun mockUiState(): CarModelsUiState {
    return CarModelsUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Toyota",
        models = immutableListOf(
            CarModel(
                id = "1",
                name = "Camry",
                price = "от 12 490 000 ₸",
            ),
            CarModel(
                id = "2",
                name = "Rav4",
                price = "от 14 250 000 ₸",
            ),
            CarModel(
                id = "3",
                name = "Corolla",
                price = "от 11 150 000 ₸",
            )
        ),
    )
}
