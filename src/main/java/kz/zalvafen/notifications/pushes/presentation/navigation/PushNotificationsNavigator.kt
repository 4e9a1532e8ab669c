/*
 * Moves between the push categories, messages, mute, offer and browser screens through one
 * NavController. Results for the screen that reappears travel through NavigationResultManager,
 * keyed by the receiving fragment's class name. In every method that both sends a result and pops,
 * the send happens before navigateUp, so the result is posted while the receiving screen is still
 * behind the current one. PushCategoriesFragmentDirections and MessagesFragmentDirections actions
 * are used depending on which screen the call is expected from.
 */
package kz.zalvafen.notifications.pushes.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.notifications.pushes.presentation.model.MuteCategoryResult
import kz.zalvafen.notifications.pushes.presentation.model.PushActionResult
import kz.zalvafen.notifications.pushes.presentation.model.UpdateScreenResult
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.ConnectOfferStatusNavigationResult
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesFragment
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesFragmentDirections
import kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.MuteCategoryLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesFragment
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesFragmentDirections
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferLauncher
import kz.zalvafen.push.notification.R

class PushNotificationsNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    /**
     * With withUpdate true, the categories screen gets UpdateScreenResult before the pop so it can
     * refresh. With false, it only goes up one level.
     */
    fun navigateBack(withUpdate: Boolean = false) {
        if (withUpdate) {
            navigationResultManager.sendResult(
                UpdateScreenResult,
                PushCategoriesFragment::class.java.name
            )
        }
        navController.navigateUp()
    }

    fun navigateToMainPage() {
        // inclusive = true also removes the categories destination, leaving the whole push flow.
        navController.popBackStack(R.id.pushCategoriesFragment, inclusive = true)
    }

    fun navigateToMainPageWithDeeplink(
        deeplink: PushActionResult,
        navigationFragmentKey: String
    ) {
        // Pops down to categories but keeps it (inclusive false). The deeplink is then sent under
        // the caller-supplied key, and navigateUp leaves categories so the screen below it can
        // receive the deeplink.
        navController.popBackStack(R.id.pushCategoriesFragment, false)
        navigationResultManager.sendResult(deeplink, navigationFragmentKey)
        navController.navigateUp()
    }

    fun openSystemNotifications() {
        navController.safeNavigate(
            PushCategoriesFragmentDirections.systemNotificationAlertBottomSheet()
        )
    }

    fun navigateToMessagesScreen(messagesLauncher: MessagesLauncher) {
        navController.navigate(
            PushCategoriesFragmentDirections.toMessagesFragment(
                messagesLauncher
            )
        )
    }

    fun openBrowser(link: String) {
        // Goes through a Context extension instead of the nav graph, so no destination is added to
        // this back stack.
        navController.context.openInBrowser(link)
    }

    fun openPlatformBrowser(launcher: BrowserLauncher) {
        // The action belongs to MessagesFragmentDirections. Navigation rejects an action that the
        // current destination does not define, so this expects the messages screen to be current.
        navController.navigate(
            MessagesFragmentDirections.toBrowser(launcher)
        )
    }

    fun openMuteCategoryPage(launcher: MuteCategoryLauncher) {
        navController.navigate(
            PushCategoriesFragmentDirections.toMuteNotificationsPage(launcher)
        )
    }

    fun openCategoriesPageAfterMute(result: MuteCategoryResult) {
        // The mute outcome is sent to the categories screen, then the mute page is popped.
        navigationResultManager.sendResult(result, PushCategoriesFragment::class.java.name)
        navController.navigateUp()
    }

    fun openMessageOfferBottomSheet(launcher: MessageOfferLauncher) {
        navController.safeNavigate(
            MessagesFragmentDirections.toMessageOfferBottomSheet(launcher)
        )
    }

    fun closeMessageOfferBottomSheet(isSuccess: Boolean, message: String?) {
        // Wraps the outcome and an optional message for the messages screen before the sheet is
        // closed.
        navigationResultManager.sendResult(
            ConnectOfferStatusNavigationResult(
                isSuccess,
                message
            ),
            MessagesFragment::class.java.name
        )
        navController.navigateUp()
    }
}
