/*
 * Shows a scrollable FAQ page built from the given state and reports user intents through one
 * callback. Both the system back press and the toolbar arrow send the same Back action, so the
 * caller decides what back does. The page shows a header image, a spacer and an intro text, then
 * one FaqWidget for each entry in uiState.faqs, in list order. Answers arrive as HTML and are
 * reduced to plain text before they are shown.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat

import kz.talrevia.tumar.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun TumarFaqScreen(
    uiState: TumarFaqUiState,
    onAction: (TumarFaqAction) -> Unit,
) {
    // BackHandler intercepts the system back press while this screen is in composition, so back
    // never bypasses onAction.
    BackHandler { onAction(TumarFaqAction.Back) }

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.tumar_1),
                onBackClick = { onAction(TumarFaqAction.Back) },
                modifier = Modifier.testTagAsId("InternetSecureFaqScreenToolbar"),
            )
        },
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .testTagAsId("InternetSecureFaqScreenColumn"),
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.img_tumar),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("InternetSecureFaqScreenImage")
            )

            Spacer(
                modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
            )

            Text(
                text = stringResource(R.string.tumar_2),
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("InternetSecureFaqScreenTitle")
            )


            // An empty list renders only the header content. fromHtml parses the markup, toString
            // drops the styling spans, and trim removes the trailing line breaks that block tags
            // leave, so "<p>Yes</p>" is shown as "Yes". Each widget's test tag includes faq.id.
            uiState.faqs.forEach { faq ->
                FaqWidget(
                    question = faq.question,
                    answer = HtmlCompat.fromHtml(faq.answer, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                        .toString()
                        .trim(),
                    modifier = Modifier.testTagAsId("InternetSecureFaqScreen${faq.id}"),
                )
            }
        }
    }
}

/**
 * The preview uses the default state, so it shows no FAQ rows and ignores all actions.
 */
@Composable
private fun TumarFaqScreenPreview() {
    TalreviaAppThemeV3 {
        TumarFaqScreen(
            uiState = TumarFaqUiState(),
            onAction = {},
        )
    }
}
