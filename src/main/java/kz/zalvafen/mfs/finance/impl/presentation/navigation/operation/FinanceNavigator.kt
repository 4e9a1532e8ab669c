/*
 * Turns each FinanceNavigation event into a screen change for the finance flow. navigate picks one
 * private helper per event. Most helpers build a launcher from the event's data and pass an
 * MfsNavGraphDirections route to the router. External browser links instead go out as an activity
 * intent, and the detailing page is handed to the external navigator. Close requests are not
 * handled here: Kotlin interface delegation forwards them to the injected CloseableNavigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import kz.zalvafen.transfers.api.presentation.TransfersLauncher
import kz.zalvafen.trustoptions.api.presentation.analytics.SourcePage
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher

/**
 * Needs a router for in-graph routes and activity starts, a CloseableNavigator whose members this
 * class exposes by delegation, and an MfsExternalNavigator for the one destination that is not
 * opened through the router.
 */
class FinanceNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
    private val mfsExternalNavigator: MfsExternalNavigator,
) : CloseableNavigator by closeableNavigator {

    /**
     * This is the only public entry point, and each event case maps to one helper. ToRefillBalance
     * and ToRefillBalancePage reach the same route. The first uses the launcher carried by the
     * event, and the second builds a default one, so a new refill case must choose which launcher
     * source applies.
     */
    fun navigate(navigation: FinanceNavigation) {
        when (navigation) {
            is FinanceNavigation.ToBannerPage -> toBannerPage(navigation.bannerLauncher)
            is FinanceNavigation.ToAllTransfers -> toTransfersPage(navigation.launcher)
            is FinanceNavigation.ToAllDetailing -> toAllDetailing()
            is FinanceNavigation.ToHistory -> toHistoryPage()
            is FinanceNavigation.ToCheckVersion -> toCheckVersion(navigation.launcher)
            is FinanceNavigation.ToPaymentPage -> toPaymentPage(navigation)
            is FinanceNavigation.ToPaymentListPage -> toPaymentListPage(navigation)
            is FinanceNavigation.ToFavouriteListPage -> toFavouriteListPage()
            is FinanceNavigation.ToPaymentMethods -> toPaymentMethods()
            is FinanceNavigation.ToRefillOptionsPage -> toRefillOptionsPage()
            is FinanceNavigation.ToRefillBalance -> toRefillBalance(navigation.launcher)
            is FinanceNavigation.ToRefillBalancePage -> toRefillBalance(defaultRefillBalanceLauncher())
            is FinanceNavigation.ToBrowser -> toBrowser(navigation.link)
            is FinanceNavigation.ToWebView -> toWebView(navigation.link)
            is FinanceNavigation.ToScanQrPage -> toScanQrPage()
            is FinanceNavigation.ToTrustOptions -> toTrustOptions()
            is FinanceNavigation.ToTrustPayment -> toTrustPayment(navigation.launcher)
            is FinanceNavigation.ToTrustGigabytes -> toTrustGigabytes()
            is FinanceNavigation.ToPhoneTransferPage -> toPhoneTransferPage(navigation)
            is FinanceNavigation.ToSimToCardPage -> toSimToCardPage()
            is FinanceNavigation.ToParking -> toParking(navigation.launcher)
            is FinanceNavigation.ToInsuranceTabsPage -> toInsuranceTabsPage(navigation.launcher)
            is FinanceNavigation.ToBrokerPage -> toBrokerPage()
            is FinanceNavigation.ToSurveyPage -> toSurveyPage(navigation.launcher)
            is FinanceNavigation.ToCreditCar -> toCreditCar()
        }
    }

    private fun toFavouriteListPage() {
        // No launcher is passed, so nothing from the event reaches the favourites list.
        router.navigate(MfsNavGraphDirections.toFavoriteListFragment())
    }

    /**
     * Copies the service and the saved field values from the event into one PaymentLauncher, so
     * both reach the payment screen together as a single navigation argument.
     */
    private fun toPaymentPage(navigation: FinanceNavigation.ToPaymentPage) {
        val launcher = PaymentLauncher(
            service = navigation.paymentServiceDvo,
            savedPaymentFields = navigation.paymentFieldsUi
        )
        router.navigate(MfsNavGraphDirections.toPaymentFragment(launcher))
    }

    private fun toPaymentListPage(navigation: FinanceNavigation.ToPaymentListPage) {
        // Only the code from the event is forwarded, as serviceCode; the list screen gets nothing
        // else.
        val launcher = PaymentListLauncher(serviceCode = navigation.code)
        router.navigate(MfsNavGraphDirections.toPaymentListFragment(launcher))
    }

    private fun toPhoneTransferPage(navigation: FinanceNavigation.ToPhoneTransferPage) {
        val launcher = PhoneTransferLauncher(transferDetails = navigation.transferDetails)
        router.navigate(MfsNavGraphDirections.toPhoneTransferFragment(launcher))
    }

    private fun toRefillOptionsPage() {
        // Refill options resolve to the auto-refill main page route, not to the refill balance
        // screen that toRefillBalance opens.
        router.navigate(MfsNavGraphDirections.toAutoRefillMainPage())
    }

    private fun toScanQrPage() {
        router.navigate(MfsNavGraphDirections.toScanQrFragment())
    }

    private fun toSimToCardPage() {
        router.navigate(MfsNavGraphDirections.toSim2CardTransferFragment())
    }

    /**
     * Opens the link inside the app's browser screen with an empty title and the default toolbar,
     * unlike toBrowser, which hands the link to an outside browser.
     */
    private fun toWebView(link: String) {
        val launcher = BrowserLauncher(
            title = String.empty,
            url = link,
            toolbarType = ToolbarType.DEFAULT_TOOLBAR
        )
        router.navigate(MfsNavGraphDirections.toBrowser(launcher))
    }

    private fun toBrowser(link: String) {
        // Uses an activity intent from getExternalBrowserIntent instead of an
        // MfsNavGraphDirections route, so no destination of this graph is navigated to.
        router.startActivity(getExternalBrowserIntent(link))
    }

    /**
     * Serves ToRefillBalancePage, whose event carries no launcher, and fixes
     * fromResultDestinationId to the main page container fragment.
     */
    private fun defaultRefillBalanceLauncher() = RefillBalanceLauncher(
        fromResultDestinationId = R.id.mainPageContainerFragment
    )

    private fun toRefillBalance(launcher: RefillBalanceLauncher) {
        router.navigate(MfsNavGraphDirections.toRefillBalanceFragment(launcher))
    }

    private fun toBannerPage(launcher: BannerLauncher) {
        router.navigate(MfsNavGraphDirections.toBannerFragment(launcher))
    }

    private fun toInsuranceTabsPage(launcher: InsuranceTabsLauncher) {
        router.navigate(MfsNavGraphDirections.toInsuranceTabsFragment(launcher))
    }

    private fun toHistoryPage() {
        router.navigate(MfsNavGraphDirections.toMfsHistory())
    }

    private fun toTransfersPage(launcher: TransfersLauncher) {
        router.navigate(MfsNavGraphDirections.toTransfersFragment(launcher))
    }

    private fun toTrustPayment(launcher: TrustPaymentLauncher) {
        router.navigate(MfsNavGraphDirections.toTrustPaymentFragment(launcher))
    }

    private fun toTrustGigabytes() {
        router.navigate(MfsNavGraphDirections.toTrustGigabytesNavGraph())
    }

    private fun toTrustOptions() {
        // The source page is always MAIN here, whichever screen raised the event, so the trust
        // options flow always receives the same SourcePage from this navigator.
        val launcher = TrustOptionsLauncher(sourcePage = SourcePage.MAIN)
        router.navigate(MfsNavGraphDirections.toTrustOptionsNavGraph(launcher))
    }

    private fun toPaymentMethods() {
        router.navigate(MfsNavGraphDirections.toCardFragment())
    }

    private fun toParking(launcher: ParkingLauncher) {
        router.navigate(MfsNavGraphDirections.toMfsParkingNavGraph(launcher))
    }

    private fun toBrokerPage() {
        router.navigate(MfsNavGraphDirections.toMfsCreditBrokerNavGraph())
    }

    private fun toCheckVersion(launcher: CheckVersionLauncher) {
        router.navigate(MfsNavGraphDirections.toCheckVersionFragment(launcher))
    }

    private fun toSurveyPage(launcher: SurveyLauncher) {
        val direction = MfsNavGraphDirections.toSurveyNavGraph(launcher)
        router.navigate(direction)
    }

    private fun toAllDetailing() {
        // Detailing bypasses the router entirely, and MfsExternalNavigator alone decides how that
        // page opens.
        mfsExternalNavigator.openDetailingPage()
    }

    private fun toCreditCar() {
        // No launcher is passed, so nothing from the event reaches the credit car flow.
        router.navigate(MfsNavGraphDirections.toMfsCreditCarNavGraph())
    }
}
