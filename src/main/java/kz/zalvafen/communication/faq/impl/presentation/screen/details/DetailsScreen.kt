/*
 * Renders the details of one FAQ answer as a stateless composable. It reads everything from
 * DetailsUiState and reports each user interaction upward as a DetailsAction through onAction,
 * without changing any state itself. A close toolbar stays fixed at the top, above a scrolling
 * column holding the title, the HTML answer, a divider, the feedback block and a send button. The
 * feedback block switches between a yes/no question and a radio list of feedback options based on
 * predicates of feedbackState. Nothing changes on screen until the caller sends back updated
 * state: tapping No only emits OnFeedbackAnswerClicked(NO), and the option list appears only once
 * the new state makes isSecondState true.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.communication.faq.impl.R
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Takes the whole screen state and one action callback. Both the system back gesture and the
 * toolbar close icon emit OnCloseClicked, so the caller handles closing in one place.
 */
@Composable
internal fun DetailsScreen(
    state: DetailsUiState,
    onAction: (action: DetailsAction) -> Unit,
) {
    // While this composable is in composition, the back press is intercepted here instead of
    // reaching the default back handling, so closing happens only if the caller acts on the
    // dispatched action.
    BackHandler {
        onAction(DetailsAction.OnCloseClicked)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("FaqDetailsScreenContent"),
    ) {
        // The toolbar sits outside the scrolling column, so the close icon stays visible while the
        // content scrolls. A null title leaves only the navigation icon.
        ToolbarWidget(
            modifier = Modifier
                .testTagAsId("FaqDetailsScreenToolbar"),
            title = null,
            navigationIcon = rememberVectorPainter(image = Icons.Default.Close),
            onBackClick = {
                onAction(DetailsAction.OnCloseClicked)
            },
        )

        // verticalScroll lets the children grow taller than the screen, so a long answer and the
        // feedback block stay reachable by scrolling.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTagAsId("FaqDetailsScreenContent"),
        ) {
            Text(
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.marginL)
                    .testTagAsId("FaqDetailsScreenTitle"),
                text = state.title,
                style = LocalAppTheme.typographies.mediumMedium,
                color = LocalAppTheme.colors.colorText,
            )

            // The answer arrives as a markup string and is rendered by HtmlText, in the tertiary
            // text colour rather than the title's colour.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppTheme.spacing.marginL,
                    )
                    .testTagAsId("FaqDetailsScreenHtmlText"),
                html = state.answer,
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.mediumRegular,
            )

            DividerWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppTheme.spacing.marginL,
                    )
                    .testTagAsId("FaqDetailsScreenDividerWidget"),
            )

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.margin2XL))

            // This block sits between two 2XL spacers that are always present, so a gap remains
            // even when all of its animated sections are hidden.
            FeedbackContent(
                state = state,
                onAction = onAction,
            )

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.margin2XL))

            // The button animates in and out on its own, based only on isFeedbackButtonVisible and
            // independent of the feedback stage. Its action carries no payload, so the caller must
            // already hold the chosen answer and option.
            AnimatedVisibility(visible = state.isFeedbackButtonVisible) {
                MainButton(
                    text = stringResource(R.string.faq_send),
                    onClick = {
                        onAction(DetailsAction.OnFeedbackButtonClicked)
                    },
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppTheme.spacing.marginL,
                        )
                        .testTagAsId("FaqDetailsScreenSendMainButton"),
                    type = MainButtonType.Primary,
                )
            }

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.margin2XL))
        }
    }
}

/**
 * Each stage is wrapped in its own AnimatedVisibility tied to a separate feedbackState predicate.
 * Any stage whose predicate is true is shown, stacked in declaration order.
 */
@Composable
private fun FeedbackContent(
    state: DetailsUiState,
    onAction: (action: DetailsAction) -> Unit,
) {
    // First stage: the helpfulness question with Yes and No buttons.
    AnimatedVisibility(
        visible = state.feedbackState.isFirstState(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("FaqDetailsScreenFeedbackContent"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.faq_is_answer_help),
                style = LocalAppTheme.typographies.mediumRegular,
                color = LocalAppTheme.colors.colorText,
                modifier = Modifier.testTagAsId("FaqDetailsScreenFeedbackQuestionText"),
            )

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginL))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each button emits OnFeedbackAnswerClicked with its FeedbackAnswerType. The
                // screen does not move to the next stage itself; that depends entirely on the
                // state the caller returns.
                SmallButton(
                    text = stringResource(R.string.faq_yes),
                    onClick = {
                        onAction(DetailsAction.OnFeedbackAnswerClicked(answerType = FeedbackAnswerType.YES))
                    },
                    modifier = Modifier.testTagAsId("FaqDetailsScreenSmallButtonYes"),
                )

                Spacer(modifier = Modifier.width(LocalAppTheme.spacing.paddingS))

                SmallButton(
                    text = stringResource(R.string.faq_no),
                    onClick = {
                        onAction(DetailsAction.OnFeedbackAnswerClicked(answerType = FeedbackAnswerType.NO))
                    },
                    modifier = Modifier.testTagAsId("FaqDetailsScreenSmallButtonNo"),
                )
            }
        }
    }

    AnimatedVisibility(
        visible = state.feedbackState.isSecondState(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Builds one radio row for each entry in feedbackList, in list order. The selected
            // mark comes from each item's isSelected, so whether only one option can be selected
            // depends on how the caller builds the list.
            state.feedbackList.forEach { feedbackList ->
                SelectionWrapper(
                    item = DataContentItem(title = feedbackList.title),
                    selectionWrapperType = SelectionWrapperType.Radio(
                        selected = feedbackList.isSelected,
                        onClick = {
                            onAction(DetailsAction.OnFeedbackCheckboxClicked(feedback = feedbackList))
                        },
                    ),
                    modifier = Modifier
                        .testTagAsId("FaqDetailsScreenSelectionWrapper")
                        .clickableRipple {
                            // The row's ripple click and the radio's own onClick send the same
                            // action with the same item, so tapping anywhere on the row has the
                            // same effect as tapping the radio.
                            onAction(DetailsAction.OnFeedbackCheckboxClicked(feedback = feedbackList))
                        },
                )
            }
        }
    }

    AnimatedVisibility(
        visible = state.feedbackState.isEndState(),
    ) { }
}

@Preview
@Composable
private fun DetailsScreenPreview() {
    TalreviaAppTheme {
    }
}
