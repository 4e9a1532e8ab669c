/*
 * Holds a message and the snackbar type to show it with, Success unless given.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.navigation

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal data class SubscriptionNavigationResult(
    val message: String,
    val snackbarType: SnackbarType = SnackbarType.Success,
)
