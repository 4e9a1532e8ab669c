/*
 * Renders the FAQ question list as a toolbar above an LCEStateWidget, which shows shimmer
 * placeholders from Loading while loading and otherwise the scrollable question rows from Content.
 * The screen keeps no state of its own beyond scroll position: it reads everything from
 * QuestionsUiState. Every user interaction is reported through the single onAction callback as a
 * QuestionsAction, including system back, toolbar back, the LCE button and a row tap.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

@Composable
internal fun QuestionsScreen(
    uiState: QuestionsUiState,
    onAction: (QuestionsAction) -> Unit
) {
    // System back sends the same OnCloseClicked action as the toolbar arrow, so both ways out of
    // the screen reach one handler.
    BackHandler {
        onAction(QuestionsAction.OnCloseClicked)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("FaqQuestionsScreenLceContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarWidget(
            title = uiState.title,
            modifier = Modifier.testTagAsId("FaqQuestionsScreenToolbar"),
            onBackClick = {
                onAction(QuestionsAction.OnCloseClicked)
            }
        )

        // Which branch is drawn depends on uiState.lceState; the LCE widget's button asks the
        // caller to reload through OnRefreshClicked.
        LCEStateWidget(
            state = uiState.lceState,
            onButtonClick = {
                onAction(QuestionsAction.OnRefreshClicked)
            },
            loadingContent = { Loading() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("FaqQuestionsScreenLceContent"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    state: QuestionsUiState,
    onAction: (QuestionsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("FaqQuestionsScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty questions list leaves the column blank. Each row's tap passes the whole
        // question object, not only its title, in OnQuestionClicked.
        for (question in state.questions) {
            RightIconWrapper(
                item = DataContentItem(question.title),
                modifier = Modifier
                    .clickableRipple(
                        onClick = {
                            onAction(QuestionsAction.OnQuestionClicked(question))
                        }
                    )
                    .testTagAsId("FaqQuestionsScreenRightIconWrapperQuestions")
            )
        }
    }
}

@Composable
internal fun Loading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("FaqQuestionsScreenLoading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // There are eight fixed placeholder rows, each 24dp tall plus a 14dp spacer. That makes
        // 38dp per row and 304dp in total, whatever the real list length will be.
        repeat(8) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .padding(horizontal = 12.dp)
                    .shimmerEffect()
                    .testTagAsId("FaqQuestionsScreenLoadingBox")
            )
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}

@Preview
@Composable
private fun QuestionsScreenPreview() {
    TalreviaAppTheme {
    }
}
