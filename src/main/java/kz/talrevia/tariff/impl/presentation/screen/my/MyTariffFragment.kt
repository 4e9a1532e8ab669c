/*
 * Hosts the tariff screen as a Compose fragment. It reads the launcher from the navigation
 * arguments, builds the view model with it, renders `MyTariffScreen` from the collected state and
 * routes every gesture back as a `MyTariffAction`. One-time effects from the view model become
 * navigator calls or a snackbar. Results that child screens post under four keys return to the
 * view model as `OnInterceptionNavigationResult`. The only UI object the fragment creates itself
 * is the remembered `SnackbarHostState`. The injected widget providers are handed to the screen
 * unchanged.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.talrevia.alga.api.presentation.widget.AlgaBannerWidgetProvider
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.MyTariffNavigator
import kz.talrevia.tumar.api.presentation.screen.TumarBannerWidgetProvider
import kz.talrevia.tumar.api.presentation.screen.TumarStatisticsWidgetProvider
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.service.api.presentation.widget.FwaServicesWidgetProvider
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * `Content` and the confirmation-screen helpers below spell this same text as string literals,
 * both where they listen for results and where they open screens. All of these must stay equal, or
 * results opened under the key will not reach this screen.
 */
const val MY_TARIFF_NAVIGATION_KEY = "MY_TARIFF_NAVIGATION_KEY"

internal class MyTariffFragment : BaseComposeFragment() {

    private val args: MyTariffFragmentArgs by navArgs()
    /**
     * Resolved lazily through Koin with the launcher as a parameter. On first access `navArgs`
     * reads the fragment arguments, and a missing or null launcher fails there with the
     * `IllegalArgumentException` from `MyTariffFragmentArgs.fromBundle`.
     */
    private val viewModel: MyTariffViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: MyTariffNavigator by inject()
    private val contentOptionItemWidgetWrapper: ContentOptionItemWidgetWrapper by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    private val algaBannerWidgetProvider: AlgaBannerWidgetProvider by inject()
    private val fwaServicesWidgetProvider: FwaServicesWidgetProvider by inject()
    private val tumarBannerWidgetProvider: TumarBannerWidgetProvider by inject()

    private val tumarStatisticsWidgetProvider: TumarStatisticsWidgetProvider by inject()

    @Composable
    override fun Content() {
        // `collectAsStateWithLifecycle` only collects while the lifecycle is at least STARTED, so
        // state emitted in the background is picked up when the screen returns.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // `remember` keeps one host across recompositions. The same instance goes both to
        // `handleEffect` and to the screen, so snackbars raised by effects appear in the screen's
        // host.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on `Unit`, so this block runs once when `Content` enters composition and not again
        // on each state change. That avoids subscribing to results and effects twice.
        LaunchedEffect(Unit) {
            // Results returned by child screens are forwarded to the view model
            merge(
                navigationResultManager.observeResult("TvInfoServicesResult"),
                navigationResultManager.observeResult("MY_TARIFF_NAVIGATION_KEY"),
                navigationResultManager.observeResult("selected_account_key"),
                navigationResultManager.observeResult(OfferResult::class.java.name),
            ).onEach { result ->
                viewModel.action(MyTariffAction.OnInterceptionNavigationResult(result))
            }.launchWithLifecycle(viewLifecycleOwner)

            // Effects are handled inside a coroutine, which lets `handleEffect` suspend, for
            // example while a snackbar is on screen.
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // `onAction` is the view model's own entry point, so every gesture from the screen becomes
        // a `MyTariffAction` with nothing in between. The Tumar providers go in under the
        // `internetSecure` parameter names.
        MyTariffScreen(
            uiState = uiState,
            onAction = viewModel::action,
            contentOptionItemWidgetWrapper = contentOptionItemWidgetWrapper,
            algaBannerWidgetProvider = algaBannerWidgetProvider,
            fwaServicesWidgetProvider = fwaServicesWidgetProvider,
            internetSecureBannerWidgetProvider = tumarBannerWidgetProvider,
            internetSecureStatisticsWidgetProvider = tumarStatisticsWidgetProvider,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Maps each effect to one navigator call or to a snackbar. Branches without `is` match a
     * single instance by equality. `is` branches match a type and may read its fields. Effects
     * that carry several display fields go through the private helpers below.
     */
    private suspend fun handleEffect(
        effect: MyTariffEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            MyTariffEffect.OpenBalancePage -> navigator.openBalancePage()

            MyTariffEffect.OpenReplenishBalanceScreen -> navigator.openRefillBalanceScreen()

            MyTariffEffect.OpenDetailingScreen -> navigator.openDetailingScreen()

            MyTariffEffect.OpenTariffListScreen -> navigator.openTariffListScreen()

            MyTariffEffect.OpenMyServiceScreen -> navigator.openMyServicesScreen()

            MyTariffEffect.OpenSafeScreen -> navigator.openSafeScreen()

            MyTariffEffect.OpenManageNumbersScreen -> navigator.openManageNumbersScreen()

            MyTariffEffect.OpenAddingNewBoundAccountScreen -> navigator.openAddingPhoneNumberScreen()

            MyTariffEffect.OpenCountRestrictionScreen -> navigator.openCountRestrictionScreen()

            MyTariffEffect.OpenChildAccountRestrictionScreen -> navigator.openChildAccountRestrictionScreen()

            MyTariffEffect.OpenRoamingMainScreen -> navigator.openRoamingMainScreen()

            MyTariffEffect.OpenSharingDonorScreen -> navigator.openSharingDonorScreen()

            MyTariffEffect.OpenAllServiceScreen -> navigator.openAllServiceScreen()

            MyTariffEffect.OpenSharingRecipientScreen -> navigator.openSharingRecipientScreen()

            MyTariffEffect.OpenPreviousScreen -> navigator.openPreviousScreen()

            is MyTariffEffect.OpenAlgaScreen -> navigator.openAlga()

            is MyTariffEffect.OpenTvInfoScreen -> navigator.openTvInfoScreen()

            is MyTariffEffect.OpenSignOutConfirmationScreen -> navigator.openSignOutConfirmationScreen()

            is MyTariffEffect.OpenAuthScreen -> navigator.openAuthScreen(requireContext())

            is MyTariffEffect.OpenTariffReconnectionScreen -> openTariffReconnectionScreen(effect = effect)

            is MyTariffEffect.OpenServiceReconnectionScreen -> openServiceReconnectionScreen(effect = effect)

            is MyTariffEffect.OpenInsufficientFundsScreen -> openInsufficientFundsScreen(effect = effect)

            is MyTariffEffect.OpenServiceDisconnectionScreen -> openServiceDisconnectionScreen(effect = effect)

            is MyTariffEffect.OpenAddingWifiRouterScreen -> openAddingWifiRouterScreen(effect.attachedAccounts, effect.authWifiRouterNumber)

            is MyTariffEffect.OpenTariffChangingConfirmationScreen -> openTariffChangingConfirmationScreen(effect = effect)

            is MyTariffEffect.ShowSnackbar -> {
                // `showSnackbar` suspends until the snackbar is dismissed or its action is
                // pressed, so `handleEffect` does not return before then. The message is resolved
                // with this fragment's resources, and the snackbar type's name is passed in
                // `actionLabel`.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is MyTariffEffect.OpenPackReconnectionScreen -> navigator.openPackReconnectionScreen(effect.bottomSheetDvo)

            is MyTariffEffect.OpenDailyPackScreen -> navigator.openDailyPackScreen()

            is MyTariffEffect.OpenHomeScreen -> navigator.openHomeScreen()

            is MyTariffEffect.OpenMyTariffResourceScreen -> navigator.openMyTariffResourceScreen(effect.launcher)

            is MyTariffEffect.OpenPaymentCalendar -> navigator.openPaymentCalendar(effect.launcher)

            is MyTariffEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.title, effect.url)

            is MyTariffEffect.OpenConditionsScreen -> navigator.openConditionsScreen(effect.id, effect.status)

            is MyTariffEffect.OpenTumarStatistics -> {
                // The launcher from the effect is passed straight to the bottom sheet.
                navigator.openStatisticsBottomSheet(effect.launcher)
            }

            is MyTariffEffect.OpenTumarScreen -> navigator.openTumar()

            is MyTariffEffect.OpenSuccessPage -> {
                navigator.openSuccessPage(effect.launcher)
            }

            is MyTariffEffect.OpenTariffContractDetails -> {
                navigator.openTariffContractDetails()
            }

            is MyTariffEffect.OpenOfferScreen -> {
                navigator.openOffer(effect.launcher)
            }

            is MyTariffEffect.OpenBottomSheet -> {
                navigator.openBottomSheet(effect.launcher)
            }

            is MyTariffEffect.OpenResourceTransfer -> navigator.openResourceTransfer()
        }
    }

    /**
     * Unpacks the effect into named navigator arguments. It passes the same key that `Content`
     * observes, so the confirmation screen's answer returns here as
     * `OnInterceptionNavigationResult`. The three reconnection and disconnection helpers below
     * follow the same pattern.
     */
    private fun openTariffChangingConfirmationScreen(effect: MyTariffEffect.OpenTariffChangingConfirmationScreen) {
        navigator.openTariffChangingConfirmationScreen(
            imageUrl = effect.imageUrl,
            title = effect.title,
            description = effect.description,
            primaryButtonText = effect.primaryButtonText,
            secondaryButtonText = effect.secondaryButtonText,
            navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
        )
    }

    private fun openTariffReconnectionScreen(effect: MyTariffEffect.OpenTariffReconnectionScreen) {
        navigator.openTariffReconnectionScreen(
            title = effect.title,
            description = effect.description,
            tipsDvo = effect.tipsDvo,
            primaryButtonText = effect.primaryButtonText,
            secondaryButtonText = effect.secondaryButtonText,
            navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
        )
    }

    private fun openServiceReconnectionScreen(effect: MyTariffEffect.OpenServiceReconnectionScreen) {
        navigator.openServiceReconnectionScreen(
            title = effect.title,
            description = effect.description,
            primaryButtonText = effect.primaryButtonText,
            secondaryButtonText = effect.secondaryButtonText,
            serviceId = effect.serviceId,
            navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
        )
    }

    private fun openServiceDisconnectionScreen(effect: MyTariffEffect.OpenServiceDisconnectionScreen) {
        navigator.openServiceDisconnectionScreen(
            title = effect.title,
            description = effect.description,
            primaryButtonText = effect.primaryButtonText,
            secondaryButtonText = effect.secondaryButtonText,
            serviceId = effect.serviceId,
            navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
        )
    }

    /**
     * Unlike the other confirmation helpers, this screen gets no secondary button text.
     */
    private fun openInsufficientFundsScreen(effect: MyTariffEffect.OpenInsufficientFundsScreen) {
        navigator.openInsufficientFundsScreen(
            title = effect.title,
            description = effect.description,
            primaryButtonText = effect.primaryButtonText,
            navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
        )
    }

    /**
     * A router number that is present and non-empty opens the Wi-Fi key screen with that number
     * and `true`. Otherwise the MSISDN screen opens with the attached accounts. For example,
     * `(["a", "b"], null)` leads to `openRouterMsisdnScreen(["a", "b"])`.
     */
    private fun openAddingWifiRouterScreen(attachedAccounts: List<String>, authWifiRouterNumber: String?) {
        if (!authWifiRouterNumber.isNullOrEmpty()) {
            navigator.openWiFiKeyScreen(authWifiRouterNumber, true)
        } else {
            navigator.openRouterMsisdnScreen(attachedAccounts)
        }
    }
}
