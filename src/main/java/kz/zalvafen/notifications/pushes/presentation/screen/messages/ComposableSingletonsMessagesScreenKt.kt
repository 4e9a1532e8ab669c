/*
 * Keeps two composable lambdas as object fields so each is built once and then reused, rather than
 * recreated at every use.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the messages screen.
 */
object `ComposableSingletons$MessagesScreenKt` {
    internal val loadingContent: @Composable () -> Unit = {
        LoadingContent()
    }

    /**
     * Draws MessagesScreen with a default MessagesUiState and an empty lambda as second argument,
     * so anything passed to it is ignored.
     */
    internal val messagesScreenPreview: @Composable () -> Unit = {
        MessagesScreen(MessagesUiState(), {})
    }
}
