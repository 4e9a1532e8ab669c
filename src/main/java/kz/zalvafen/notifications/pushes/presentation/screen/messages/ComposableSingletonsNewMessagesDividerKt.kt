package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the new messages divider.
 */
object `ComposableSingletons$NewMessagesDividerKt` {
    /**
     * The new messages divider kept as one shared lambda instance.
     */
    internal val newMessagesDividerPreview: @Composable () -> Unit = {
        NewMessagesDivider()
    }
}
