/*
 * Renders a quiz subscription screen from a read-only QuizSubscriptionUiState and reports every
 * user interaction back through the onAction callback, never changing state itself. The public
 * screen wraps the layout in a snackbar box and an LCE widget, which decides from lceState whether
 * the private content composable is shown. The content shows a toolbar, a scrollable block with an
 * optional image, subtitle and description, and an optional button pinned below. On top of that,
 * at most one QuizDialog is shown, and the refill-balance dialog takes precedence over the option
 * dialog.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Public entry point: the caller owns uiState and handles each QuizSubscriptionAction. The default
 * snackbarHostState is remembered inside this composable, so a caller that wants to show snackbars
 * has to create the state and pass it in to keep a reference.
 */
@Composable
public fun QuizSubscriptionScreen(
    uiState: QuizSubscriptionUiState,
    onAction: (QuizSubscriptionAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    StatusBarIconsColorEffect(false)

    // The second positional argument of LCEStateWidget is an empty lambda, so whatever that
    // callback is for, it does nothing on this screen.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(
                state = uiState.lceState,
                {},
                content = {
                    QuizSubscriptionContent(
                        uiState = uiState,
                        onAction = onAction
                    )
                },
            )
        },
        snackbarHost = {
            QuizSnackbarHostWidget(snackbarHostState)
        }
    )

    // The dialogs are mutually exclusive: if both refillBalanceDialog and optionDialog are set,
    // only the refill dialog is composed, and the option dialog appears only once the refill
    // dialog becomes null.
    val refillBalanceDialog = uiState.refillBalanceDialog
    if (refillBalanceDialog.isNotNull()) {
        // The first button goes to the positive slot and the last to the negative slot. With a
        // single button, both slots get that same button, and with an empty list, both are null.
        // Both callbacks send the same OnButtonClicked action, so the handler tells the buttons
        // apart by the button object, not by the slot that was pressed.
        QuizDialog(
            refillBalanceDialog?.title.orEmpty(),
            refillBalanceDialog?.description.orEmpty(),
            refillBalanceDialog?.buttons?.firstOrNull(),
            refillBalanceDialog?.buttons?.lastOrNull(),
            onPositiveButtonClicked = { button -> onAction(QuizSubscriptionAction.OnButtonClicked(button)) },
            onNegativeButtonClicked = { button -> onAction(QuizSubscriptionAction.OnButtonClicked(button)) }
        )
    } else {
        val option = uiState.optionDialog
        if (uiState.optionDialog.isNotNull()) {
            // Uses the same button mapping and the same action for both slots as the refill dialog
            // above.
            QuizDialog(
                option?.title.orEmpty(),
                option?.description.orEmpty(),
                option?.buttons?.firstOrNull(),
                option?.buttons?.lastOrNull(),
                onPositiveButtonClicked = { button -> onAction(QuizSubscriptionAction.OnButtonClicked(button)) },
                onNegativeButtonClicked = { button -> onAction(QuizSubscriptionAction.OnButtonClicked(button)) }
            )
        }
    }
}

/**
 * Lays out the body as a full-screen column. The middle column takes all remaining height through
 * weight(1f) and scrolls, so long text never pushes the main button off screen.
 */
@Composable
private fun QuizSubscriptionContent(
    uiState: QuizSubscriptionUiState,
    onAction: (QuizSubscriptionAction) -> Unit
) {
    // The background is applied before systemBarsPadding, so the brush fills the area behind the
    // system bars while the children are inset. The toolbar's back click sends OnCloseClicked, and
    // its unspecified background lets the brush show through. The main button appears only when
    // uiState.button is non-null, sends that button in OnButtonClicked, and shows a loading state
    // from uiState.isLoading.
    Column(
        modifier = Modifier
            .testTagAsId("QuizSubscriptionContent")
            .background(brush = LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            ToolbarWidget(
                title = null,
                modifier = Modifier.testTagAsId("QuizSubscriptionToolbar"),
                onBackClick = { onAction(QuizSubscriptionAction.OnCloseClicked) },
                elevation = LocalAppThemeV3.spacing.brandSpace0,
                backgroundColor = Color.Unspecified,
                contentColor = LocalAppThemeV3.color.iconBaseConstant
            )
            Column(
                modifier = Modifier
                    .testTagAsId("QuizSubscriptionContentColumn")
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    if (uiState.imageUrl.isNotBlank()) {
                        // A blank or whitespace-only imageUrl skips the image entirely. The
                        // Spacers below use padding on all sides, so each one is twice
                        // brandSpace300 tall; a 24dp token, for example, would give a 48dp gap.
                        AsyncImage(
                            modifier = Modifier
                                .testTagAsId("QuizSubscriptionImage")
                                .fillMaxWidth(),
                            model = uiState.imageUrl,
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace300))
                    Text(
                        text = uiState.subtitle,
                        color = LocalAppThemeV3.color.textBaseConstant,
                        modifier = Modifier
                            .testTagAsId("QuizSubscriptionSubtitle")
                            .padding(
                                horizontal = LocalAppThemeV3.spacing.brandSpace400
                            ),
                        textAlign = TextAlign.Center,
                        style = LocalAppThemeV3.typography.titleBrandSmall
                    )
                    Spacer(modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace300))
                    Text(
                        text = uiState.description,
                        color = LocalAppThemeV3.color.textBaseConstant,
                        modifier = Modifier
                            .testTagAsId("QuizSubscriptionDescription")
                            .padding(
                                horizontal = LocalAppThemeV3.spacing.brandSpace400
                            ),
                        textAlign = TextAlign.Center,
                        style = LocalAppThemeV3.typography.bodyRegularLarge
                    )
                })
            uiState.button?.let { button ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("QuizSubscriptionMainButton")
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace200
                        ),
                    text = button.title,
                    type = MainButtonType.Secondary,
                    onClick = { onAction(QuizSubscriptionAction.OnButtonClicked(button)) },
                    isLoading = uiState.isLoading
                )
            }
        }
    )

}

/**
 * This preview is for design tooling only and is not reachable from the screen's runtime path.
 */
@Preview
@Composable
private fun QuizSubscriptionScreenPreview() {
    // The theme supplies the LocalAppThemeV3 values that the screen reads for colors, spacing and
    // typography.
    Tele2AppThemeV3 {
        // Renders whatever the QuizSubscriptionUiState defaults produce, ignores every action, and
        // relies on the remembered default snackbar state.
        QuizSubscriptionScreen(
            uiState = QuizSubscriptionUiState(),
            onAction = {},
        )
    }
}
