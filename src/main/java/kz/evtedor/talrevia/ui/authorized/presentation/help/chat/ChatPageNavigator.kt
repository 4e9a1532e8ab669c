/*
 * Maps each chat page option onto the NavController, and its only option, ToBack, navigates up one
 * destination.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.chat

import androidx.navigation.NavController

class ChatPageNavigator(private val navController: NavController) {
    fun navigate(option: ChatPageNavigateOption) = when (option) {
        ChatPageNavigateOption.ToBack -> onBackToPreviousPage()
    }
    private fun onBackToPreviousPage() {
        navController.navigateUp()
    }
}
