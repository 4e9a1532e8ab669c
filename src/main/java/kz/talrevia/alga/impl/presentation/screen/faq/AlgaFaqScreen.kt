/*
 * Renders the Alga conditions screen: a scaffold with a back-enabled toolbar over a body whose
 * displayed state is chosen by LCEStateWidget from uiState.lceState. The screen is driven only by
 * AlgaFaqUiState and reports user events upward as AlgaFaqAction values through onAction, so
 * loading, refreshing and navigation are handled by the caller. When content is shown, it lists an
 * HTML description, a block title and one FaqWidget per entry in a single scrolling column.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless apart from the remembered scroll position; a back press becomes OnBackClick and the
 * state widget's button becomes OnRefreshButtonClick.
 */
@Composable
internal fun AlgaFaqScreen(
    uiState: AlgaFaqUiState,
    onAction: (AlgaFaqAction) -> Unit,
) {
    // Scaffold's paddingValues are applied to the Box so the body starts below the zero-elevation
    // top bar rather than under it.
    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("AlgaFaqScreenToolbarWidget"),
                title = stringResource(R.string.alga_conditions),
                onBackClick = { onAction(AlgaFaqAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Content is passed as the content slot, so it only appears when LCEStateWidget
            // chooses content for the current lceState.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(AlgaFaqAction.OnRefreshButtonClick) },
                content = {
                    Content(
                        uiState = uiState,
                    )
                }
            )
        }
    }
}

@Composable
private fun Content(
    uiState: AlgaFaqUiState,
) {
    // A null faq draws nothing, even if the state widget has chosen its content slot.
    uiState.faq?.let { faq ->
        Column(
            modifier = Modifier
                .testTagAsId("FaqScreenContent")
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole column scrolls as one unit; the description uses brandSpace400 on the
            // sides and top, and the title below adds brandSpace200 above and below.
            HtmlText(
                modifier = Modifier
                    .testTagAsId("FaqScreenContentDescription")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                text = faq.description!!,
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )

            Text(
                modifier = Modifier
                    .testTagAsId("FaqScreenContentTitle")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                text = faq.faqBlock.title!!,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )

            // One FaqWidget per entry, in list order; an empty list leaves only the description
            // and title.
            faq.faqBlock.faq.forEach { faqEntity: AlgaFaq.FaqBlock.Faq ->
                FaqWidget(
                    question = faqEntity.question,
                    answer = faqEntity.answer,
                )
            }
        }
    }
}

@Preview
@Composable
private fun AlgaFaqScreenPreview() {
    // The screen reads colors, spacing and typography from LocalAppThemeV3, so the preview wraps
    // it in TalreviaAppThemeV3.
    TalreviaAppThemeV3 {
        // Uses the default AlgaFaqUiState and a no-op onAction, so what the preview shows depends
        // on those defaults.
        AlgaFaqScreen(
            uiState = AlgaFaqUiState(),
            onAction = {},
        )
    }
}
