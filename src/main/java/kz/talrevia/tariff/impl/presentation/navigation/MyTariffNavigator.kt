/*
 * Turns each action on the my-tariff screen into a Router move, almost always through a generated
 * MyTariffFragmentDirections action. All bottom sheets share the toBottomSheetScreen action and
 * differ only in the BottomSheetBehavior inside their BottomSheetLauncher: some are built per call
 * from text arguments, three are injected and reused, and one comes from a factory. The class
 * keeps no state beyond its constructor dependencies, so its methods can be called in any order.
 * openHomeScreen instead navigates by destination id with pop options, and openAuthScreen hands
 * off to the hosting activity.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import android.content.Context

import androidx.navigation.NavOptions

import kz.talrevia.core.ui.navigation.ActivityNavigator
import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.current.CurrentConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.presentation.screen.insufficient.funds.InsufficientFundsBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffFragmentDirections
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo
import kz.talrevia.tariff.impl.presentation.screen.service.disconnection.ServiceDisconnectionBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.service.reconnection.ServiceReconnectionBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice.TariffChangingNoticeBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.tariff.reconnection.TariffReconnectionBottomSheetBehavior
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * The three BottomSheetBehavior instances are shared by every call of their open method.
 * dailyPackReconnectionBottomSheetBehavior is a factory called once per openPackReconnectionScreen
 * call, so each of those sheets gets a behavior built from the given model.
 */
class MyTariffNavigator(
    private val router: Router,
    private val signOutBottomSheetController: BottomSheetBehavior,
    private val countRestrictionBottomSheetController: BottomSheetBehavior,
    private val childAccountRestrictionBehavior: BottomSheetBehavior,
    private val dailyPackReconnectionBottomSheetBehavior: (DailyPackBottomSheetDvo) -> BottomSheetBehavior,
) {

    /**
     * Going back is delegated to the Router's navigateUp, not to a fixed destination.
     */
    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openSharingRecipientScreen() {
        router.navigate(
            MyTariffFragmentDirections.toSharingRecipient()
        )
    }

    fun openSharingDonorScreen() {
        router.navigate(
            MyTariffFragmentDirections.toSharingDonor()
        )
    }

    /**
     * Builds a fresh TariffChangingNoticeBottomSheetBehavior on each call. The navigator's names
     * map onto different behavior names (title becomes titleText, primaryButtonText becomes
     * primaryButtonLabel). imageUrl may be null, and navigationFragmentKey is forwarded unchanged.
     */
    fun openTariffChangingConfirmationScreen(
        imageUrl: String?,
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String,
        navigationFragmentKey: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = TariffChangingNoticeBottomSheetBehavior(
                        imageUrl = imageUrl,
                        titleText = title,
                        descriptionText = description,
                        primaryButtonLabel = primaryButtonText,
                        secondaryButtonLabel = secondaryButtonText,
                        navigationFragmentKey = navigationFragmentKey
                    )
                )
            )
        )
    }

    /**
     * tipsDvo may be null and is passed on as is. Unlike the notice sheet, this behavior's
     * parameters keep the navigator's own names, so a rename on one side does not carry over to
     * the other.
     */
    fun openTariffReconnectionScreen(
        title: String,
        description: String,
        tipsDvo: List<TipDvo>?,
        primaryButtonText: String,
        secondaryButtonText: String,
        navigationFragmentKey: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = TariffReconnectionBottomSheetBehavior(
                        title = title,
                        description = description,
                        tipsDvo = tipsDvo,
                        primaryButtonText = primaryButtonText,
                        secondaryButtonText = secondaryButtonText,
                        navigationFragmentKey = navigationFragmentKey,
                    )
                )
            )
        )
    }

    /**
     * Takes the same arguments as openServiceReconnectionScreen and differs only in the behavior
     * class. serviceId is carried into the behavior alongside the texts, so keep the two methods
     * in step when changing their arguments.
     */
    fun openServiceDisconnectionScreen(
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String,
        serviceId: String,
        navigationFragmentKey: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = ServiceDisconnectionBottomSheetBehavior(
                        titleText = title,
                        descriptionText = description,
                        primaryButtonLabel = primaryButtonText,
                        secondaryButtonLabel = secondaryButtonText,
                        serviceId = serviceId,
                        navigationFragmentKey = navigationFragmentKey,
                    )
                )
            )
        )
    }

    /**
     * Mirror of openServiceDisconnectionScreen that builds a
     * ServiceReconnectionBottomSheetBehavior from the same set of values.
     */
    fun openServiceReconnectionScreen(
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String,
        serviceId: String,
        navigationFragmentKey: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = ServiceReconnectionBottomSheetBehavior(
                        titleText = title,
                        descriptionText = description,
                        primaryButtonLabel = primaryButtonText,
                        secondaryButtonLabel = secondaryButtonText,
                        serviceId = serviceId,
                        navigationFragmentKey = navigationFragmentKey,
                    )
                )
            )
        )
    }

    fun openRefillBalanceScreen() {
        router.navigate(
            MyTariffFragmentDirections.toRefillBalanceScreen()
        )
    }

    /**
     * The caller builds the PaymentCalendarLauncher, and it is handed to the action without
     * changes.
     */
    fun openPaymentCalendar(launcher: PaymentCalendarLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toPaymentCalendar(launcher)
        )
    }

    fun openBalancePage() {
        // The source page name is a fixed constant. Every balance-page visit from here therefore
        // reports the same origin, whichever part of the my-tariff screen triggered it.
        val launcher = BalanceLauncher(fromPageName = "TALREVIA_MAIN_PAGE")
        router.navigate(MyTariffFragmentDirections.toMfsBalancePage(launcher))
    }

    /**
     * Unlike the other text-driven sheets, this one takes only a primary button label and no
     * secondary one.
     */
    fun openInsufficientFundsScreen(
        title: String,
        description: String,
        primaryButtonText: String,
        navigationFragmentKey: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = InsufficientFundsBottomSheetBehavior(
                        titleText = title,
                        descriptionText = description,
                        primaryButtonLabel = primaryButtonText,
                        navigationFragmentKey = navigationFragmentKey,
                    )
                )
            )
        )
    }

    /**
     * Title and url go into BrowserLauncher exactly as given, and nothing here checks the url.
     */
    fun openBrowserScreen(
        title: String,
        url: String,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toBrowserScreen(
                launcher = BrowserLauncher(
                    title = title,
                    url = url,
                )
            )
        )
    }

    /**
     * Uses a default RoamingTalreviaScreenLauncher, so the roaming screen opens with no
     * caller-supplied options.
     */
    fun openRoamingMainScreen() {
        router.navigate(
            MyTariffFragmentDirections.toRoamingRepoTalrevia(
                launcher = RoamingTalreviaScreenLauncher()
            )
        )
    }

    fun openDetailingScreen() {
        router.navigate(
            MyTariffFragmentDirections.toDetailingScreen()
        )
    }

    fun openTariffListScreen() {
        router.navigate(
            MyTariffFragmentDirections.toTariffList(
                launcher = TariffListLauncher()
            )
        )
    }

    /**
     * Both this method and openAllServiceScreen use the same service catalog action with the back
     * button shown. Only selectedTab differs: ActiveServices here, AllServices there.
     */
    fun openMyServicesScreen() {
        router.navigate(
            MyTariffFragmentDirections.toServiceCatalog(
                launcher = ServiceCatalogLauncher(
                    showBackButton = true,
                    selectedTab = ServiceCatalogTab.ActiveServices,
                )
            )
        )
    }

    fun openAllServiceScreen() {
        router.navigate(
            MyTariffFragmentDirections.toServiceCatalog(
                launcher = ServiceCatalogLauncher(
                    showBackButton = true,
                    selectedTab = ServiceCatalogTab.AllServices,
                )
            )
        )
    }

    fun openMyTariffResourceScreen(launcher: MyTariffResourceLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toMyTariffResourceScreen(launcher)
        )
    }

    /**
     * id and status are packed into CurrentConditionsLauncher as given, and no lookup happens
     * here.
     */
    fun openConditionsScreen(
        id: String,
        status: MyTariffStatus,
    ) {
        router.navigate(
            MyTariffFragmentDirections.toCurrentConditionsScreen(
                launcher = CurrentConditionsLauncher(
                    id = id,
                    status = status
                )
            )
        )
    }

    fun openDailyPackScreen() {
        router.navigate(
            MyTariffFragmentDirections.toDailyPackScreen()
        )
    }

    /**
     * Every opening reuses the same injected sign-out behavior, so any state that behavior holds
     * carries over between openings.
     */
    fun openSignOutConfirmationScreen() {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(signOutBottomSheetController)
            )
        )
    }

    /**
     * WiFiKeyEnteringLauncher is built with positional arguments, so their order must match its
     * constructor: msisdn, a null second argument, the deeplink flag, then a fixed navigation key
     * string.
     */
    fun openWiFiKeyScreen(
        msisdn: String,
        isRoutingFromDeeplink: Boolean
    ) {
        router.navigate(
            MyTariffFragmentDirections.toWiFiKeyEnteringScreen(
                launcher = WiFiKeyEnteringLauncher(
                    msisdn,
                    null,
                    isRoutingFromDeeplink,
                    "NAVIGATION_KEY_MY_TARIFF"
                )
            )
        )
    }

    /**
     * The account list is passed through unchanged, including when it is empty.
     */
    fun openRouterMsisdnScreen(attachedAccountList: List<String>) {
        router.navigate(
            MyTariffFragmentDirections.toRouterMsisdnEnteringScreen(
                launcher = RouterMsisdnEnteringLauncher(attachedAccountList = attachedAccountList)
            )
        )
    }

    fun openManageNumbersScreen() {
        router.navigate(
            MyTariffFragmentDirections.toAccountManagementScreen()
        )
    }

    fun openAddingPhoneNumberScreen() {
        router.navigate(
            MyTariffFragmentDirections.toAccountBindingScreen()
        )
    }

    /**
     * Like openChildAccountRestrictionScreen, this wraps an injected behavior shared across calls
     * rather than building one from arguments.
     */
    fun openCountRestrictionScreen() {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = countRestrictionBottomSheetController,
                )
            )
        )
    }

    fun openChildAccountRestrictionScreen() {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = childAccountRestrictionBehavior,
                )
            )
        )
    }

    /**
     * This is not a Router navigation. The login screen opens only when the given context
     * implements ActivityNavigator; for any other context the safe cast yields null and the call
     * does nothing.
     */
    fun openAuthScreen(context: Context) {
        (context as? ActivityNavigator)?.apply { openLoginScreen() }
    }

    fun openSafeScreen() {
        router.navigate(
            MyTariffFragmentDirections.toSafeScreen()
        )
    }

    fun openAlga() {
        router.navigate(
            MyTariffFragmentDirections.toAlga()
        )
    }

    /**
     * The factory runs on every call, so each opening gets a behavior built from the given
     * bottomSheetDvo rather than a shared instance.
     */
    fun openPackReconnectionScreen(bottomSheetDvo: DailyPackBottomSheetDvo) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = dailyPackReconnectionBottomSheetBehavior(bottomSheetDvo),
                )
            )
        )
    }

    /**
     * Navigates by destination id with no arguments. setPopUpTo(R.id.authorized, true) asks
     * Navigation to pop the back stack up to and including the existing authorized destination
     * first. The new authorized destination then replaces the old one instead of stacking on top,
     * and going back does not return to this screen.
     */
    fun openHomeScreen() {
        router.navigate(
            R.id.authorized,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.authorized, true)
                .build()
        )
    }

    fun openTvInfoScreen() {
        router.navigate(
            MyTariffFragmentDirections.toTvInfoScreen()
        )
    }

    /**
     * Always opens with a default TumarShowStatisticLauncher, unlike
     * MyTariffResourceNavigator.openTumarScreen, which takes its launcher from the caller.
     */
    fun openTumar() {
        router.navigate(
            MyTariffFragmentDirections.toTumarScreen(
                TumarShowStatisticLauncher()
            )
        )
    }

    fun openStatisticsBottomSheet(launcher: TumarStatisticBannerLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toTumarStatisticsBottomSheet(launcher)
        )
    }

    fun openSuccessPage(launcher: SuccessLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toSuccessFragment(launcher)
        )
    }

    fun openTariffContractDetails() {
        router.navigate(
            MyTariffFragmentDirections.toTariffContractDetails()
        )
    }

    /**
     * Opens a my-tariff screen on top of this one. TariffConditionsDeeplinkNavigator uses it to
     * show the user's own tariff from a deeplink.
     */
    fun openMyTariff(launcher: MyTariffLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toMyTariffScreen(launcher)
        )
    }

    fun openOffer(launcher: OfferLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toOffer(launcher)
        )
    }

    /**
     * General entry point for a caller-built BottomSheetLauncher, for sheets that have no
     * dedicated method here.
     */
    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(
            MyTariffFragmentDirections.toBottomSheetScreen(launcher)
        )
    }

    /**
     * Opens the resource transfer screen with a default ResourceTransferMainLauncher.
     */
    fun openResourceTransfer() {
        router.navigate(
            MyTariffFragmentDirections.toResourceTransfer(
                ResourceTransferMainLauncher()
            )
        )
    }
}
