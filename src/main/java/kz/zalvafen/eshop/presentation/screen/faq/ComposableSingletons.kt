/*
 * Composable lambdas stored once as object properties, so the same instances are reused. Two of
 * them are item content for a lazy list: a padded, test-tagged title and a fixed-height spacer.
 * The third previews FaqScreen with sample data.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R

internal object ComposableSingletons {

    @Suppress("MagicNumber")
    val titleLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        // Spacing and typography are read from LocalAppThemeV3 during composition, so the title
        // follows whichever theme is provided above the list.
        Text(
            text = stringResource(R.string.eshop_faq_title),
            modifier = Modifier
                .testTagAsId("FaqScreenTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace500,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300
                ),
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        // It holds no content, only a height, so the item just adds vertical space equal to the
        // theme's brandSpace800.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))
    }

    val previewLambda: @Composable () -> Unit = @Composable {
        // The two sample entries in the Content state make the preview draw the list rather than
        // another LCE state, and the empty onAction ignores every action.
        FaqScreen(
            uiState = FaqUiState(
                faqList = immutableListOf(
                    Faq("1", "answer", "question"),
                    Faq("2", "answer", "question")
                ),
                lceState = LCEState.Content,
            ),
            onAction = {}
        )
    }
}
