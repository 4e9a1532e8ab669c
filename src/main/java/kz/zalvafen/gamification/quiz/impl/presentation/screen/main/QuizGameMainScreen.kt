/*
 * Renders the quiz game main screen in Compose from a QuizGameMainUiState and reports every user
 * interaction back as a QuizGameMainAction through the one onAction callback. Apart from
 * remembered scroll and snackbar host state, it keeps no state of its own. QuizGameMainScreen
 * wraps everything in a snackbar box and an LCE widget, then shows either the onboarding layout or
 * the main layout, depending on isOnboardingShown. The main layout first composes at most one
 * dialog, picked by the type of dialogState. It then draws a toolbar, a scrolling body (image,
 * streak, rating, rewards, attempts) and an optional bottom button. A refresh is requested on
 * every resume, and every back path maps to the close action.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizAttemptPurchaseDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizPurchaseLoadingDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget

/**
 * Entry point for the screen. The default snackbarHostState is remembered here, and a caller can
 * pass its own instance to show snackbars from outside. An empty lambda is given as
 * loadingContent, so this screen supplies no loading UI of its own.
 */
@Composable
internal fun QuizGameMainScreen(
    uiState: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // OnRefresh is sent on every ON_RESUME. That covers the first resume after the screen appears
    // and every later return to the foreground, so the data is requested again each time the user
    // comes back.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onAction(QuizGameMainAction.OnRefresh) }

    // The system back press is intercepted and turned into OnCloseClicked. Both toolbar back
    // buttons send the same action, so every way of leaving the screen goes through one handler.
    BackHandler { onAction(QuizGameMainAction.OnCloseClicked) }

    // Both layouts set their background before systemBarsPadding, so the quiz background also
    // fills the area behind the status bar. This effect asks for light icons to be drawn on top of
    // it.
    StatusBarIconsColorEffect(darkIcons = false)

    SnackbarBox(
        snackbarHostState = snackbarHostState,
        snackbarHost = { QuizSnackbarHostWidget(snackbarHostState) },
        content = {
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                content = {
                    // Onboarding is shown until the user has gone through it, then the main quiz content
                    if (uiState.isOnboardingShown) {
                        QuizOnboardingContent(uiState, onAction)
                    } else {
                        QuizMainContent(uiState, onAction)
                    }
                },
            )
        },
    )
}

/**
 * Onboarding layout. A Box stacks two columns: the image, title and description aligned to the
 * top, and the offer text and play button aligned to BottomCenter. The bottom column stays pinned
 * to the bottom edge whatever the height of the top column.
 */
@Composable
private fun QuizOnboardingContent(
    state: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
) {
    // Order matters here: the background is drawn before systemBarsPadding, so it covers the full
    // screen, including the system bar areas, while the children are inset.
    Box(
        modifier = Modifier
            .testTagAsId("QuizOnboardingScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier.testTagAsId("QuizOnboardingContent"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toolbar has no title; here only its back arrow is used, and it sends the same
            // close action as the system back.
            ToolbarWidget(
                title = null,
                modifier = Modifier.testTagAsId("QuizOnboardingToolbar"),
                backgroundColor = Color.Unspecified,
                contentColor = LocalAppThemeV3.color.iconBaseConstant,
                elevation = LocalAppThemeV3.spacing.brandSpace0,
                onBackClick = { onAction(QuizGameMainAction.OnCloseClicked) },
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

            // The image and its trailing spacer are both skipped when the URL is blank, so a
            // missing image leaves no empty gap. A non-blank URL is loaded asynchronously by the
            // Coil painter.
            if (state.publicOfferImageUrl.isNotBlank()) {
                Image(
                    painter = rememberAsyncImagePainter(state.publicOfferImageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingImage")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            }

            // The row holds a single Text and centers it horizontally; the end padding on the text
            // moves it slightly off center.
            Row(
                modifier = Modifier
                    .testTagAsId("QuizOnboardingTitleRow")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The onboarding subtitle string is shown here in the title style.
                Text(
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingTitleText")
                        .padding(end = LocalAppThemeV3.spacing.brandSpace100),
                    text = state.onboardingSubtitle,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                    color = LocalAppThemeV3.color.textBaseConstant,
                )
            }

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // The description is centered. It has no horizontal padding of its own, so it spans
            // the column's width.
            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                text = state.onboardingDescription,
                style = LocalAppThemeV3.typography.titleRegular,
                textAlign = TextAlign.Center,
                color = LocalAppThemeV3.color.textBaseConstant,
            )
        }

        Column(
            modifier = Modifier
                .testTagAsId("QuizOnboardingButtonContent")
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The public offer string is rendered as HTML, with links underlined, and is cut off
            // after 3 lines.
            HtmlText(
                modifier = Modifier
                    .testTagAsId("QuizOnboardingPublicOfferText")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                text = state.publicOffer,
                linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center,
                maxLines = 3,
                color = LocalAppThemeV3.color.textBaseConstant,
            )

            // The play button is shown only when publicOfferButton is non-null, and its enabled
            // flag comes from state. Its click always sends OnOnboardingPlayClicked without the
            // button itself, unlike the main screen's button, which passes the button along.
            state.publicOfferButton?.let { button ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingButton")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        )
                        .fillMaxWidth(),
                    text = button.title,
                    onClick = { onAction(QuizGameMainAction.OnOnboardingPlayClicked) },
                    type = MainButtonType.Secondary,
                    enabled = button.enabled,
                )
            }
        }
    }
}

// Main content: shows the dialog for the current state and lays out the toolbar,
// the scrollable body and the bottom button.
@Composable
private fun QuizMainContent(
    state: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
) {
    // At most one dialog is composed per pass, chosen by the type of dialogState; Hidden composes
    // none. The screen content below is still composed underneath whichever dialog is shown.
    when (val dialog = state.dialogState) {
        is QuizDialogState.PackSelection -> {
            // The callbacks are wrapped in remember(onAction), so the dialog gets the same lambda
            // instances until onAction itself changes. A selected pack is forwarded as
            // OnAttemptPackClicked with that pack button.
            QuizAttemptPurchaseDialog(
                dialogInfo = dialog.dialog,
                onDismissClicked = remember(onAction) { { onAction(QuizGameMainAction.OnDismissDialogClicked) } },
                onItemSelected = remember(onAction) {
                    { packButton -> onAction(QuizGameMainAction.OnAttemptPackClicked(packButton)) }
                },
            )
        }

        is QuizDialogState.ConfirmPurchase -> {
            // The button list maps by position: index 0 is the positive button and index 1 the
            // negative one. With a one-item list the positive button is shown and the negative one
            // is null; with an empty list both are null. Both callbacks send OnButtonClicked with
            // the clicked button, so the handler tells them apart by the button, not by the side.
            val button = dialog.dialog
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
                onNegativeButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
            )
        }

        is QuizDialogState.PurchaseLoading -> {
            // The dialog title is a text value converted to a String inside composition by
            // toStringCompose.
            QuizPurchaseLoadingDialog(title = dialog.title.toStringCompose())
        }

        is QuizDialogState.RefillBalance -> {
            // Uses the same position-based button mapping and the same OnButtonClicked forwarding
            // as the purchase confirmation dialog.
            val button = dialog.dialog
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
                onNegativeButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
            )
        }

        is QuizDialogState.Prize -> {
            // The prize dialog receives onAction unchanged and sends its own actions.
            QuizPrizeDialog(
                prize = dialog.prize,
                onAction = onAction,
            )
        }

        is QuizDialogState.UpdateRequired -> {
            // Unlike the other QuizDialog cases, the positive button sends OnUpdateButtonClicked
            // with the button's action string. If the button or its action is null, that string is
            // empty. The negative button closes the screen instead of forwarding the button.
            val button = dialog.dialog
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnUpdateButtonClicked(it?.action.orEmpty())) } },
                onNegativeButtonClicked = remember(onAction) { { onAction(QuizGameMainAction.OnCloseClicked) } },
            )
        }

        QuizDialogState.Hidden -> Unit
    }

    // Same background-then-systemBarsPadding order as the onboarding layout, so the background
    // covers the full screen behind the dialogs.
    Column(
        modifier = Modifier
            .testTagAsId("QuizOnboardingScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        // When an update is required, the toolbar, the body and the bottom button are all skipped.
        // Only the background remains behind the update dialog, and only the dialog and system
        // back can act.
        if (state.dialogState !is QuizDialogState.UpdateRequired) {
            // The info icon sends OnRulesClicked and the wallet icon sends OnSubscriptionClicked.
            // Each click lambda is remembered against onAction.
            ToolbarWidget(
                title = null,
                modifier = Modifier.testTagAsId("QuizMainToolbar"),
                actions = {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_24),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingNavIcon")
                            .clickableRipple(onClick = remember(onAction) { { onAction(QuizGameMainAction.OnRulesClicked) } }),
                        tint = LocalAppThemeV3.color.iconBaseConstant,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_wallet),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingNavIcon")
                            .clickableRipple(onClick = remember(onAction) { { onAction(QuizGameMainAction.OnSubscriptionClicked) } }),
                        tint = LocalAppThemeV3.color.iconBaseConstant,
                    )
                },
                onBackClick = remember(onAction) { { onAction(QuizGameMainAction.OnCloseClicked) } },
                elevation = LocalAppThemeV3.spacing.brandSpace0,
                backgroundColor = Color.Unspecified,
                contentColor = LocalAppThemeV3.color.iconBaseConstant,
            )

            // weight(1f) gives this body the height left after the toolbar and the bottom button
            // are measured. The body scrolls inside that space, so the bottom button stays on
            // screen however long the body is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Unlike in onboarding, the spacer after the image is drawn even when the URL is
                // blank, so the body always starts with that gap.
                if (state.imageUrl.isNotBlank()) {
                    AsyncImage(
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingImage")
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        model = state.imageUrl,
                        contentDescription = null,
                    )
                }

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                // The streak block is drawn only when streak is non-null. The spacers on both
                // sides are drawn regardless, so a null streak still leaves the brandSpace400 and
                // brandSpace600 gaps.
                state.streak?.let {
                    QuizStreakContent(
                        streak = it,
                        modifier = Modifier
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        onAction = onAction,
                    )
                }

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

                // The rating block receives the whole state and onAction.
                QuizRatingContent(
                    state = state,
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    onAction = onAction,
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

                // The rewards row reads nothing from state; it only sends OnRewardsClicked.
                QuizRewardContent(
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    onAction = onAction,
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

                // The attempts block is padded with brandSpace800 on each side, more than the
                // brandSpace400 used by the other blocks.
                QuizGameAttemptsContent(
                    state = state,
                    modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace800),
                )
            }

            // The bottom button appears only when state.button is non-null. The remember is keyed
            // on both onAction and button, so a new button rebuilds the lambda; keying on onAction
            // alone would keep sending the button captured first.
            state.button?.let { button ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("QuizMainButton")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        ),
                    text = button.title,
                    enabled = button.enabled,
                    type = MainButtonType.Secondary,
                    onClick = remember(onAction, button) {
                        { onAction(QuizGameMainAction.OnButtonClicked(button)) }
                    },
                )
            }
        }
    }
}

/**
 * The rewards row shown on the quiz main screen: a tappable
 * card with a cup icon, a title and a chevron.
 */
@Composable
private fun QuizRewardContent(
    modifier: Modifier = Modifier,
    onAction: (QuizGameMainAction) -> Unit
) {
    // with(LocalAppThemeV3) lets spacing, typography, color and quizGameColors be used unqualified
    // inside this block.
    with(LocalAppThemeV3) {
        // The modifier order is background, then clickableRipple, then padding. The click area
        // therefore covers the whole rounded card, including its padding, while the padding insets
        // only the children.
        Row(
            modifier = modifier
                .testTagAsId("QuizRewardsContentRow")
                .fillMaxWidth()
                .background(
                    color = quizGameColors.rewardBackground(),
                    shape = RoundedCornerShape(spacing.brandSpace400)
                )
                .clickableRipple {
                    onAction(QuizGameMainAction.OnRewardsClicked)
                }
                .padding(
                    start = spacing.brandSpace600,
                    end = spacing.brandSpace400,
                    top = spacing.brandSpace300,
                    bottom = spacing.brandSpace300
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cup icon has a fixed size of 20.dp rather than a theme sizing token.
            Image(
                painter = painterResource(id = R.drawable.ic_quiz_cup),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("QuizRewardsImage")
                    .size(20.dp)
            )
            Spacer(modifier = Modifier.width(spacing.brandSpace200))
            // The text takes all free width through weight(1f), which pushes the chevron to the
            // end of the row.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizRewardsTitleText")
                    .weight(1f),
                text = stringResource(id = R.string.for_you_quiz_rewards),
                style = typography.bodyRegularMedium,
                color = color.textBaseConstant
            )
            Icon(
                modifier = Modifier.testTagAsId("QuizOnboardingNavIcon"),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = color.iconBaseConstant
            )
        }
    }
}

/**
 * Attempts block: an optional title and an optional subtitle, an always-present attempts label,
 * and a 60.dp bordered square that shows either a lock or the attempts count.
 */
@Composable
private fun QuizGameAttemptsContent(
    state: QuizGameMainUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is skipped when blank. The subtitle is skipped with its spacer when blank, but
        // attemptsTitle below is always drawn, even if empty.
        if (state.title.isNotBlank()) {
            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingTitleText"),
                text = state.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
        }

        if (state.subtitle.isNotBlank()) {
            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                text = state.subtitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleRegular
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        }

        Text(
            modifier = Modifier
                .testTagAsId("QuizOnboardingDescriptionText")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300),
            text = state.attemptsTitle,
            color = LocalAppThemeV3.color.textBaseConstant,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )

        // The square's border width is fixed at 2.dp and its corner radius comes from
        // brandBorderRadius200; its content is centered.
        Box(
            modifier = Modifier
                .testTagAsId("QuizOnboardingNavIcon")
                .border(
                    width = 2.dp,
                    color = LocalAppThemeV3.color.borderBaseTertiary,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .size(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // Without a subscription, attempts are shown as locked after the first visit
            if (!state.isSubscribed && !state.isFirstTime) {
                // Which content appears follows the two flags. Subscribed: the count is shown. Not
                // subscribed but first time: the count is shown. Not subscribed and not first
                // time: the lock is shown. For example, isSubscribed=false and isFirstTime=true
                // with attemptsQuantity 3 shows "3".
                Icon(
                    modifier = Modifier.testTagAsId("QuizOnboardingNavIcon"),
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    tint = LocalAppThemeV3.color.iconBaseConstant
                )
            } else {
                // The quantity is shown with toString(), with no formatting or pluralisation.
                Text(
                    modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                    text = state.attemptsQuantity.toString(),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.titleBrandMedium
                )
            }
        }
    }
}

// Streak block: a tappable column with the icons row and the title row beneath it.
@Composable
private fun QuizStreakContent(
    streak: QuizGameAttempts.Streak,
    modifier: Modifier = Modifier,
    onAction: (QuizGameMainAction) -> Unit,
) {
    // The quiz color set is read from the theme once here and used below for the pill background.
    val colors = LocalAppThemeV3.quizGameColors
    // The whole streak block, both the icons pill and the title row, is one click target that
    // sends OnStreakClicked.
    Column(
        modifier = modifier
            .testTagAsId("QuizStreakContent")
            .fillMaxWidth()
            .clickableRipple { onAction(QuizGameMainAction.OnStreakClicked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pill-shaped row: the ratingBackground color with corners rounded by brandSpace800, and
        // small inner padding.
        Row(
            modifier = Modifier
                .testTagAsId("QuizStreakIconsRow")
                .background(
                    color = colors.ratingBackground(),
                    shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace800),
                )
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300,
                    vertical = LocalAppThemeV3.spacing.brandSpace100,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Exactly one item draws the optional counter and a single icon. Any other count,
            // including zero, takes the else branch, which draws every icon and no counter. For
            // example, one item with currentStreak "5" shows "5" next to its icon, three items
            // show three icons, and an empty list leaves only the padded pill.
            if (streak.items.size == 1) {
                val item = streak.items.first()
                // A blank currentStreak skips both the counter and its spacer, so the icon is not
                // offset.
                if (streak.currentStreak.isNotBlank()) {
                    Text(
                        modifier = Modifier.testTagAsId("QuizStreakCounter"),
                        text = streak.currentStreak,
                        color = LocalAppThemeV3.color.textBaseConstant,
                        style = LocalAppThemeV3.typography.titleBrandSmall,
                    )
                    Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
                }
                // iconSize() is turned into Dp by taking its number directly as
                // density-independent pixels. For example, 24 becomes 24.dp.
                Image(
                    modifier = Modifier
                        .testTagAsId("QuizStreakIcon")
                        .size(Dp(item.iconSize().toFloat())),
                    painter = rememberAsyncImagePainter(item.iconUrl),
                    contentDescription = null,
                )
            } else {
                // The icons are drawn in list order, each with brandSpace050 padding on both
                // sides; no counter is shown in this branch.
                streak.items.forEach { item ->
                    Image(
                        modifier = Modifier
                            .testTagAsId("QuizStreakIcon")
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace050)
                            .size(Dp(item.iconSize().toFloat())),
                        painter = rememberAsyncImagePainter(item.iconUrl),
                        contentDescription = null,
                    )
                }
            }
        }

        // The title row sits brandSpace200 below the pill and is centered by the column's
        // horizontal alignment.
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        Row(
            modifier = Modifier.testTagAsId("QuizStreakTitleRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.testTagAsId("QuizStreakTitleText"),
                text = streak.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center,
            )
            // The chevron is sized with the brandSize600 token and sits right after the title
            // text.
            Icon(
                modifier = Modifier
                    .testTagAsId("QuizStreakChevron")
                    .size(LocalAppThemeV3.sizing.brandSize600),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = LocalAppThemeV3.color.iconBaseConstant,
            )
        }
    }
}
