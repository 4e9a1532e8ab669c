/*
 * Holds two composable lambdas as object fields. One renders a centered, full-width thank-you text
 * styled from the app theme. The other previews DetailsScreen with fixed sample state: two
 * unchecked feedback options at the FIRST feedback stage, with the feedback button hidden.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import kz.zalvafen.communication.faq.impl.R
import kz.zalvafen.communication.faq.impl.presentation.model.FeedbackDvo
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

@Suppress("unused")
internal object `ComposableSingletons$DetailsScreenKt` {
    /**
     * The receiver is AnimatedVisibilityScope, so this lambda can only be invoked inside an
     * AnimatedVisibility content block, where it appears and disappears with that block's
     * animation.
     */
    internal val thanksForFeedbackText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.faq_thanks_for_feedback),
            modifier = Modifier.fillMaxWidth()
                .testTagAsId("FaqDetailsScreenThanksFeedbackText"),
            style = LocalAppTheme.typographies.mediumMedium,
            color = LocalAppTheme.colors.colorText,
            textAlign = TextAlign.Center,
        )
    }

    internal val detailsScreenPreview: @Composable () -> Unit = {
        val onAction = remember { { _: DetailsAction -> } }

        DetailsScreen(
            state = DetailsUiState(
                title = "title",
                answer = "answer",
                feedbackState = DetailsUiState.FeedbackState.FIRST,
                feedbackList = immutableListOf(
                    FeedbackDvo(id = 0, title = "title", false),
                    FeedbackDvo(id = 1, title = "title 2", false)
                ),
                isFeedbackButtonVisible = false,
            ),
            onAction = onAction,
        )
    }
}
