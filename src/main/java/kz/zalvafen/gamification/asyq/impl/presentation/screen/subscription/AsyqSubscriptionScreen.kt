/*
 * Renders the Asyq game's subscription screen in Compose. It stacks a themed background, a
 * snackbar host around a loading/content/error area, and a back image in the top-left corner.
 * Every user input is forwarded as an AsyqSubscriptionAction through one onAction callback, and
 * the screen keeps no state of its own beyond the pager position. In the content state,
 * screenState chooses between showing nothing, a single refill dialog, or a swipeable pager of
 * subscription dialogs. All of these dialogs are drawn by SubscriptionDialog, and its button
 * clicks carry the button's action plus, for pager pages only, the option's serviceId.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqAvailableSubscriptions
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqAvailableSubscriptions.SubscriptionOption
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription.AsyqSubscriptionScreenState.SubscriptionOptions
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqBackground
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqDialogWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqPanicWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqSnackbarHostWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.AsyqButton
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.toAsyqButtonType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The caller owns both uiState and snackbarHostState, and snackbars shown on that same
 * SnackbarHostState appear through the AsyqSnackbarHostWidget placed below.
 */
@Composable
internal fun AsyqSubscriptionScreen(
    uiState: AsyqSubscriptionUiState,
    onAction: (AsyqSubscriptionAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // System back sends the same OnBackClick action as tapping the back image, so the caller
    // handles both paths with one case.
    BackHandler(onBack = {
        onAction(AsyqSubscriptionAction.OnBackClick)
    })

    // Children are drawn in order: background, then the snackbar and content box, then the back
    // image last, so the back image sits above whatever content is shown.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .navigationButtonsPadding(),
    ) {
        // The background does not depend on lceState, so it stays visible during loading and error
        // panels too.
        AsyqBackground(theme = uiState.theme)
        // LCEStateWidget picks the error, loading or content slot from uiState.lceState. The error
        // panel's status is derived from that same state, and its action sends
        // OnRefreshButtonClick so the caller can reload.
        SnackbarBox(
            snackbarHostState = snackbarHostState,
            content = {
                LCEStateWidget(
                    state = uiState.lceState,
                    errorContent = {
                        AsyqPanicWidget(
                            modifier = Modifier.fillMaxSize(),
                            status = uiState.lceState.getLCEStateStatus(),
                            asykInfo = uiState.asyqInfo,
                            theme = uiState.theme,
                            onErrorActionClick = { onAction(AsyqSubscriptionAction.OnRefreshButtonClick) },
                        )
                    },
                    loadingContent = {
                        AsyqLoadingWidget(
                            dvo = uiState.asyqInfo,
                            theme = uiState.theme,
                        )
                    },
                    content = {
                        when (val state = uiState.screenState) {
                            // Initial leaves the area empty, so only the background and back image
                            // show. RefillBalance passes no serviceId, so its button clicks report
                            // serviceId as null, unlike the pager pages.
                            AsyqSubscriptionScreenState.Initial -> Unit

                            is AsyqSubscriptionScreenState.RefillBalance -> SubscriptionDialog(
                                title = state.dialog.title,
                                theme = uiState.theme,
                                subtitle = state.dialog.subtitle,
                                buttons = immutableListOf(state.dialog.buttons),
                                onAction = onAction,
                            )

                            is AsyqSubscriptionScreenState.SubscriptionOptions -> SubscriptionContent(
                                list = immutableListOf(state.options),
                                theme = uiState.theme,
                                onAction = onAction,
                            )
                        }
                    },
                )
            },
            snackbarHost = {
                AsyqSnackbarHostWidget(snackbarHostState)
            },
        )

        // statusBarsPadding keeps the image below the status bar. Because clickableRipple is
        // applied after size, the tap area matches the fixed 30 by 34 dp box. The drawable comes
        // from the current theme.
        Image(
            modifier = Modifier
                .testTagAsId("AsyqSubscriptionScreenBackButton")
                .statusBarsPadding()
                .align(Alignment.TopStart)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace150,
                )
                .size(30.dp, 34.dp)
                .clickableRipple { onAction(AsyqSubscriptionAction.OnBackClick) },
            painter = painterResource(uiState.theme.backImageRes()),
            contentDescription = null,
        )
    }
}

/**
 * Shows one full-size pager page per subscription option, in list order, with a dot indicator when
 * there are several.
 */
@Composable
private fun SubscriptionContent(
    list: ImmutableList<AsyqAvailableSubscriptions.SubscriptionOption>,
    theme: AsyqTheme,
    onAction: (AsyqSubscriptionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The page count is read from list.size, so an empty list yields a pager with no pages and
        // no indicator. The current page is kept by the remembered pager state across
        // recompositions.
        val pageState = rememberPagerState(pageCount = list::size)

        // Each page index maps directly to list[page], so page 0 is the first option.
        HorizontalPager(
            modifier = Modifier
                .testTagAsId("AsyqSubscriptionHorizontalPager")
                .fillMaxSize(),
            state = pageState,
        ) { page ->
            list[page].let {
                // Passing the option's serviceId lets the caller tell which subscription a button
                // click came from.
                SubscriptionDialog(
                    title = it.title,
                    theme = theme,
                    subtitle = it.description,
                    serviceId = it.serviceId,
                    buttons = immutableListOf(it.buttons),
                    onAction = onAction,
                )
            }
        }

        // A single option shows no dots. For example, size 1 skips the indicator, while size 3
        // shows three dots.
        if (list.size > 1) {
            // Aligned to the bottom centre of the Box, the dots overlay the lower edge of the
            // pager.
            SubscriptionDotsIndicator(
                modifier = Modifier.align(Alignment.BottomCenter),
                state = pageState,
            )
        }
    }
}

/**
 * Shared by the refill dialog and by each pager page. The title always shows, while the subtitle
 * and button block appear only when provided. A null or empty buttons list hides the whole button
 * column, including its top spacing.
 */
@Composable
private fun SubscriptionDialog(
    title: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    serviceId: Int? = null,
    buttons: ImmutableList<Button>? = immutableListOf(),
    onAction: (AsyqSubscriptionAction) -> Unit,
) {
    // Read during composition; links tapped in the HTML subtitle are opened through this handler.
    val uriHandler = LocalUriHandler.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("AsyqSubscriptionPage"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The dialog is centred vertically in the page and inset horizontally by theme spacing.
        // Its inner bottom padding is a fixed 40 dp, while the other sides use theme spacing
        // values.
        AsyqDialogWidget(
            modifier = Modifier
                .testTagAsId("AsyqSubscriptionContent")
                .align(Alignment.Center)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(),
            theme = theme,
            padding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace800,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = 40.dp,
            ),
        ) {
            // The title uses the game's header colour, not a general text colour from the theme.
            Text(
                modifier = Modifier
                    .testTagAsId("AsyqSubscriptionTitle")
                    .fillMaxWidth(),
                text = title,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.flappyGameColors.headerColor,
            )

            // The subtitle is rendered as HTML. When it is null, the block and its top padding are
            // skipped entirely, so the buttons follow the title directly.
            if (subtitle != null) {
                HtmlText(
                    modifier = Modifier
                        .testTagAsId("AsyqSubscriptionDescription")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                        .fillMaxWidth(),
                    text = subtitle,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    onLinkClick = uriHandler::openUri,
                )
            }

            // isNullOrEmpty lets buttons be used as non-null inside this block.
            if (!buttons.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace600),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each button's type is mapped to an Asyq button style, and buttons are listed
                    // top to bottom in the given order with theme spacing between them. A click
                    // sends OnButtonClick with that button's action string and the dialog's
                    // serviceId, which may be null.
                    buttons.forEach { button ->
                        AsyqButton(
                            modifier = Modifier.fillMaxWidth(),
                            theme = theme,
                            type = button.type.toAsyqButtonType(),
                            text = button.title,
                            onClick = { onAction(AsyqSubscriptionAction.OnButtonClick(button.action, serviceId)) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one dot per pager page and highlights the dot for the page currently shown.
 */
@Composable
private fun SubscriptionDotsIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTagAsId("AsyqSubscriptionDotsIndicatorRow")
            .fillMaxWidth()
            .padding(bottom = 18.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // With 3 pages and currentPage 1, the second dot gets the enabled colour and the other two
        // the disabled colour. The highlight moves as the user swipes, because currentPage is read
        // here.
        repeat(state.pageCount) {
            val color = if (state.currentPage == it) {
                LocalAppThemeV3.flappyGameColors.dotsEnabledColor
            } else {
                LocalAppThemeV3.flappyGameColors.dotsDisabledColor
            }

            // Horizontal padding is applied before background, so the 9 dp on each side stays
            // outside the circle, leaving 18 dp between neighbouring dots. The test tag keeps a
            // literal plus before the index, for example AsyqSubscriptionDot+2.
            Box(
                modifier = Modifier
                    .testTagAsId("AsyqSubscriptionDot+$it")
                    .padding(horizontal = 9.dp)
                    .background(
                        shape = CircleShape,
                        color = color,
                    )
                    .size(LocalAppThemeV3.sizing.brandSize300),
            )
        }
    }
}

/**
 * Preview in the content state with three options, so both the pager and the dot indicator appear.
 */
@Preview(showBackground = true)
@Composable
private fun AsyqSubscriptionScreenPreview() {
    TalreviaAppThemeV3 {
        // Actions are ignored here, and the snackbar state is remembered only to satisfy the
        // screen's parameters.
        AsyqSubscriptionScreen(
            uiState = AsyqSubscriptionUiState(
                lceState = LCEState.Content,
                screenState = SubscriptionOptions(
                    listOf(
                        SubscriptionOption(
                            title = "Title 1",
                            description = "description 1",
                            serviceId = 1,
                            buttons = listOf(
                                Button(
                                    title = "Button 1",
                                    action = "action 1",
                                    type = Button.Type.PRIMARY,
                                    enabled = true,
                                    actionType = Button.ActionType.NATIVE,
                                    code = null,
                                ),
                            ),
                        ),
                        SubscriptionOption(
                            title = "Title 2",
                            description = "description 2",
                            serviceId = 2,
                            buttons = listOf(
                                Button(
                                    title = "Button 2",
                                    action = "action 2",
                                    type = Button.Type.PRIMARY,
                                    enabled = true,
                                    actionType = Button.ActionType.NATIVE,
                                    code = null,
                                ),
                            ),
                        ),
                        SubscriptionOption(
                            title = "Title 3",
                            description = "description 3",
                            serviceId = 3,
                            buttons = listOf(
                                Button(
                                    title = "Button 3",
                                    action = "action 3",
                                    type = Button.Type.PRIMARY,
                                    enabled = true,
                                    actionType = Button.ActionType.NATIVE,
                                    code = null,
                                ),
                            ),
                        ),
                    ),
                ),
                theme = AsyqTheme.SUMMER,
                asyqInfo = AsyqPlayerDvo(),
            ),
            onAction = {},
            snackbarHostState = remember { SnackbarHostState() },
        )
    }
}
