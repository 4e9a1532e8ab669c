/*
 * Shows a modal loading state while a quiz purchase is in progress: a centred title, a divider and
 * a spinner placed inside BaseQuizDialog. The only input is the title text. Nothing here ends the
 * loading state, so the caller must remove this composable from composition once the purchase
 * finishes.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun QuizPurchaseLoadingDialog(
    title: String
) {
    // The dismiss callback is empty and enabled is false, so any dismiss request that reaches this
    // dialog does nothing.
    BaseQuizDialog(
        onDismissClicked = { },
        enabled = false
    ) {
        // The theme values are read inside the content lambda, so they come from the composition
        // local in effect where the dialog content is composed.
        val typography = LocalAppThemeV3.typography
        val color = LocalAppThemeV3.color
        val spacing = LocalAppThemeV3.spacing

        Column(
            modifier = Modifier
                .testTagAsId("QuizPurchaseLoadingDialogContent")
                .fillMaxWidth()
                .padding(
                    horizontal = spacing.brandSpace600,
                    vertical = spacing.brandSpace800
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only vertical padding is set, because the Column already applies horizontal padding.
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("QuizPurchaseLoadingDialogTitle")
                    .padding(
                        horizontal = 0.dp,
                        vertical = spacing.brandSpace300
                    ),
                color = color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = typography.titleBrandMedium
            )

            // Divider separates the title from the spinner.
            Divider()

            // No progress value is passed, so this Material indicator spins indefinitely. Its size
            // and stroke width are fixed dp values rather than theme spacing.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("QuizPurchaseLoadingDialogProgress")
                    .padding(
                        horizontal = 0.dp,
                        vertical = spacing.brandSpace400
                    )
                    .size(72.dp),
                color = color.iconBaseSecondary,
                strokeWidth = 6.dp
            )
        }
    }
}
