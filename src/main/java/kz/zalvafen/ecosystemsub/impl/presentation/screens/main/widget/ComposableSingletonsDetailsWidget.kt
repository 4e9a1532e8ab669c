/*
 * Supplies two preview lambdas that render DetailsWidget with one fixed description string, so its
 * layout can be seen without real data.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val detailsWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // The description is a literal, so editing it changes only this val; the second val keeps
        // its own copy.
        DetailsWidget(
            description = "Сделайте Life ярче! Любимые сервисы и больше интернета в одной подписке"
        )
    }

/**
 * Same arguments as detailsWidgetTele2Preview.
 */
internal val detailsWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        DetailsWidget(
            description = "Сделайте Life ярче! Любимые сервисы и больше интернета в одной подписке"
        )
    }
