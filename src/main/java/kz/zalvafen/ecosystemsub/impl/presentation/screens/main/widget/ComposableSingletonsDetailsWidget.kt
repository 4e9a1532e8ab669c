package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

/**
 * Renders the details block with one fixed sentence as its only argument.
 */
internal val detailsWidgetLambda1: @Composable (() -> Unit) =
    @Composable {
        DetailsWidget(
            description = "Сделайте Life ярче! Любимые сервисы и больше интернета в одной подписке"
        )
    }

/**
 * Same arguments as detailsWidgetLambda1.
 */
internal val detailsWidgetLambda2: @Composable (() -> Unit) =
    @Composable {
        DetailsWidget(
            description = "Сделайте Life ярче! Любимые сервисы и больше интернета в одной подписке"
        )
    }
