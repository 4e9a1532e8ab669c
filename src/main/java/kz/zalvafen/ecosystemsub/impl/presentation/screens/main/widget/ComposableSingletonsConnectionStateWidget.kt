/*
 * Defines two no-argument preview lambdas that show ConnectionStateWidget in its active state,
 * with a fixed end date and subscription name.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val connectionStateWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // isActive is true in both vals, so neither shows the inactive state; activeUntil is
        // passed as ready-made text, not as a date.
        ConnectionStateWidget(
            activeUntil = "23 ноября",
            subscription = "Nimbus Премиум",
            isActive = true
        )
    }

/**
 * Same arguments as connectionStateWidgetTele2Preview.
 */
internal val connectionStateWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        ConnectionStateWidget(
            activeUntil = "23 ноября",
            subscription = "Nimbus Премиум",
            isActive = true
        )
    }
