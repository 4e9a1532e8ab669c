/*
 * Turns home-screen actions into navigation. Most methods take a generated HomeFragmentDirections
 * action, which sometimes carries a launcher object as its argument, and pass it to the
 * safeNavigate extension on the injected NavController. A few methods go elsewhere instead: the
 * bottom navigation tab flow, the hosting Activity for login and in-app review, or context
 * extensions for the external browser and system app settings. Three sheet-opening methods target
 * the same bottom sheet destination and differ only in the BottomSheetBehavior they supply. Every
 * field is a read-only val, so no state changes between calls and the methods need no particular
 * call order.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.app.Activity

import androidx.navigation.NavController

import kz.talrevia.core.ui.navigation.ActivityNavigator
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceLauncher
import kz.talrevia.csi.api.app.presentation.manager.InAppReviewManager
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.more.api.presentation.screen.more.options.MoreOptionsBottomSheetLauncher
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.navigation.MainTab
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.common.util.openAppSettingsScreen
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * Two of the behaviors are fixed instances reused on every open, while the roaming one is a
 * factory that builds a behavior per call from the given RoamingAnnouncementDvo.
 */
class HomeNavigator(
    private val navController: NavController,
    private val signOutBottomSheetBehavior: BottomSheetBehavior,
    private val countRestrictionBottomSheetBehavior: BottomSheetBehavior,
    private val roamingAnnouncementBottomSheetBehavior: (RoamingAnnouncementDvo) -> BottomSheetBehavior,
    private val inAppReviewManager: InAppReviewManager,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
) {

    /**
     * The unchecked cast runs once, at construction, so building a HomeNavigator whose
     * NavController context is not an Activity throws ClassCastException at once rather than when
     * a method is first called.
     */
    private val activity = navController.context as Activity

    /**
     * This method and the other no-argument openers that use safeNavigate build the direction
     * fresh on each call, so repeated taps each issue their own navigation request.
     */
    fun openRefillBalanceScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toMfsRefillBalanceNavGraph()
        )
    }

    fun openAutoRefillScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toMfsAutoRefillNavGraph()
        )
    }

    /**
     * The caller's launcher travels unchanged as the destination's navigation argument; the same
     * holds for every method here that takes a launcher parameter.
     */
    fun openChooseRefillScreen(launcher: ChooseRefillLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toMfsChooseRefillNavGraph(launcher)
        )
    }

    fun openBalanceScreen(launcher: BalanceLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toMfsBalanceNavGraph(launcher)
        )
    }

    fun openAlgaRouterScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAlga()
        )
    }

    fun openManageNumbersScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAccountManagementScreen()
        )
    }

    fun openAddingPhoneNumberScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAccountBindingScreen()
        )
    }

    /**
     * The bottom sheet content comes entirely from the behavior wrapped in BottomSheetLauncher.
     * Here it is the count-restriction behavior given to the constructor, so every call shows a
     * sheet driven by that one instance.
     */
    fun openCountRestrictionScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    behavior = countRestrictionBottomSheetBehavior
                )
            )
        )
    }

    fun openTariffInfoScreen(launcher: MyTariffLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toMyTariffScreen(launcher)
        )
    }

    /**
     * The safe cast makes this a silent no-op when the hosting Activity does not implement
     * ActivityNavigator; nothing is pushed onto the NavController in either case.
     */
    fun openAuthScreen() {
        ((activity as? ActivityNavigator)?.openLoginScreen())
    }

    fun openServiceDetail(launcher: ServiceDetailLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toServiceDetail(launcher)
        )
    }

    fun openEshopChangeSimScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toEshopChangeEsim()
        )
    }

    fun openDailyPackageScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toDailyPackScreen()
        )
    }

    fun openEshopMainScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toEshopNumbers()
        )
    }

    fun openEshopDevicesMainScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toEshopDevices()
        )
    }

    /**
     * Changes the selected bottom tab through the shared tab flow using the enum's tabItem. The
     * NavController is not touched, so the back stack is left as it is.
     */
    fun openTab(tab: MainTab) {
        bottomNavigationTabFlow.selectBottomNavigationTab(tab.tabItem)
    }

    fun openDetailingScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.actionHomeFragmentToDetailsFragment()
        )
    }

    fun openMoreOptionsBottomSheet(launcher: MoreOptionsBottomSheetLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toMoreOptionsBottomSheet(launcher)
        )
    }

    /**
     * Navigates by resource id with plain NavController.navigate rather than safeNavigate. The
     * Navigation library throws IllegalArgumentException if that id cannot be reached from the
     * current destination.
     */
    fun openSettingsScreen() {
        navController.navigate(R.id.settings_categories_nav_graph)
    }

    /**
     * Uses the same direct id-based navigate call as openSettingsScreen, with the same requirement
     * that the graph id be reachable from the current destination.
     */
    fun openPaymentCardsScreen() {
        navController.navigate(R.id.mfs_card_nav_graph)
    }

    /**
     * Builds the launcher positionally: the msisdn, a null third argument, the deeplink flag and
     * the literal "HomeFragment". ContactPhoneLauncher and AdviceLauncher get the same literal
     * further down.
     */
    fun openWiFiKeyScreen(msisdn: String, isRoutingFromDeeplink: Boolean) {
        navController.safeNavigate(
            HomeFragmentDirections.toWiFiKeyEnteringScreen(
                WiFiKeyEnteringLauncher(
                    msisdn,
                    null,
                    isRoutingFromDeeplink,
                    "HomeFragment",
                )
            )
        )
    }

    /**
     * The list is wrapped as given; an empty list is passed through rather than blocked here.
     */
    fun openRouterMsisdnScreen(attachedAccountList: List<String>) {
        navController.safeNavigate(
            HomeFragmentDirections.toRouterMsisdnEnteringScreen(
                RouterMsisdnEnteringLauncher(attachedAccountList)
            )
        )
    }

    fun openSharingRecipientDetailsScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toSharingRecipient()
        )
    }

    fun openSharingDonorDetailsScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toSharingDonor()
        )
    }

    fun openSupportScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toHelp()
        )
    }

    fun openTumarScreen(launcher: TumarShowStatisticLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toTumarSecure(launcher)
        )
    }

    fun openAboutAppScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAboutAppScreen()
        )
    }

    /**
     * Passes a launcher built with its default arguments, so nothing from the caller reaches the
     * roaming screen.
     */
    fun openRoamingScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toRoamingRepoTalrevia(RoamingTalreviaScreenLauncher())
        )
    }

    /**
     * The fully qualified name is needed because the imported ServiceDetailLauncher, from the
     * service API, has the same simple name. Only serviceId is forwarded.
     */
    fun openRoamingDetailScreen(serviceId: String) {
        navController.safeNavigate(
            HomeFragmentDirections.toRoamingServiceDetail(
                kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher(serviceId)
            )
        )
    }

    fun openBrowserScreen(launcher: BrowserLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toBrowserFragment(launcher)
        )
    }

    /**
     * Opens the url through a context extension outside the NavController, so no destination is
     * added to the app's back stack.
     */
    fun openExternalBrowser(url: String) {
        navController.context.openInBrowser(url)
    }

    /**
     * The factory is called on every open, so each announcement sheet gets a behavior built from
     * the dvo passed in. This differs from the fixed sign-out and count-restriction behaviors.
     */
    fun openRoamingAnnouncementScreen(bottomSheetDvo: RoamingAnnouncementDvo) {
        navController.safeNavigate(
            HomeFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    behavior = roamingAnnouncementBottomSheetBehavior(bottomSheetDvo)
                )
            )
        )
    }

    fun openPromotions() {
        navController.safeNavigate(
            HomeFragmentDirections.toPromotions()
        )
    }

    fun openInterCalls() {
        navController.safeNavigate(
            HomeFragmentDirections.toInterCalls()
        )
    }

    fun openPushNotificationsPage(launcher: PushCategoriesLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toNotifications(launcher)
        )
    }

    /**
     * Wraps the literal "HomeFragment" as the launcher's navigationFragmentKey; the caller passes
     * no argument.
     */
    fun openContactPhoneScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAddContactPhoneScreen(
                ContactPhoneLauncher(navigationFragmentKey = "HomeFragment")
            )
        )
    }

    /**
     * Reuses the shared bottom sheet destination with the sign-out behavior injected at
     * construction.
     */
    fun openSignOutConfirmationScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    behavior = signOutBottomSheetBehavior
                )
            )
        )
    }

    fun openAppAdviceScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toAppAdviceScreen(AdviceLauncher("HomeFragment"))
        )
    }

    /**
     * Hands the Activity cast at construction to the review manager; no navigation destination is
     * involved.
     */
    fun openInAppReviewScreen() {
        inAppReviewManager.requestInAppReview(activity)
    }

    fun openPopupBottomSheet(launcher: PopupLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toPopupBottomSheet(launcher)
        )
    }

    fun openAsyqOptionsScreen(launcher: AsyqOptionsLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toAsyqOptionsScreen(launcher)
        )
    }

    fun openHighlightsScreen(launcher: HighlightsLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toHighlightsScreen(launcher)
        )
    }

    fun openStories(launcher: StoriesLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toStories(launcher)
        )
    }

    fun openQinoScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toTvInfoScreen()
        )
    }

    fun openPromoCode(launcher: PromoCodeLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toPromoCode(launcher)
        )
    }

    fun openPhoneRegistration(launcher: RegistrationLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toPhoneRegistrationScreen(launcher)
        )
    }

    /**
     * Goes through a context extension instead of the NavController, so the app back stack is
     * unaffected.
     */
    fun openNativeSettingsScreen() {
        navController.context.openAppSettingsScreen()
    }

    fun openReferralProgram() {
        navController.safeNavigate(
            HomeFragmentDirections.toReferralProgram()
        )
    }

    fun openImeiVerificationInfoPage() {
        navController.safeNavigate(
            HomeFragmentDirections.toImeiVerificationInfo()
        )
    }

    fun openDeviceImeiScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toDeviceImeiScreen()
        )
    }

    /**
     * A null order is forwarded into GameCenterBrowserLauncher unchanged; this method applies no
     * default value.
     */
    fun openGameCenterBrowserScreen(order: Int?) {
        navController.safeNavigate(
            HomeFragmentDirections.toGameCenterBrowserFragment(
                GameCenterBrowserLauncher(
                    order
                )
            )
        )
    }

    fun openOfferDetails(launcher: DetailsLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toOfferDetailsScreen(launcher)
        )
    }

    /**
     * Unlike the sign-out, count-restriction and roaming sheets, the caller supplies the whole
     * BottomSheetLauncher, behavior included.
     */
    fun openBottomSheet(launcher: BottomSheetLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toBottomSheetScreen(launcher)
        )
    }

    /**
     * Like the roaming screen, this builds its launcher with default arguments, so the destination
     * gets no caller-specific data.
     */
    fun openResourceTransferScreen() {
        navController.safeNavigate(
            HomeFragmentDirections.toResourceTransferScreen(ResourceTransferMainLauncher())
        )
    }

    /**
     * Forwards the caller's FAQ launcher to the FAQ destination; it is the last of the
     * launcher-taking openers that all route through safeNavigate.
     */
    fun openFaq(launcher: FaqCategoriesLauncher) {
        navController.safeNavigate(
            HomeFragmentDirections.toFaq(launcher)
        )
    }
}
