/*
 * Renders a quiz message dialog inside BaseQuizDialog: a centred title, a divider, a description,
 * and a group of at most two buttons. Each callback receives the Button it belongs to. Dismissing
 * the dialog goes to the negative callback, so the caller handles dismissal and a negative-button
 * press the same way. A button slot is filled only when its Button is non-null.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun QuizDialog(
    title: String,
    description: String,
    positiveButton: Button?,
    negativeButton: Button?,
    onPositiveButtonClicked: (Button?) -> Unit,
    onNegativeButtonClicked: (Button?) -> Unit,
) {
    // Dismissal passes negativeButton even when it is null, so onNegativeButtonClicked must accept
    // a null argument here.
    BaseQuizDialog(
        onDismissClicked = { onNegativeButtonClicked(negativeButton) },
    ) {
        // The Column adds no horizontal padding. Each child sets its own inset: the title, divider
        // and description use brandSpace600, and the button group uses the narrower brandSpace200.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = LocalAppThemeV3.spacing.brandSpace800,
                    bottom = LocalAppThemeV3.spacing.brandSpace600,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title carries its own vertical padding (brandSpace300), which sits inside the
            // Column's top padding of brandSpace800.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizDialogTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace600,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                text = title,
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600),
            )
            // The title's bottom padding and this brandSpace400 spacer are what separate the
            // divider from the text on either side of it.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            Text(
                modifier = Modifier
                    .testTagAsId("QuizDialogDescription")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600),
                text = description,
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
            // When a Button is null, that slot is passed as null rather than as an empty item.
            GroupButton(
                primaryButton = positiveButton?.let {
                    // The click lambda passes the captured positiveButton, which is the same
                    // non-null object as it within this let.
                    GroupButtonItem(
                        text = it.title,
                        onClick = { onPositiveButtonClicked(positiveButton) },
                    )
                },
                secondaryButton = negativeButton?.let {
                    GroupButtonItem(
                        text = it.title,
                        onClick = { onNegativeButtonClicked(negativeButton) },
                    )
                },
                modifier = Modifier
                    .testTagAsId("QuizDialogButtonGroup")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200),
            )
        }
    }
}
