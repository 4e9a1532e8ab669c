/*
 * Draws the game's options screen in Compose and turns every tap, back press and lifecycle event
 * into an AsyqOptionsAction passed to onAction; it keeps no state of its own. AsyqOptionsScreen
 * reports the screen size once and asks for a refresh on each resume. It wraps everything in a
 * snackbar host and an LCE widget, which shows a loading image, an error widget or OptionsContent.
 * OptionsContent draws the background and quit image, then picks one overlay from
 * uiState.screenState: the main menu with attempts, header and option buttons, the buy-attempts
 * dialog, or the agreement bottom sheet.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.model.main.AsyqMainInfo
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqBuyAttemptsDialog
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqAttemptsWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqBackground
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqDialogWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqHeader
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqSnackbarHostWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.AsyqButton
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Added to asykInfo.y for the loading widget, so a y of 100dp is drawn at 156dp.
 */
private val ASYQ_TOP_PADDING = 56.dp
/**
 * Shift of the snow image to the right of the dialog's horizontal centre.
 */
private val SNOW_OFFSET_X = 64.dp
/**
 * Used negated, so the snow image starts 4dp above the top of the modal Box.
 */
private val SNOW_TOP_OVERHANG = 4.dp

/**
 * Only the button at this index gets no top padding, so the gap appears between buttons and not
 * above the first one.
 */
private const val FIRST_ITEM_INDEX = 0

/**
 * Entry composable; uiState drives all drawing, and results go out only through onAction and the
 * given snackbarHostState.
 */
@Composable
internal fun AsyqOptionsScreen(
    uiState: AsyqOptionsUiState,
    onAction: (AsyqOptionsAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // ON_RESUME fires on the first resume and again on every return to the foreground, so the data
    // is refreshed each time the screen becomes visible.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onAction(AsyqOptionsAction.OnRefreshButtonClick)
    }
    // Sizes come from the configuration, i.e. the whole screen in dp, not the Box after
    // navigationButtonsPadding; the same values go into every action that carries an area size.
    val configuration = LocalConfiguration.current
    val maxWidth = configuration.screenWidthDp.dp
    val maxHeight = configuration.screenHeightDp.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationButtonsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on Unit, so it runs once while this Box stays in composition and keeps the size
        // captured then, even if maxWidth or maxHeight change later.
        LaunchedEffect(Unit) {
            onAction(
                AsyqOptionsAction.OnOpenScreen(
                    areaSize = AsyqAreaSizeDvo(
                        width = maxWidth,
                        height = maxHeight,
                    ),
                ),
            )
        }
        SnackbarBox(
            snackbarHostState = snackbarHostState,
            content = {
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = {
                        AsyqLoadingWidget(
                            dvo = uiState.asykInfo.copy(
                                y = uiState.asykInfo.y + ASYQ_TOP_PADDING
                            ),
                            theme = uiState.theme,
                            color = LocalAppThemeV3.color.textBaseTertiary
                        )
                    },
                    errorContent = {
                        uiState.lceState.getLCEStateStatus()?.run {
                            // Its button sends the same refresh action as the LCE widget's own
                            // onButtonClick and the resume effect.
                            StatusStateWidget(
                                state = this,
                                onButtonClick = { onAction(AsyqOptionsAction.OnRefreshButtonClick) },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTagAsId("AsyqOptionsScreenErrorWidget"),
                            )
                        }
                    },
                    onButtonClick = {
                        onAction(AsyqOptionsAction.OnRefreshButtonClick)
                    },
                ) {
                    // Drawn only in the LCE content slot, so back handling and the quit image
                    // exist only while content is shown.
                    OptionsContent(
                        state = uiState,
                        maxWidth = maxWidth,
                        maxHeight = maxHeight,
                        onAction = onAction
                    )
                }
            },
            snackbarHost = {
                AsyqSnackbarHostWidget(snackbarHostState = snackbarHostState)
            }
        )
    }
}

/**
 * The children of the Box are drawn in order, so later ones lie on top: first the background, then
 * the quit image, then the overlay for the current screenState.
 */
@Composable
private fun OptionsContent(
    state: AsyqOptionsUiState,
    maxWidth: Dp,
    maxHeight: Dp,
    onAction: (AsyqOptionsAction) -> Unit,
) {
    // Intercepts system back while this content is composed; with the buy-attempts dialog open,
    // back only closes the dialog, and otherwise it quits.
    BackHandler {
        if (state.screenState is AsyqOptionsScreenState.BuyAttempts) {
            onAction(AsyqOptionsAction.OnDismissBuyAttemptsDialog)
        } else {
            onAction(AsyqOptionsAction.OnQuitButtonClick)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("AsyqOptionsScreenContentContainer"),
        contentAlignment = Alignment.TopStart
    ) {
        AsyqBackground(
            theme = state.theme
        )
        // The quit image follows the same rule as the back handler, so closing the dialog never
        // also leaves the screen.
        Image(
            painter = painterResource(id = state.theme.quitImageRes()),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("AsyqOptionsScreenQuitButton")
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace150,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
                .clickableRipple {
                    if (state.screenState is AsyqOptionsScreenState.BuyAttempts) {
                        onAction(AsyqOptionsAction.OnDismissBuyAttemptsDialog)
                    } else {
                        onAction(AsyqOptionsAction.OnQuitButtonClick)
                    }
                }
        )
        // The state is bound to a local only so that the Agreement branch can pass the typed
        // instance on.
        when (val screenState = state.screenState) {
            AsyqOptionsScreenState.MainMenu -> {
                MainMenuContent(state, maxWidth, maxHeight, onAction)
            }

            // The dialog takes the place of MainMenuContent, so while it is open the attempts,
            // header and option buttons are not drawn.
            AsyqOptionsScreenState.BuyAttempts -> {
                AsyqBuyAttemptsDialog(
                    state = state.buyAttemptsDialogState,
                    theme = state.theme,
                    onPackClick = { action ->
                        onAction(AsyqOptionsAction.OnAttemptPackClick(action))
                    },
                    onButtonClick = { action ->
                        onAction(AsyqOptionsAction.OnBuyAttemptsButtonClick(action))
                    },
                )
            }

            is AsyqOptionsScreenState.Agreement -> {
                // Aligned to the bottom of the full-size Box; it is drawn over the background and
                // quit image, and main menu content is not drawn with it.
                AgreementBottomSheetContent(
                    agreement = screenState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onAction = onAction
                )
            }

            // Initial shows only the background and the quit image.
            AsyqOptionsScreenState.Initial -> Unit
        }
    }
}

/**
 * Bottom-sheet-looking column with rounded top corners, a grabber bar, the terms text and a play
 * button; it has no drag or dismiss handling of its own.
 */
@Composable
private fun AgreementBottomSheetContent(
    agreement: AsyqOptionsScreenState.Agreement,
    modifier: Modifier = Modifier,
    onAction: (AsyqOptionsAction) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                ),
            )
            .navigationBarsPadding()
            .testTagAsId("AsyqAgreementBottomSheet"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Grabber bar, drawn as a fixed-size pill using CircleShape.
        Box(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
                .size(
                    width = LocalAppThemeV3.sizing.brandSize800,
                    height = LocalAppThemeV3.sizing.brandSize100,
                )
                .background(
                    color = LocalAppThemeV3.color.bottomSheetBackgroundGrabber,
                    shape = CircleShape
                )
        )
        // Terms text is rendered as HTML; links take the accent colour without underline, and the
        // rest uses the secondary text colour.
        HtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,

                )
                .testTagAsId("AsyqAgreementBottomSheetText"),
            text = agreement.terms.text,
            linkStyle = SpanStyle(
                color = LocalAppThemeV3.color.textAccentDefault,
                textDecoration = TextDecoration.None
            ),
            color = LocalAppThemeV3.color.textBaseSecondary,
            textAlign = TextAlign.Start,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
        MainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("AsyqAgreementBottomSheetPlayButton"),
            text = agreement.terms.button?.title.orEmpty(),
            onClick = {
                onAction(AsyqOptionsAction.OnAgreementPlayClick)
            }
        )
    }
}

/**
 * A BoxScope extension so its children can align within OptionsContent's full-size Box.
 */
@Composable
private fun BoxScope.MainMenuContent(
    state: AsyqOptionsUiState,
    maxWidth: Dp,
    maxHeight: Dp,
    onAction: (AsyqOptionsAction) -> Unit,
) {
    // The subscription image is shown only for subscribers; its 64dp end padding puts it beside
    // the quit image, which shares the same top padding.
    if (state.isSubscribed) {
        Image(
            painter = painterResource(id = state.theme.subscriptionImageRes()),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("AsyqOptionsScreenSubscriptionButton")
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace150,
                    end = 64.dp
                )
                .clickableRipple {
                    // maxWidth.value is the raw dp number, so a 360.dp screen is sent as 360f.
                    onAction(
                        AsyqOptionsAction.OnSubscriptionButtonClick(
                            areaWidth = maxWidth.value,
                            areaHeight = maxHeight.value,
                        ),
                    )
                }
        )
    }
    // unlocked tells the widget about the subscription; the click callback says whether the plus
    // part was tapped.
    AsyqAttemptsWidget(
        lives = state.attempts,
        unlocked = state.isSubscribed,
        theme = state.theme,
        modifier = Modifier
            .testTagAsId("AsyqOptionsScreenLives")
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace150
            ),
        onClick = { clickOnPlus ->
            if (clickOnPlus) {
                // A tap on the plus always starts buying attempts.
                onAction(AsyqOptionsAction.OnPurchaseAttemptClick)
            } else if (!clickOnPlus && state.attempts == 0) {
                // A tap elsewhere opens the subscription only when attempts is exactly 0; with 3
                // attempts left the same tap sends nothing.
                onAction(
                    AsyqOptionsAction.OnSubscriptionButtonClick(
                        areaWidth = maxWidth.value,
                        areaHeight = maxHeight.value,
                    ),
                )
            }
        }
    )
    // Fixed 140dp from the top of the Box, measured without status bar padding, unlike the top row
    // of images.
    AsyqHeader(
        theme = state.theme,
        text = stringResource(R.string.flappy_game_name),
        fontSize = 36.sp,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 140.dp)
            .testTagAsId("AsyqOptionsScreenHeader")
    )
    // With an empty button list no modal is drawn, and the snow image that belongs to it is not
    // drawn either.
    if (state.buttons.isNotEmpty()) {
        OptionsModalWidget(
            buttons = state.buttons,
            theme = state.theme,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            onAction = onAction,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Centred Box holding the dialog with one button per entry and an optional snow image over its top
 * edge.
 */
@Composable
private fun OptionsModalWidget(
    buttons: ImmutableList<AsyqMainInfo.Button>,
    theme: AsyqTheme,
    maxWidth: Dp,
    maxHeight: Dp,
    onAction: (AsyqOptionsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .testTagAsId("OptionsModalWidgetBox"),
        contentAlignment = Alignment.TopStart
    ) {
        // The dialog starts 22dp below the Box top and 40dp in from each side; it has its own
        // inner padding, with 40dp top and bottom.
        AsyqDialogWidget(
            theme = theme,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 22.dp)
                .padding(horizontal = 40.dp)
                .testTagAsId("OptionsModalColumn"),
            padding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace600,
                top = 40.dp,
                end = LocalAppThemeV3.spacing.brandSpace500,
                bottom = 40.dp
            ),
            content = {
                buttons.forEachIndexed { index, button ->
                    AsyqButton(
                        text = button.title,
                        theme = theme,
                        modifier = Modifier
                            .testTagAsId("OptionWithoutBadgeButton+${button.action}")
                            .padding(
                                top = if (index == FIRST_ITEM_INDEX) 0.dp
                                else LocalAppThemeV3.spacing.brandSpace400
                            )
                            .padding(end = LocalAppThemeV3.spacing.brandSpace100)
                            .width(201.dp),
                        onClick = {
                            onAction(
                                AsyqOptionsAction.OnOptionButtonClick(
                                    areaWidth = maxWidth.value,
                                    areaHeight = maxHeight.value,
                                    action = button.action,
                                ),
                            )
                        }
                    )
                }
            }
        )
        // Drawn only when the theme gives a snow resource; snowRes is called to get the drawable
        // id, then the image is centred, moved 64dp right and 4dp up, so it rises above the
        // dialog, which starts 22dp lower.
        theme.snowImageRes?.let { snowRes ->
            Image(
                painter = painterResource(id = snowRes()),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(
                        x = SNOW_OFFSET_X,
                        y = -SNOW_TOP_OVERHANG
                    )
                    .testTagAsId("AsyqOptionsScreenFlappySnow")
            )
        }
    }
}

@Preview
@Composable
private fun AsyqOptionsScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
