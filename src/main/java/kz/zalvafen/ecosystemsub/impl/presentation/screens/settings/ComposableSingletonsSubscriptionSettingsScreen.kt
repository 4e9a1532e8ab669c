/*
 * Holds ready-made composable lambdas that draw the subscription settings screen in a fixed
 * connected state, with a sample payment date and monthly cost.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import androidx.compose.runtime.Composable
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription

// Preview content for the settings screen with a connected subscription and a no-op action handler
internal val subscriptionSettingsScreenPreview: @Composable (() -> Unit) = @Composable {
    // onAction drops every action, so taps on the preview's buttons have no effect.
    SubscriptionSettingsScreen(
        uiState = SubscriptionSettingsUiState(
            status = Subscription.ConnectionState.CONNECTED,
            dateOfPayment = "1 апреля",
            subscriptionCost = "1990 тг/мес",
        ),
        onAction = {},
    )
}
/**
 * Builds exactly the same state and handler as the lambda above, so both render identically.
 */
internal val subscriptionSettingsScreenPreviewAlt: @Composable (() -> Unit) = @Composable {
    SubscriptionSettingsScreen(
        uiState = SubscriptionSettingsUiState(
            status = Subscription.ConnectionState.CONNECTED,
            dateOfPayment = "1 апреля",
            subscriptionCost = "1990 тг/мес",
        ),
        onAction = {},
    )
}
