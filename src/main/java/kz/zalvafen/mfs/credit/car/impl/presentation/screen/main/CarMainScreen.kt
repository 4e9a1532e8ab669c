/*
 * Renders a car-credit landing page in Jetpack Compose from a CarMainUiState and reports every
 * user interaction and image-load outcome through the single onAction callback. CarMainScreen
 * hands the state to LCEStateWidget, whose trailing lambda draws Content. Content lays out one
 * scrolling column: a header image with the toolbar drawn over it, a title, clickable brand cards,
 * a steps title and a numbered list of steps. Apart from scroll position, the screen keeps no
 * state of its own, so texts, lists, colors and visibility flags change only when the owner of
 * CarMainUiState reacts to the actions. Two previews render the screen with mock data under two
 * themes.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun CarMainScreen(
    uiState: CarMainUiState,
    onAction: (CarMainAction) -> Unit,
) {
    // With enabled set to false, this handler does not intercept system back and its lambda is
    // never invoked. Back then goes to whatever other handler or activity behavior is registered.
    BackHandler(
        enabled = false,
        onBack = { onAction(CarMainAction.OnBackButtonClicked) }
    )
    // The trailing lambda is the content slot. The widget's button callback sends the same back
    // action that the toolbar's back button sends.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(CarMainAction.OnBackButtonClicked) },
    ) {
        Content(uiState, onAction)
    }
}

@Composable
private fun Content(
    state: CarMainUiState,
    onAction: (CarMainAction) -> Unit,
) {
    // verticalScroll makes the whole page scroll as one unit. The brand and step lists are plain
    // loops rather than lazy lists, so every item is composed at once.
    Column(
        modifier = Modifier
            .testTagAsId("CarMainScreenContent")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Box stacks its children in declaration order, so the toolbar declared after the image
        // is drawn on top of the image's upper edge.
        Box(
            modifier = Modifier
                .testTagAsId("CarMainScreenImageBox")
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // When this flag is false, no request is made and neither load action is sent, so the
            // owner of the state receives no load result.
            if (state.isImageVisible) {
                // The empty loading slot draws nothing while the request runs, so the box is only
                // as tall as the toolbar until an image arrives. FillWidth scales the image to the
                // box width and lets its height follow the aspect ratio. Success and failure are
                // each reported once as separate actions.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.imageLink)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.testTagAsId("CarMainScreenImage"),
                    loading = { },
                    onSuccess = {
                        onAction(CarMainAction.OnImageLoadSuccess)
                    },
                    onError = {
                        onAction(CarMainAction.OnImageLoadFailure)
                    },
                    contentScale = ContentScale.FillWidth
                )
            }
            // The title is empty and elevation is zero, so only the back button shows. Its colors
            // come from the state, which lets the owner restyle the toolbar without touching this
            // code. statusBarsPadding keeps the toolbar below the system status bar.
            if (state.isToolbarVisible) {
                ToolbarWidget(
                    modifier = Modifier
                        .testTagAsId("CarMainScreenToolbarWidget")
                        .statusBarsPadding(),
                    onBackClick = { onAction(CarMainAction.OnBackButtonClicked) },
                    title = String.empty,
                    elevation = 0.dp,
                    backgroundColor = state.toolbarColor,
                    contentColor = state.toolbarContentColor
                )
            }
        }
        // Sections set only start, top and end padding. The gap between sections therefore comes
        // from the top padding of the section below, not the bottom of the one above.
        Text(
            modifier = Modifier
                .testTagAsId("CarMainScreenTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            text = state.title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        // An empty brand list skips this column together with its top padding, so the steps title
        // follows the page title directly.
        if (state.brands.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .testTagAsId("CarMainScreenBrands")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                horizontalAlignment = Alignment.Start
            ) {
                // The index is used only to build test tags such as CarMainScreenBrand_0 and
                // CarMainScreenBrand_1. Modifier order matters here: clip comes before background
                // and the ripple, so both the fill and the press ripple stay inside the rounded
                // corners. Moving clip later would let them spill past the corners.
                state.brands.forEachIndexed { index, brand ->
                    RightIconWrapper(
                        modifier = Modifier
                            .testTagAsId("CarMainScreenBrand_$index")
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .background(LocalAppThemeV3.color.backgroundBaseDefault)
                            .clickableRipple {
                                // The whole Brand is sent, so the handler has its id, name, price
                                // and image link.
                                onAction(CarMainAction.OnBrandClicked(brand))
                            },
                        rightIcon = {
                            ImageStable(ResourceImage.Url(brand.imageLink), Modifier.size(48.dp), null)
                        },
                        item = DataContentItem(
                            title = DataContentDefaults.TextItem(
                                text = brand.name,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            ),
                            subTitle = DataContentDefaults.TextItem(
                                text = brand.price,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            ),
                        )
                    )
                }
            }
        }
        // The steps title is drawn even when the step list is empty. It uses the larger
        // brandSpace800 top gap to set it apart from the brand cards.
        Text(
            modifier = Modifier
                .testTagAsId("CarMainScreenStepsTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace800,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            text = state.stepsTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        if (state.steps.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .testTagAsId("CarMainScreenSteps")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = LocalAppThemeV3.spacing.brandSpace400
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                horizontalAlignment = Alignment.Start
            ) {
                // Numbers shown to the user start at one: the step at index 2 shows "3". The text
                // itself has no line limit, so long steps wrap beside the circle.
                state.steps.forEachIndexed { index, step ->
                    Row(
                        modifier = Modifier
                            .testTagAsId("CarMainScreenStep_$index"),
                        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Box's contentAlignment is TopStart, but the number Text inside
                        // aligns itself to Center. That per-child alignment takes precedence, so
                        // the digit sits centered in the 24dp circle.
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(LocalAppThemeV3.color.brandColor600),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                modifier = Modifier
                                    .testTagAsId("CarMainScreenStepNumber_$index")
                                    .align(Alignment.Center),
                                text = "${index + 1}",
                                style = LocalAppThemeV3.typography.bodyRegularMedium,
                                color = LocalAppThemeV3.color.textBaseConstant,
                            )
                        }
                        // Unlike the brand titles, step text has no maxLines or overflow setting,
                        // so it wraps to as many lines as it needs.
                        Text(
                            modifier = Modifier.testTagAsId("CarMainScreenStepText_$index"),
                            text = step,
                            style = LocalAppThemeV3.typography.bodyRegularLarge,
                            color = LocalAppThemeV3.color.textBaseDefault,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the full screen with mock state under the Tele2 theme. Actions are ignored.
 */
@Composable
private fun CarMainScreenTele2Preview() {
    Tele2AppThemeV3 {
        CarMainScreen(uiState = mockUiState(), onAction = {})
    }
}

/**
 * Renders the same mock state under the Talrevia theme, so the two brandings can be compared side
 * by side.
 */
@Composable
private fun CarMainScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        CarMainScreen(uiState = mockUiState(), onAction = {})
    }
}

/**
 * The mock state uses the content LCE state, two brands and three steps, with both visibility
 * flags set to true. The toolbar color fields are not passed here, so the defaults declared on
 * CarMainUiState apply.
 */
private fun mockUiState() =
    CarMainUiState(
        lceState = LCEState.Content,
        imageLink =
            String.empty,
        title = "Наши партнёры",
        brands =
            immutableListOf(
                MainPage.Brand(
                    imageLink =
                        String.empty,
                    name = "Toyota",
                    price = "от 12 490 000 ₸",
                    id = "1",
                ),
                MainPage.Brand(
                    imageLink =
                        String.empty,
                    name = "Geely",
                    price = "от 10 250 000 ₸",
                    id = "2",
                ),
            ),
        stepsTitle = "Как это работает?",
        steps =
            immutableListOf(
                "Выберите подходящее авто",
                "Оставьте свои контакты",
                "Менеджеры с вами свяжутся, расскажут о комплектации и помогут оформить покупку",
            ),
        isToolbarVisible = true,
        isImageVisible = true,
    )
