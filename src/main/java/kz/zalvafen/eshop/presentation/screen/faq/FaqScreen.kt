/*
 * Draws the FAQ screen: a scaffold with a close-icon toolbar holds a state widget driven by
 * uiState.lceState, whose content is a scrolling list of expandable questions built from
 * uiState.faqList. All user intent leaves through onAction: the toolbar's close icon and the state
 * widget's button both send FaqAction.OnClose, and opening a question sends
 * FaqAction.OnQuestionClicked. Which questions are expanded is kept per list item inside the
 * composition, not in FaqUiState, so the caller only supplies data and handles actions.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Keeps no screen-level state of its own, so a new uiState with a different lceState or faqList
 * simply recomposes the tree below.
 */
@Composable
internal fun FaqScreen(
    uiState: FaqUiState,
    onAction: (FaqAction) -> Unit,
) {
    // The interop connection lets this Compose scrolling take part in nested scrolling with a
    // hosting View parent.
    Scaffold(
        modifier = Modifier
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .testTagAsId("FaqScreenScaffold"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("FaqScreenToolbar"),
                title = null,
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                onBackClick = { onAction(FaqAction.OnClose) }
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .testTagAsId("FaqScreenLceState"),
        ) {
            // The widget's button closes the screen rather than reloading, the same action as the
            // toolbar icon.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(FaqAction.OnClose) }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("FaqScreenLazyColumn"),
                ) {
                    // The leading and trailing spacers are list items, so the 16dp gaps scroll
                    // with the questions instead of staying fixed.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // Items have no key, so each saved isExpanded flag follows the row position;
                    // if faqList is reordered, an open row stays open at the same index even
                    // though the question there has changed.
                    items(items = uiState.faqList) { faq ->
                        var isExpanded by rememberSaveable { mutableStateOf(false) }
                        FaqWidget(
                            question = faq.question,
                            answer = faq.answer,
                            isExpanded = isExpanded,
                            onClick = {
                                // Report only when the question is being opened
                                if (isExpanded.not()) {
                                    // Trace: the first tap sees isExpanded false, reports the
                                    // question and opens it; the second tap only closes it.
                                    onAction(FaqAction.OnQuestionClicked(question = faq.question))
                                }
                                isExpanded = isExpanded.not()
                            },
                            modifier = Modifier.testTagAsId("FaqScreenFaqWidget${faq.id}"),
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun FaqScreenPreview() {
    Tele2AppTheme {
    }
}
