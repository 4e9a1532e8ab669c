package kz.zalvafen.gamification.offers.impl.presentation.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController
import androidx.navigation.navOptions

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.api.presentation.screen.StatusBarType
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.browser.api.presentation.screen.UrlType
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R as BasicR
import kz.zalvafen.core.ui.model.OnUpdateOffersEvent
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.offers.api.presentation.navigation.OnUpdatePopupResult
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet.BottomSheetFragmentDirections
import kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet.GamificationBottomSheetLauncher
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.SuccessfulHistoryFilterResult
import kz.zalvafen.gamification.offers.impl.presentation.screen.history.OffersHistoryFragmentDirections
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.OfferDetailFragmentDirections
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusEventResult
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusLauncher

/**
 * Navigator class for Offers feature.
 */
internal class OffersNavigator(
    private val router: Router,
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
) {

    /**
     * Navigates back to the previous screen.
     *
     * @param isRefresh Whether refreshing the main screen is needed, true by default.
     */
    fun navigateUp(isRefresh: Boolean = true) {
        // Pops first and then sends the refresh, so the result is meant for the screen that
        // becomes visible. The key must match the one its listener uses.
        router.navigateUp()
        if (isRefresh) {
            navigationResultManager.sendResult(
                result = OnUpdateOffersEvent,
                key = "REFRESH_NAVIGATION_KEY"
            )
        }
    }

    /**
     * Closes the current screen.
     *
     * @param withErrorRefresh Whether refreshing after an error is needed, false by default.
     * @param isFromPopup Whether the popup is being closed, false by default.
     */
    fun closeScreen(withErrorRefresh: Boolean = false, isFromPopup: Boolean = false) {
        // isFromPopup wins if both flags are true, so only the popup result is sent then. If
        // neither flag is set, no result is sent.
        when {
            isFromPopup -> {
                navigationResultManager.sendResult(
                    result = OnUpdatePopupResult,
                    key = "UPDATE_POPUP_RESULT_KEY"
                )
            }
            withErrorRefresh -> {
                navigationResultManager.sendResult(
                    result = OnUpdateOffersEvent,
                    key = "REFRESH_NAVIGATION_KEY"
                )
            }
        }
        // Unlike navigateUp, the result goes out before popping, and a plain refresh is only sent
        // when withErrorRefresh is set.
        router.navigateUp()
    }

    /**
     * Copies the specified promo code to the clipboard.
     *
     * @param promoCode The promo code to be copied.
     * @param context The context to access system services.
     */
    fun copyPromoCode(promoCode: String, context: Context) {
        // The cast throws if the service is not a ClipboardManager.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is only a description of the clip; the pasted text is promoCode.
        val data = ClipData.newPlainText("promoCodeLabel", promoCode)
        // Replaces whatever the clipboard held before.
        clipboardManager.setPrimaryClip(data)
    }

    /**
     * Opens the "Blocks" bottom sheet screen with the provided title and description.
     *
     * @param title The title to be displayed on the bottom sheet.
     * @param description The description to be displayed on the bottom sheet.
     */
    fun openBlocksBottomSheetScreen(title: String, description: String) {
        router.navigate(
            directions = OfferDetailFragmentDirections.toBlocksBottomSheetFragment(
                GamificationBottomSheetLauncher(title, description)
            )
        )
    }

    /**
     * Opens the offer status screen with the provided launcher.
     *
     * @param launcher The OfferStatusLauncher used for launching the offer status screen.
     */
    fun openOfferStatusScreen(launcher: OfferStatusLauncher) {
        router.navigate(
            directions = OfferDetailFragmentDirections.toOfferStatusScreen(launcher)
        )
    }

    /**
     * Opens an external browser with the provided link.
     *
     * @param link The link to be opened in the browser.
     */
    fun openBrowser(link: String) {
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Needed when the start call does not come from an Activity context.
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A null title gives the system's default chooser heading. The chooser is shown even if a
        // default handler is set.
        val chooseIntent = Intent.createChooser(marketIntent, null)
        router.startActivity(chooseIntent)
    }

    /**
     * Opens an internal browser with the provided URL.
     *
     * @param url The URL to be opened in the internal browser.
     */
    fun openInternalBrowser(url: String) {
        // The title is left empty and no toolbar is shown, so the page supplies its own header.
        router.navigate(
            directions = BottomSheetFragmentDirections.toBrowser(
                BrowserLauncher(
                    title = String.empty,
                    url = url,
                    urlType = UrlType.WEB_URL,
                    toolbarType = ToolbarType.NO_TOOLBAR,
                    statusBarType = StatusBarType.DEFAULT_STATUS_BAR,
                )
            )
        )
    }

    /**
     * Opens the details screen for a specific offer.
     *
     * @param offerId The ID of the offer for which details need to be shown.
     * @param toolbarTitle The title to be displayed on the toolbar.
     */
    fun openDetails(offerId: Int, toolbarTitle: String) {
        // The booleans are positional, so their order must follow DetailsLauncher's constructor.
        router.navigate(
            OffersHistoryFragmentDirections.toOfferDetail(
                DetailsLauncher(
                    offerId,
                    toolbarTitle,
                    R.id.forYouFragment,
                    BasicR.drawable.arrow_backward,
                    true,
                    true,
                    false,
                )
            )
        )
    }

    /**
     * Closes the offer detail graph.
     *
     */
    fun closeOfferDetailGraph() {
        // inclusive = true removes offerDetailFragment itself as well as everything above it.
        router.popBackStack(
            destinationId = R.id.offerDetailFragment,
            inclusive = true
        )
    }

    /**
     * Pops back the back stack until the specified destination.
     *
     * @param destinationId The ID of the destination until which the back stack should be popped.
     * @param isFromPopup Whether the operation is triggered by a popup.
     */
    fun popBackStackTillDestination(
        destinationId: Int,
        isFromPopup: Boolean = false,
    ) {
        // inclusive = false keeps destinationId on the stack as the visible screen.
        router.popBackStack(destinationId = destinationId, inclusive = false)
        // Exactly one result is always sent: the popup update or the offers refresh, never both.
        if (isFromPopup) {
            navigationResultManager.sendResult(
                result = OnUpdatePopupResult,
                key = "UPDATE_POPUP_RESULT_KEY"
            )
        } else {
            navigationResultManager.sendResult(
                result = OnUpdateOffersEvent,
                key = "REFRESH_NAVIGATION_KEY"
            )
        }
    }

    /**
     * Opens the offer detail screen with the provided offer status data.
     *
     * @param data The OfferStatusEventResult containing data about the offer status.
     */
    fun openOfferDetail(data: OfferStatusEventResult) {
        // The result is sent before popping, under a key equal to the class name. The receiver
        // must use the same string.
        navigationResultManager.sendResult(
            result = data,
            key = "OfferStatusEventResult"
        )
        router.navigateUp()
    }

    /**
     * Opens the main loyalty screen from the offers module.
     *
     */
    fun openLoyaltyMainFromOffer() {
        // Goes through navController directly rather than router, because it needs navOptions.
        navController.navigate(
            resId = R.id.loyalty_nav_graph,
            args = null,
            navOptions = navOptions {
                // Non-inclusive, so everything above forYouFragment is cleared and Back from the
                // loyalty graph returns to forYouFragment.
                popUpTo(R.id.forYouFragment)
            }
        )
    }

    /**
     * Opens the main loyalty onboarding screen from the offers module.
     *
     */
    fun openLoyaltyOnBoardingFromOffer() {
        navController.navigate(
            resId = R.id.loyalty_onboarding_nav_graph,
            args = null,
            navOptions = navOptions {
                // Same popUpTo as the loyalty main flow, so both flows unwind to forYouFragment.
                popUpTo(R.id.forYouFragment)
            }
        )
    }

    /**
     * Opens the history filter bottom sheet screen.
     *
     */
    fun openHistoryFilterBottomSheetScreen() {
        router.navigate(
            directions = OffersHistoryFragmentDirections.toHistoryFilterBottomSheet()
        )
    }

    /**
     * Opens the offer history screen with the provided history filter result.
     *
     * @param successData The SuccessfulHistoryFilterResult containing the selected history filter.
     */
    fun openOffersHistory(successData: SuccessfulHistoryFilterResult) {
        // Same send-then-pop order as openOfferDetail. The key is the class name string.
        navigationResultManager.sendResult(
            result = successData,
            key = "SuccessfulHistoryFilterResult"
        )
        router.navigateUp()
    }

    /**
     * Opens the confirmation bottom sheet screen.
     *
     * @param launcher The BottomSheetLauncher used for launching the confirmation bottom sheet.
     */
    fun openConfirmationBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(
            directions = OfferDetailFragmentDirections.toConfirmationBottomSheet(
                launcher = launcher
            )
        )
    }
}
