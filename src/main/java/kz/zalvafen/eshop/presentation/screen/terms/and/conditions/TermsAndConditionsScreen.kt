/*
 * Renders a terms-and-conditions screen from a ui state that carries a toolbar title and a list of
 * text items. It sends user intents back through onAction. The hardware back button and the
 * toolbar close icon both send the same OnBackPressed action, so the caller alone decides what
 * leaving the screen does. The list shows a top spacer, then for each item an optional heading, a
 * spacer and its description, then a bottom spacer. The screen keeps no state of its own and
 * redraws whenever a new uiState arrives.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Everything drawn comes from uiState, and nothing is changed here directly, so navigation and
 * data loading live with whoever supplies onAction.
 */
@Composable
fun TermsAndConditionsScreen(
    uiState: TermsAndConditionsUiState,
    onAction: (action: TermsAndConditionsAction) -> Unit,
) {
    // Handle hardware back button
    BackHandler {
        onAction(TermsAndConditionsAction.OnBackPressed)
    }

    // The nested-scroll interop connection lets the list's scrolling be shared with a surrounding
    // view-based scrolling parent.
    Scaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("TermsAndConditionsScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier.testTagAsId("TermsAndConditionsScreenToolbar"),
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                onBackClick = {
                    onAction(TermsAndConditionsAction.OnBackPressed)
                }
            )
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTagAsId("TermsAndConditionsScreenLazyColumn")
            ) {
                // The top gap is its own list item, so it appears once above the first entry
                // rather than being repeated per item.
                item { Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400)) }

                // Items are looked up by index with no keys, so Compose tracks them by position in
                // the list.
                items(uiState.items.size) { index ->
                    val termsItem: TermsAndConditionsItemDVO = uiState.items[index]
                    // An item with an empty title gets no heading but still gets the spacer and
                    // description, so it reads as a continuation under the previous heading.
                    if (termsItem.title.isNotEmpty()) {
                        Text(
                            text = termsItem.title,
                            style = LocalAppThemeV3.current.typography.titleBrandMedium,
                            modifier = Modifier
                                .padding(
                                    start = LocalAppThemeV3.current.spacing.brandSpace400,
                                    top = LocalAppThemeV3.current.spacing.brandSpace400,
                                    end = LocalAppThemeV3.current.spacing.brandSpace400,
                                    bottom = 0.dp
                                )
                                .testTagAsId("TermsAndConditionsScreenTitle${termsItem.title}"),
                            color = LocalAppThemeV3.current.color.textBaseDefault,
                        )
                    }

                    // This spacer is unconditional, so it also separates consecutive untitled
                    // descriptions.
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

                    // The description has no bottom padding, so the gap before the next entry
                    // comes from that entry's spacer and title padding.
                    Text(
                        text = termsItem.description,
                        style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                        modifier = Modifier
                            .padding(
                                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                                vertical = 0.dp
                            )
                            .testTagAsId("TermsAndConditionsScreen${termsItem.title}Description"),
                        color = LocalAppThemeV3.current.color.textBaseDefault,
                    )
                }

                // After the last item, a larger trailing gap is added so the final description
                // does not sit against the bottom edge.
                item { Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace500)) }
            }
        }
    )
}

@Preview
@Composable
private fun TermsAndConditionsScreenPreview() {
    Tele2AppTheme {
    }
}
