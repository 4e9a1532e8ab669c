/*
 * Renders a sub-service information screen from a SubServiceInfoUiState and reports every user
 * interaction upward as a SubServiceInfoAction through one onAction callback. SubServiceInfoScreen
 * gives the load state to LCEStateWidget, which shows either an error layout with a toolbar and a
 * status widget, or MainContent. MainContent owns the list scroll state and derives from it
 * whether the collapsing toolbar shows its title. ServiceInfoContentState fills the list with a
 * banner item followed by one item per section. Only SectionItem holds state: the measured height
 * of its text column, which it uses to size its background image.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarHostWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoItemDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoSectionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.DynamicButtonsWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.PullRefreshBox
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.widget.YandexDetailsWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * ButtonWidget draws only buttons whose type equals this value, so a card button with any other
 * type string produces no UI at all.
 */
private const val SMALL_SECONDARY_BUTTON_TYPE: String = "smallSecondary"

/**
 * Alpha of the black overlay drawn over the banner image; 0.2 darkens the picture by a fifth under
 * the banner texts.
 */
private const val COLOR_SHADING_ALPHA = 0.2f

/**
 * Height of the banner item at the top of the list. Together with COLLAPSED_TOP_BAR_HEIGHT it sets
 * how far the list must scroll before the toolbar turns opaque.
 */
val EXPANDED_TOP_BAR_HEIGHT = 244.dp
/**
 * Only its difference from EXPANDED_TOP_BAR_HEIGHT is used here, so the title threshold is 244 -
 * 56 = 188 dp of scroll.
 */
val COLLAPSED_TOP_BAR_HEIGHT = 56.dp

/**
 * The snackbar host state defaults to one remembered for this composition, and callers can pass
 * their own to show snackbars from outside. Both the LCE widget's retry button and the error
 * status button send OnReloadClicked.
 */
@Composable
internal fun SubServiceInfoScreen(
    uiState: SubServiceInfoUiState,
    onAction: (SubServiceInfoAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(SubServiceInfoAction.OnReloadClicked) },
        errorContent = {
            ErrorContent((uiState.lceState as? LCEState.Error)?.throwable?.getLCEStateStatus(), onAction)
        },
        content = { MainContent(state = uiState, snackbarHostState = state, onAction = onAction) },
    )
}

/**
 * A toolbar with an empty title and a back action is stacked over the status widget, so the user
 * can still leave the screen when loading failed.
 */
@Composable
private fun ErrorContent(
    status: LCEState.Status?,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The toolbar is drawn before the status widget and fills only its own height, so the
        // status widget, sized to the full Box, is drawn over it.
        ToolbarWidget(
            modifier = Modifier.testTagAsId("SubServiceInfoScreenToolbar"),
            title = String.empty,
            elevation = 0.dp,
            onBackClick = { onAction(SubServiceInfoAction.OnCloseScreen) },
            contentColor = LocalAppThemeV3.current.color.textBaseDefault,
            backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        )
        // Nothing but the toolbar is shown when no status could be derived from the error.
        status?.let {
            StatusStateWidget(
                state = it,
                onButtonClick = { onAction(SubServiceInfoAction.OnReloadClicked) },
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("SubServiceInfoScreenToolbar"),
            )
        }
    }
}

@Composable
private fun MainContent(
    state: SubServiceInfoUiState,
    snackbarHostState: SnackbarHostState,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    // The scroll state is created here rather than in the list, because both the title threshold
    // below and the list itself need it.
    val listState = rememberLazyListState()
    // Scroll distance in pixels after which the banner has moved up by the difference between the
    // two bar heights. For example, at density 3 this is 732 - 168 = 564 px.
    val offsetForAlpha = with(LocalDensity.current) {
        (EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx())
    }

    // The toolbar title shows once the expanded top bar has scrolled down to the collapsed height
    val isTitleVisible by remember {
        // Because derivedStateOf reads the list state inside it, MainContent recomposes only when
        // the Boolean flips, not on every scrolled pixel. Once any item after the banner is the
        // first visible one, that item's own offset no longer matters, which is why the index is
        // checked.
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > offsetForAlpha ||
                listState.firstVisibleItemIndex > 0
        }
    }

    // The same flag drives the status bar icon color effect, so the icons switch together with the
    // toolbar background.
    StatusBarIconsColorEffect(isTitleVisible)

    // navigationBarsPadding keeps the bottom bar of screen buttons above the system navigation
    // bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        snackbarHost = {
            SnackbarHostWidget(
                snackbarHostState = snackbarHostState,
                modifier = Modifier.padding(all = LocalAppThemeV3.current.spacing.brandSpace400),
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppThemeV3.current.color.backgroundBaseConstant),
                contentAlignment = Alignment.TopStart,
            ) {
                // A single isButtonLoading flag covers the whole group of screen buttons, and
                // clicks are forwarded with the ButtonDvo that was clicked.
                DynamicButtonsWidget(
                    onButtonClicked = { buttonDvo ->
                        onAction(SubServiceInfoAction.OnButtonClicked(buttonDvo))
                    },
                    isLoading = state.isButtonLoading,
                    buttons = state.buttons,
                    modifier = Modifier.padding(all = LocalAppThemeV3.current.spacing.brandSpace400),
                )
            }
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Pull to refresh wraps only the list. The status bar band and toolbar drawn after it
            // in the same Box stay on top and do not move with the refresh gesture.
            PullRefreshBox(
                refreshing = state.isRefreshing,
                onRefresh = { onAction(SubServiceInfoAction.OnRefreshSubServiceInfoInfoPulled) },
                modifier = Modifier.testTagAsId("SubServiceInfoScreenPullRefreshBox"),
            ) {
                // The Scaffold inner padding becomes the list's content padding, so the last items
                // can scroll clear of the bottom bar.
                ServiceInfoContentState(
                    data = state,
                    listState = listState,
                    innerPadding = innerPadding,
                    onAction = onAction,
                )
            }

            // Once the threshold is passed, this status-bar-high band gives the area behind the
            // status bar the same background as the toolbar. The toolbar itself is only pushed
            // below the status bar by statusBarsPadding and does not cover that area.
            if (isTitleVisible) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                        .background(LocalAppThemeV3.current.color.backgroundBaseConstant),
                )
            }

            // While the banner shows, the toolbar is transparent with no title and uses the
            // constant text color, the same one the banner texts use. Past the threshold it shows
            // state.title on the base background with the default text color.
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("SubServiceInfoScreenToolbar")
                    .statusBarsPadding(),
                title = if (isTitleVisible) state.title else String.empty,
                backgroundColor = if (isTitleVisible) {
                    LocalAppThemeV3.current.color.backgroundBaseConstant
                } else {
                    Color.Transparent
                },
                elevation = 0.dp,
                onBackClick = { onAction(SubServiceInfoAction.OnCloseScreen) },
                contentColor = if (isTitleVisible) {
                    LocalAppThemeV3.current.color.textBaseDefault
                } else {
                    LocalAppThemeV3.current.color.textBaseConstant
                },
            )
        }
    }
}

/**
 * The banner must stay the first item, index 0, for the threshold logic in MainContent to measure
 * the banner's scroll offset.
 */
@Composable
private fun ServiceInfoContentState(
    data: SubServiceInfoUiState,
    listState: LazyListState,
    innerPadding: PaddingValues,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("SubServiceInfoScreenContentList"),
        state = listState,
        contentPadding = innerPadding,
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400),
    ) {
        // Banner item: the image, the shading overlay and the title texts are stacked in a
        // fixed-height Box, with the texts aligned to the bottom-start corner.
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("SubServiceInfoScreenExpandedTopBar")
                    .height(EXPANDED_TOP_BAR_HEIGHT),
                contentAlignment = Alignment.BottomStart,
            ) {
                // Coil loads bannerUrl asynchronously and crops it to fill the area. The neutral
                // background shows while the image loads or if the URL yields no image.
                Image(
                    painter = rememberAsyncImagePainter(model = data.bannerUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("SubServiceInfoScreenExpandedTopBarImage")
                        .background(LocalAppThemeV3.current.color.backgroundNeutralDefault)
                        .fillMaxWidth()
                        .height(EXPANDED_TOP_BAR_HEIGHT),
                    contentScale = ContentScale.Crop,
                )
                // The shading layer comes after the image and before the Row, so it darkens the
                // picture but not the texts.
                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = COLOR_SHADING_ALPHA))
                        .fillMaxWidth()
                        .height(EXPANDED_TOP_BAR_HEIGHT),
                )

                Row(
                    modifier = Modifier.padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the texts all of the remaining row width, so a long title
                    // ends with an ellipsis on its single line instead of overflowing.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier.testTagAsId("SubServiceInfoScreenExpandedTopBarSubtitleText"),
                            text = data.title,
                            color = LocalAppThemeV3.current.color.textBaseConstant,
                            style = LocalAppThemeV3.current.typography.titleBrandSmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The subtitle has no line limit, so it can wrap and grow upward inside
                        // the fixed-height banner; its bottom padding keeps it off the banner
                        // edge.
                        Text(
                            modifier = Modifier
                                .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace400)
                                .testTagAsId("SubServiceInfoScreenExpandedTopBarTitleText"),
                            text = data.subtitle,
                            color = LocalAppThemeV3.current.color.textBaseConstant,
                            style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                        )
                    }
                }
            }
        }

        // Sections are appended after the banner as separate lazy items, spaced the same way as
        // the banner.
        sectionsContent(uiState = data, onAction = onAction)
    }
}

/**
 * Each section is mapped to its composable by its type. A section of any type not listed here
 * renders nothing for its item.
 */
private fun LazyListScope.sectionsContent(
    uiState: SubServiceInfoUiState,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    // ServicesSection receives true when the screen-level buttons list is empty, and only then
    // adds bottom padding.
    items(uiState.sections) { section ->
        when (section) {
            is ServiceInfoSectionDvo.DetailsSection -> DetailsSection(section.title, section.description)
            is ServiceInfoSectionDvo.YandexDetailsSection -> YandexDetailsWidget(
                description = section.title,
            )

            is ServiceInfoSectionDvo.HeaderSection -> HeaderSection(section.title)
            is ServiceInfoSectionDvo.ServicesSection -> ServicesSection(
                isButtonVisible = uiState.buttons.isEmpty(),
                items = section.items,
                onAction = onAction,
            )

            else -> Unit
        }
    }
}

/**
 * Title and description are spaced by brandSpace200. There is no top padding because the list
 * already spaces its items apart.
 */
@Composable
@Suppress("FunctionNaming")
private fun DetailsSection(title: String, description: String) {
    Column(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = 0.dp,
                end = LocalAppThemeV3.current.spacing.brandSpace400,
                bottom = LocalAppThemeV3.current.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.testTagAsId("DetailsSectionTitle"),
            text = title,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
        )
        Text(
            modifier = Modifier.testTagAsId("DetailsSectionSubtitle"),
            text = description,
            color = LocalAppThemeV3.current.color.textBaseSecondary,
            style = LocalAppThemeV3.current.typography.bodyRegularLarge,
        )
    }
}

/**
 * A single title line with horizontal padding only; the vertical gaps come from the list
 * arrangement.
 */
@Composable
@Suppress("FunctionNaming")
private fun HeaderSection(title: String) {
    Column(
        modifier = Modifier.padding(
            horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
            vertical = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.testTagAsId("HeaderSectionTitle"),
            text = title,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
        )
    }
}

/**
 * Cards are stacked in a plain Column, not as lazy items, so all cards of one section are composed
 * together as a single list item.
 */
@Composable
@Suppress("FunctionNaming")
private fun ServicesSection(
    isButtonVisible: Boolean,
    items: ImmutableList<ServiceInfoItemDvo>,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = 0.dp,
                end = LocalAppThemeV3.current.spacing.brandSpace400,
                bottom = if (isButtonVisible) LocalAppThemeV3.current.spacing.brandSpace400 else 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEach { section ->
            SectionItem(section, onAction)
        }
    }
}

/**
 * A card whose background image is resized to match the measured height of the text column drawn
 * over it.
 */
@Composable
@Suppress("FunctionNaming")
private fun SectionItem(
    item: ServiceInfoItemDvo,
    onAction: (SubServiceInfoAction) -> Unit,
) {
    // Starts at 220 dp and is replaced after the first layout by the measured column height, so
    // the first frame can show the image at 220 dp before it resizes. If iconUrl is null, the
    // column is never composed and the height stays at 220 dp.
    val boxHeight = remember { mutableStateOf(220.dp) }
    val density = LocalDensity.current
    // The card is at least 126 dp tall and is clipped to rounded corners, which also rounds the
    // corners of the background image.
    Box(
        modifier = Modifier
            .testTagAsId("SubServiceInfoScreenSectionItem")
            .defaultMinSize(minHeight = 126.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.current.color.backgroundBaseDefault),
        contentAlignment = Alignment.TopStart,
    ) {
        // This holder sits beneath the text column in the card Box, and its height is whatever the
        // column's position callback last wrote.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(boxHeight.value),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image fills the holder and is cropped, so it always covers the full height that
            // was measured for the text column.
            Image(
                painter = rememberAsyncImagePainter(model = item.imgUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("SubServiceInfoScreenSectionItemBackgroundImage"),
                contentScale = ContentScale.Crop,
            )
        }

        // The icon, texts and buttons appear only when iconUrl is non-null; otherwise the card
        // shows only its background image.
        item.iconUrl?.let {
            // onGloballyPositioned comes before padding in the modifier chain, so the measured
            // size includes the padding. For example, a column 300 px tall at density 2 becomes
            // 150 dp, and writing that value to the state makes the image holder recompose at that
            // height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        boxHeight.value = with(density) { coordinates.size.toSize().height.toDp() }
                    }
                    .padding(all = LocalAppThemeV3.current.spacing.brandSpace400),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    painter = rememberAsyncImagePainter(model = item.iconUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .height(LocalAppThemeV3.current.sizing.brandSize600)
                        .testTagAsId("SubServiceInfoScreenSectionItemIcon"),
                )
                Spacer(modifier = Modifier.height(height = LocalAppThemeV3.current.spacing.brandSpace300))
                Text(
                    modifier = Modifier.testTagAsId("SubServiceInfoScreenSectionItemTitle"),
                    text = item.title,
                    color = LocalAppThemeV3.current.color.textBaseConstant,
                    style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                )
                Spacer(modifier = Modifier.height(height = LocalAppThemeV3.current.spacing.brandSpace100))
                Text(
                    modifier = Modifier.testTagAsId("SubServiceInfoScreenSectionItemDescription"),
                    text = item.description,
                    color = LocalAppThemeV3.current.color.textBaseConstant,
                    style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                )
                // The spacer and buttons are added only when there is at least one button, so a
                // card without buttons ends right after its description.
                if (item.buttons.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(height = LocalAppThemeV3.current.spacing.brandSpace300))
                    ButtonWidget(
                        buttons = item.buttons,
                        onButtonClick = { onAction(SubServiceInfoAction.OnButtonClicked(it)) },
                    )
                }
            }
        }
    }
}

/**
 * Card buttons are stacked vertically in list order, and each click reports the ButtonDvo that was
 * pressed.
 */
@Composable
@Suppress("FunctionNaming")
private fun ButtonWidget(
    buttons: ImmutableList<ButtonDvo>,
    onButtonClick: (ButtonDvo) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index counts every button in the list, so test tag numbers keep their positions even
        // when buttons of other types are skipped.
        buttons.forEachIndexed { index, buttonDvo ->
            when (buttonDvo.type) {
                SMALL_SECONDARY_BUTTON_TYPE -> {
                    SmallButton(
                        modifier = Modifier.testTagAsId("SectionItemSmallButton_$index"),
                        text = buttonDvo.title,
                        onClick = { onButtonClick(buttonDvo) },
                        type = SmallButtonType.Secondary,
                    )
                }
            }
        }
    }
}

/**
 * This preview uses the Content state, one screen button and a card with two secondary buttons,
 * which renders the ButtonWidget path. iconUrl is an empty string rather than null, so the card's
 * text column is shown.
 */
@Preview
@Suppress("FunctionNaming")
@Composable
private fun Tele2ServiceScreenPreview() {
    // Every composable here reads LocalAppThemeV3 for its colors, spacing, sizing and typography,
    // so the screen is previewed inside a theme wrapper.
    Tele2AppThemeV3 {
        SubServiceInfoScreen(
            uiState = SubServiceInfoUiState(
                lceState = LCEState.Content,
                title = "Название",
                subtitle = "Подзаголовок",
                bannerUrl = String.empty,
                buttons = immutableListOf(
                    ButtonDvo(
                        title = "Tele2Button",
                        type = SMALL_SECONDARY_BUTTON_TYPE,
                        action = String.empty,
                        actionType = String.empty,
                    ),

                ),
                sections = immutableListOf(
                    ServiceInfoSectionDvo.DetailsSection(
                        title = "Подключение не требуется",
                        description = "Звонки и SMS в пределах РК с 01.02.2025г. по 31.10.2027г.",
                    ),
                    ServiceInfoSectionDvo.HeaderSection(
                        title = "В сервис входит",
                    ),
                    ServiceInfoSectionDvo.ServicesSection(
                        items = immutableListOf(
                            ServiceInfoItemDvo(
                                title = "Заголовок блока",
                                description = "Описание",
                                imgUrl = String.empty,
                                iconUrl = String.empty,
                                buttons = immutableListOf(
                                    ButtonDvo(
                                        title = "Отключить",
                                        type = SMALL_SECONDARY_BUTTON_TYPE,
                                        action = String.empty,
                                        actionType = String.empty,
                                    ),
                                    ButtonDvo(
                                        title = "Подробнее",
                                        type = SMALL_SECONDARY_BUTTON_TYPE,
                                        action = String.empty,
                                        actionType = String.empty,
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
}

/**
 * Talrevia preview where the service item has no buttons, which exercises the path with no button
 * spacer.
 */
@Preview
@Suppress("FunctionNaming")
@Composable
private fun TalreviaServiceScreenPreview() {
    // Because the screen-level buttons list is not empty, ServicesSection is given false here and
    // the card section gets no bottom padding.
    TalreviaAppThemeV3 {
        SubServiceInfoScreen(
            uiState = SubServiceInfoUiState(
                lceState = LCEState.Content,
                title = "Название",
                subtitle = "Подзаголовок",
                bannerUrl = String.empty,
                buttons = immutableListOf(
                    ButtonDvo(
                        title = "TalreviaButton",
                        type = SMALL_SECONDARY_BUTTON_TYPE,
                        action = String.empty,
                        actionType = String.empty,
                    ),
                ),
                sections = immutableListOf(
                    ServiceInfoSectionDvo.DetailsSection(
                        title = "Подключение не требуется",
                        description = "Звонки и SMS в пределах РК с 01.02.2025г. по 31.10.2027г.",
                    ),
                    ServiceInfoSectionDvo.HeaderSection(
                        title = "В сервис входит",
                    ),
                    ServiceInfoSectionDvo.ServicesSection(
                        items = immutableListOf(
                            ServiceInfoItemDvo(
                                title = "Заголовок блока",
                                description = "Описание",
                                imgUrl = String.empty,
                                iconUrl = String.empty,
                                buttons = immutableListOf(),
                            ),
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
