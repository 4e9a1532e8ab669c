/*
 * Hosts the authorized home screen. It draws HomeScreen from the view model's state and turns
 * lifecycle moments, tab selections, navigation results and the push-permission answer into
 * HomeAction values. It carries out each HomeEffect through HomeNavigator or a local helper. Data
 * runs one way: events go into viewModel.action, state comes back as uiState, and one-off commands
 * come back as effect. Push parameters are read from the arguments in onCreate and then removed
 * from them, while the lazily cached copy keeps serving the notification list.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.talrevia.alert.api.presentation.widget.AlertWidgetProvider
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.csi.api.app.presentation.widget.AppCSIWidgetWrapper
import kz.talrevia.more.api.presentation.screen.more.options.MoreOptionsBottomSheetLauncher
import kz.talrevia.tariff.api.presentation.widget.BalanceContainerWidgetWrapper
import kz.talrevia.tariff.api.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.navigation.MainTab
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.getParcelableExtraBundleCompat
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.observeNavigationResult
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingInfoWidgetProvider
import kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner.StickyBannerWidgetProvider
import kz.zalvafen.gamecenter.api.presentation.widget.MainGameCenterWidgetProvider
import kz.zalvafen.gamification.asyq.api.presentation.widget.AsyqBannerWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.geolocation.api.presentation.feature.GeoLocation
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesLauncher
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.phone.registration.api.presentation.widget.PhoneRegistrationWidgetProvider
import kz.zalvafen.roaming.api.presentation.screen.cards.RoamingCardsWidgetProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : BaseComposeFragment() {

    private val viewModel: HomeViewModel by viewModel()

    private val tariffCardsContainerWidgetWrapper: TariffCardsContainerWidgetWrapper by inject()

    private val balanceContainerWidgetWrapper: BalanceContainerWidgetWrapper by inject()

    private val promoBannerWidgetWrapper: PromoBannerWidgetWrapper by inject()

    private val contentOptionsContainerWidgetWrapper: ContentOptionsContainerWidgetWrapper by inject()

    private val appCSIWidgetWrapper: AppCSIWidgetWrapper by inject()

    private val asyqBannerWidgetProvider: AsyqBannerWidgetProvider by inject()

    private val bottomNavigationTabFlow: BottomNavigationTabFlow by inject()

    private val roamingCardsWidgetProvider: RoamingCardsWidgetProvider by inject()

    private val phoneRegistrationWidgetProvider: PhoneRegistrationWidgetProvider by inject()

    private val alertWidgetProvider: AlertWidgetProvider by inject()

    private val environmentManager: EnvironmentManager by inject()

    private val gameCenterWidgetProvider: MainGameCenterWidgetProvider by inject()

    private val sharingInfoWidgetProvider: SharingInfoWidgetProvider by inject()
    private val stickyBannerWidgetProvider: StickyBannerWidgetProvider by inject()

    /**
     * Koin resolves this lazily on first use, so findNavController() runs then rather than at
     * construction. The result key passed in is the same one observed in Content.
     */
    private val navigator: HomeNavigator by inject { parametersOf(findNavController(), HOME_NAVIGATION_RESULT_KEY) }

    /**
     * Unlike the injected fields, this one is fetched eagerly while the fragment is being
     * constructed. It comes from the fragment's Koin scope, with the fragment itself as the
     * parameter.
     */
    @OptIn(KoinInternalApi::class)
    private val geoLocation: GeoLocation = getKoinScope().get { parametersOf(this) }

    private val navigationResultManager: NavigationResultManager by inject()

    private val pushNotificationDataRepository: PushNotificationDataRepository by inject()

    /**
     * Read from the arguments on first access, which happens in onCreate, and cached by lazy.
     * Removing the argument afterwards therefore does not change this value for the current
     * instance.
     */
    private val pushNotificationParams: PushNotificationParams? by lazy {
        arguments?.getParcelableExtraBundleCompat(
            "extraPushNotificationParamsKey",
            PushNotificationParams::class.java
        )
    }

    override val applyInsets: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles a push that opened the screen before any view exists, so the native-link action
        // or the notification list is triggered once per creation with a category id.
        checkNotificationCategoryId()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads page data. onPause sends the loadable check, and
        // the tab observer sends the check and then the load, in that order.
        viewModel.action(HomeAction.OnLoadPageData)
    }

    override fun onPause() {
        viewModel.action(HomeAction.OnCheckPageDataLoadable)
        super.onPause()
    }

    @Composable
    override fun Content() {
        // Collection follows the view lifecycle, so state updates stop while the screen is below
        // STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered across recompositions and shared by HomeScreen and handleEffect, so snackbars
        // shown from effects appear in the screen's own host.
        val snackbarHostState = remember { SnackbarHostState() }

        // The home asks once (from Android 13) for the notifications' permission and hands the answer on.
        val pushPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.action(HomeAction.OnPushNotificationPermissionRequest(it))
        }
        LaunchedEffect(Unit) {
            // Both flags must be false. The UI-state flag is read as it was when this effect
            // started, because the key is Unit; the other flag comes from the repository.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !state.isPushPermissionDialogShown &&
                !pushNotificationDataRepository.isNotificationsPermissionDialogShown()
            ) {
                pushPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        LaunchedEffect(Unit) {
            // Every listed key funnels into the same OnInterceptionNavigationResult action, so the
            // view model receives only the value and never the key. Keys such as
            // MORE_OPTIONS_RESULT_KEY match keys handed to launchers in handleEffect.
            merge(
                navigationResultManager.observeResult(HOME_NAVIGATION_RESULT_KEY),
                navigationResultManager.observeResult("TvInfoServicesResult"),
                navigationResultManager.observeResult(VerifyOtpResult::class.java.name),
                navigationResultManager.observeResult("UPDATE_POPUP_RESULT_KEY"),
                navigationResultManager.observeResult("ROUTER_BINDING_RESULT"),
                navigationResultManager.observeResult("PHONE_REGISTER_STATUS_RESULT_KEY"),
                navigationResultManager.observeResult("selected_account_key"),
                navigationResultManager.observeResult("SUCCESS_PAGE_RESULT_KEY"),
                navigationResultManager.observeResult("SUCCESS_PAGE_RESULT_KEY"),
                navigationResultManager.observeResult("TariffContractConnectedResultAction_RESULT_KEY"),
                navigationResultManager.observeResult("MORE_OPTIONS_RESULT_KEY"),
            )
                .onEach { result ->
                    viewModel.action(HomeAction.OnInterceptionNavigationResult(result))
                }.launchWithLifecycle(viewLifecycleOwner)

            // Also listens for HOME_NAVIGATION_RESULT_KEY through the fragment's own result
            // mechanism, alongside the NavigationResultManager flow merged above.
            observeNavigationResult()
            observeTabSwitching()
            // Runs each time this effect starts, that is, once per entry of Content into
            // composition.
            viewModel.action(HomeAction.OnSyncSelectedAccount)

            // handleEffect is suspend because showSnackbar suspends until the snackbar is
            // dismissed or its action is used.
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // The injected widget wrappers and providers are passed in here, and viewModel::action is
        // the single sink for every user event raised inside the screen.
        HomeScreen(
            tariffCardsContainerWidgetWrapper,
            balanceContainerWidgetWrapper,
            promoBannerWidgetWrapper,
            contentOptionsContainerWidgetWrapper,
            appCSIWidgetWrapper,
            asyqBannerWidgetProvider,
            roamingCardsWidgetProvider,
            phoneRegistrationWidgetProvider,
            alertWidgetProvider,
            gameCenterWidgetProvider,
            sharingInfoWidgetProvider,
            stickyBannerWidgetProvider,
            state,
            viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }


    private fun observeTabSwitching() {
        // Only a HOME emission triggers work, and other tabs are ignored. Selecting Home sends the
        // loadable check and then the load, the same pair that onPause and onResume send.
        bottomNavigationTabFlow.observe()
            .onEach { tabItem ->
                if (tabItem == TalreviaMainTab.HOME) {
                    viewModel.action(HomeAction.OnCheckPageDataLoadable)
                    viewModel.action(HomeAction.OnLoadPageData)
                }
            }.launchWithLifecycle(viewLifecycleOwner)
    }

    private fun observeNavigationResult() {
        // The value is asserted non-null with !!, so only non-null results for this key reach the
        // view model.
        observeNavigationResult(HOME_NAVIGATION_RESULT_KEY) { value ->
            viewModel.action(HomeAction.OnInterceptionNavigationResult(value!!))
        }
    }

    private suspend fun handleEffect(effect: HomeEffect, snackbarHostState: SnackbarHostState) {
        // Maps each effect to one navigation call or local helper. Screens opened with a launcher
        // get it straight from the effect, while the keys, flags and URLs noted below are fixed
        // here.
        when (effect) {
            is HomeEffect.OpenAuthScreen -> navigator.openAuthScreen()
            is HomeEffect.OpenRefillBalanceScreen -> navigator.openRefillBalanceScreen()
            is HomeEffect.OpenAutoRefillScreen -> navigator.openAutoRefillScreen()
            is HomeEffect.OpenChooseRefillScreen -> navigator.openChooseRefillScreen(effect.launcher)
            is HomeEffect.OpenBalanceScreen -> navigator.openBalanceScreen(effect.launcher)
            is HomeEffect.OpenAlgaRouterScreen -> navigator.openAlgaRouterScreen()
            is HomeEffect.OpenTariffInfoScreen -> navigator.openTariffInfoScreen(effect.launcher)
            is HomeEffect.OpenManageNumbersScreen -> navigator.openManageNumbersScreen()
            is HomeEffect.OpenAddingNewBoundAccountScreen -> navigator.openAddingPhoneNumberScreen()
            is HomeEffect.OpenCountRestrictionScreen -> navigator.openCountRestrictionScreen()
            is HomeEffect.OpenNotificationListScreen -> openNotificationListScreen()
            is HomeEffect.OpenStoryScreen -> navigator.openStories(effect.launcher)
            is HomeEffect.OpenOfficesScreen -> {
                // The offices URL is the current environment's appBaseUrl with new/webview/salons
                // appended, so it follows whichever environment is active at the moment of the
                // click.
                navigator.openBrowserScreen(
                    BrowserLauncher(
                        title = getString(R.string.more_items_offices),
                        url = environmentManager.getCurrentEnvironment().appBaseUrl + "new/webview/salons",
                    )
                )
            }

            is HomeEffect.OpenHighlightsScreen -> navigator.openHighlightsScreen(effect.launcher)
            is HomeEffect.OpenEshopMainScreen -> navigator.openEshopMainScreen()
            is HomeEffect.OpenEshopDevicesMainScreen -> navigator.openEshopDevicesMainScreen()
            is HomeEffect.OpenDetailingScreen -> navigator.openDetailingScreen()
            is HomeEffect.OpenSupportScreen -> navigator.openSupportScreen()
            is HomeEffect.OpenMoreOptionsBottomSheet -> {
                // navigationKey equals one of the keys merged in Content, so the sheet's result
                // comes back to the view model as OnInterceptionNavigationResult.
                navigator.openMoreOptionsBottomSheet(
                    MoreOptionsBottomSheetLauncher(
                        isMainAccount = effect.isMainAccount,
                        navigationKey = "MORE_OPTIONS_RESULT_KEY"
                    )
                )
            }

            is HomeEffect.OpenMoreOptionsWeb -> {
                // Both the title resource and the path come from the effect's url. The path is
                // appended to the current environment's appBaseUrl.
                navigator.openBrowserScreen(
                    BrowserLauncher(
                        title = getString(effect.url.titleRes),
                        url = environmentManager.getCurrentEnvironment().appBaseUrl + effect.url.urlPath,
                    )
                )
            }

            is HomeEffect.OpenSettingsScreen -> navigator.openSettingsScreen()
            is HomeEffect.OpenPaymentCardsScreen -> navigator.openPaymentCardsScreen()
            is HomeEffect.OpenTumarScreen -> {
                // Passes false here; OpenTumarStatistics below opens the same screen with true.
                navigator.openTumarScreen(TumarShowStatisticLauncher(false))
            }

            is HomeEffect.OpenTumarStatistics -> {
                navigator.openTumarScreen(TumarShowStatisticLauncher(true))
            }

            is HomeEffect.OpenAboutAppScreen -> navigator.openAboutAppScreen()
            is HomeEffect.OpenRoamingScreen -> navigator.openRoamingScreen()
            is HomeEffect.OpenRoamingDetailScreen -> navigator.openRoamingDetailScreen(effect.serviceId)
            is HomeEffect.OpenPromotionListScreen -> navigator.openPromotions()
            is HomeEffect.OpenServicesTab -> navigator.openTab(MainTab.Services)
            is HomeEffect.OpenInterCalls -> navigator.openInterCalls()
            is HomeEffect.OpenDailyPackageScreen -> navigator.openDailyPackageScreen()
            is HomeEffect.OpenPhoneRegistrationScreen -> navigator.openPhoneRegistration(effect.launcher)
            is HomeEffect.OpenRoamingAnnouncementScreen -> {
                navigator.openRoamingAnnouncementScreen(effect.bottomSheetDvo)
            }

            is HomeEffect.OpenPopupBottomSheet -> navigator.openPopupBottomSheet(effect.popupLauncher)
            is HomeEffect.OpenAddingWifiRouterScreen -> openAddingWifiRouterScreen(
                effect.attachedAccounts,
                effect.authWifiRouterNumber
            )

            is HomeEffect.OpenEshopSimChangeScreen -> navigator.openEshopChangeSimScreen()
            is HomeEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.launcher)
            is HomeEffect.OpenExternalBrowser -> navigator.openExternalBrowser(effect.url)
            is HomeEffect.ContactPhoneScreen -> navigator.openContactPhoneScreen()
            is HomeEffect.OpenSignOutConfirmationScreen -> navigator.openSignOutConfirmationScreen()
            is HomeEffect.OpenAppAdviceScreen -> navigator.openAppAdviceScreen()
            is HomeEffect.OpenInAppReviewScreen -> navigator.openInAppReviewScreen()
            is HomeEffect.OpenAsyqOptionsScreen -> navigator.openAsyqOptionsScreen(effect.launcher)
            is HomeEffect.OpenQinoScreen -> navigator.openQinoScreen()
            is HomeEffect.OpenPromoCode -> navigator.openPromoCode(effect.launcher)
            is HomeEffect.ShowLocationPermissionDialog -> showLocationPermissionDialog()
            is HomeEffect.ShowSnackbar -> {
                // showSnackbar only takes strings, so the snackbar type travels as actionLabel
                // through its name. The message is resolved against the fragment's resources.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is HomeEffect.OpenNativeSettingsScreen -> {
                navigator.openNativeSettingsScreen()
            }

            is HomeEffect.OpenReferralProgram -> navigator.openReferralProgram()
            is HomeEffect.OpenServiceDetailScreen -> navigator.openServiceDetail(effect.launcher)
            is HomeEffect.OpenImeiVerificationInfo -> navigator.openImeiVerificationInfoPage()
            is HomeEffect.OpenDeviceImeiScreen -> navigator.openDeviceImeiScreen()
            is HomeEffect.OpenGameCenterBrowserScreen -> navigator.openGameCenterBrowserScreen(effect.order)
            is HomeEffect.OpenSharingRecipientDetailsScreen -> navigator.openSharingRecipientDetailsScreen()
            is HomeEffect.OpenSharingDonorDetailsScreen -> navigator.openSharingDonorDetailsScreen()
            is HomeEffect.OpenOfferDetailsScreen -> {
                // A null offerId is sent as 0; the title is empty and the channel is fixed to
                // "Banner".
                navigator.openOfferDetails(
                    DetailsLauncher(
                        offerId = effect.offerId ?: 0,
                        toolbarTitle = String.empty,
                        destinationId = R.id.mainFragment,
                        navigationIconRes = R.drawable.ic_close_menu,
                        isHistory = false,
                        isPersonal = false,
                        isGame = false,
                        channel = "Banner",
                    )
                )
            }

            is HomeEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is HomeEffect.OpenResourceTransferScreen -> navigator.openResourceTransferScreen()
            is HomeEffect.OpenFaq -> {
                navigator.openFaq(effect.launcher)
            }
        }
    }

    private fun openAddingWifiRouterScreen(
        attachedAccounts: List<String>,
        authWifiRouterNumber: String?
    ) {
        // null and empty are treated alike. For example, null or "" leads to
        // openRouterMsisdnScreen(attachedAccounts), and any non-empty value leads to
        // openWiFiKeyScreen(value, true).
        if (authWifiRouterNumber.isNullOrEmpty()) {
            navigator.openRouterMsisdnScreen(attachedAccounts)
        } else {
            navigator.openWiFiKeyScreen(authWifiRouterNumber, true)
        }
    }

    private fun openNotificationListScreen() {
        // Each missing push field becomes an empty string, so the launcher is built even without
        // push arguments. HOME_NAVIGATION_RESULT_KEY lets the list's result return to this
        // fragment.
        val launcher = PushCategoriesLauncher(
            pushNotificationParams?.pushId ?: "",
            pushNotificationParams?.categoryId ?: "",
            HOME_NAVIGATION_RESULT_KEY,
            pushNotificationParams?.slug ?: "",
            pushNotificationParams?.senderName ?: ""
        )
        navigator.openPushNotificationsPage(launcher)
    }

    private fun checkNotificationCategoryId() {
        // Acts only on a non-empty category id; null params, or a null or empty id, do nothing.
        if (pushNotificationParams?.categoryId.isNullOrEmpty().not()) {
            // The argument is removed first, so a fragment recreated from its saved arguments does
            // not handle the same push again. The lazy copy that was already read stays available.
            clearCategoryId()
            // A null isRedirect counts as false. A redirect goes to the view model as a native
            // link; otherwise the notification list opens with the cached params.
            if (pushNotificationParams?.isRedirect == true) {
                viewModel.action(HomeAction.OnHandleNativeLink(pushNotificationParams))
            } else {
                openNotificationListScreen()
            }
        }
    }

    private fun clearCategoryId() {
        arguments?.remove("extraPushNotificationParamsKey")
    }

    private fun showLocationPermissionDialog() {
        geoLocation.start(String.empty)
    }

    companion object {
        /**
         * Shared result key: it is passed to HomeNavigator, to the push list launcher and to both
         * result observers, so values sent under it arrive as OnInterceptionNavigationResult.
         */
        private const val HOME_NAVIGATION_RESULT_KEY = "HomeFragment"
    }
}

private const val COMMUNICATIONS_CHANNEL_BANNER = "Banner"
