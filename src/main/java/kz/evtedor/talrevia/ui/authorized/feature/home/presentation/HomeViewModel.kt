/*
 * Drives the authorized home screen: HomeAction inputs enter through action(), results land in
 * HomeUiState via setState, and navigation or messages leave as HomeEffect values. Construction
 * decodes the access token and runs prepareHomeScreen. That checks phone registration, then routes
 * a stored deeplink or dispatches OnLoadPageData, which leads to getProfileStatus and
 * loadHomeScreenContent. That starts one coroutine per screen block; each block writes its own
 * LOADING, DATA or ERROR state and can be retried on its own through a repeat action. The flags
 * isDataLoadable, isDataLoaded and isRegistrationNeeded, plus the selected-account flows, decide
 * whether a reload runs. Every action is first offered to each HomeControllerDelegate.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners.BannersContentOptionsController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.HomeStickyBannerController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.TariffCardsUiModel
import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.alga.api.domain.repository.fitness.ExternalAlgaFitnessRepository
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.core.common.utils.getDeviceName
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceResult
import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.api.app.domain.usecase.IsAppCsiBannerVisibleUseCase
import kz.talrevia.csi.api.app.presentation.widget.ButtonType
import kz.talrevia.csi.api.common.domain.model.CsiFeedback
import kz.talrevia.csi.api.common.domain.model.CsiSourceType
import kz.talrevia.csi.api.common.domain.model.CsiType
import kz.talrevia.csi.api.common.domain.repository.CsiCommonRepository
import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackSuccessPageResult
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.legacy.deeplink.presentation.DeeplinkHandler
import kz.talrevia.legacy.deeplink.presentation.NavigationScreenType
import kz.talrevia.profile.api.status.domain.model.ProfileStatus
import kz.talrevia.profile.api.status.domain.repository.ExternalProfileStatusRepository
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.signout.api.presentation.model.ConfirmSignOutResult
import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.talrevia.tariff.api.domain.model.isUnpaidTariff
import kz.talrevia.tariff.api.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.api.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.screen.tariff.connection.TariffSuccessPageResult
import kz.zalvafen.ads.tracking.api.domain.repository.AdsTrackingRepository
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionResult
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionType
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.domain.model.multi.user.AttachedAccount
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.deeplink.DeeplinkCoordinator
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.fmc.contact.phone.api.domain.repository.ExternalContactPhoneConfirmRepository
import kz.zalvafen.fmc.contact.phone.api.presentation.navigation.ContactPhoneStateMessageResult
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.SuccessfulRouterBindingResult
import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo
import kz.zalvafen.fmc.sharing.api.domain.repository.ExternalSharingCommonRepository
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.gamification.asyq.api.domain.usecase.GetAsyqBannerUseCase
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.navigation.OnUpdatePopupResult
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository
import kz.zalvafen.more.options.api.domain.MoreOptionsController
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionNavigation
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsResult
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsUrl
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.connected.TariffContractConnectedResultAction
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.notifications.pushes.presentation.extensions.shouldOpenInExternalBrowser
import kz.zalvafen.notifications.pushes.presentation.model.PushActionResult
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.phone.registration.api.presentation.analytics.ExternalPhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.api.presentation.mapper.PhoneRegistrationStatusDvoMapper
import kz.zalvafen.phone.registration.api.presentation.screen.status.PhoneRegistrationStatusResult
import kz.zalvafen.roaming.api.domain.exception.RoamingOffException
import kz.zalvafen.roaming.api.domain.model.RoamingCards
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics
import kz.zalvafen.roaming.api.presentation.mapper.RoamingAnnouncementDvoMapper
import kz.zalvafen.roaming.api.presentation.mapper.RoamingCardDvoMapper
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo
import kz.zalvafen.roaming.api.presentation.navigation.RoamingAnnouncementNavigationResult
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * Receives every collaborator through the constructor. The banners controller comes as a factory
 * taking a CoroutineScope, so it can be built later with viewModelScope. The
 * homeControllerDelegates use this instance as their host through the HomeControllerDelegateHost
 * interface.
 */
class HomeViewModel(
    internal val deeplinkFlow: DeeplinkFlow,
    private val deeplinkRepository: DeeplinkRepository,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val pushCategoryRepository: PushCategoryRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    private val userDataRepository: UserDataRepository,
    private val externalTariffCardRepository: ExternalTariffCardRepository,
    internal val externalHomeAnalytics: ExternalHomeAnalytics,
    private val contentOptionsRepository: ContentOptionsRepository,
    private val externalBalanceRepository: ExternalBalanceRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val tokenDecoder: TokenDecoder,
    private val externalProfileStatusRepository: ExternalProfileStatusRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    internal val externalContactPhoneConfirmRepository: ExternalContactPhoneConfirmRepository,
    private val csiCommonRepository: CsiCommonRepository,
    private val appCsiRepository: AppCsiRepository,
    private val isAppCsiBannerVisibleUseCase: IsAppCsiBannerVisibleUseCase,
    private val externalCsiAnalytics: ExternalCsiAnalytics,
    private val webViewProvider: WebViewProvider,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val getAsyqBannerUseCase: GetAsyqBannerUseCase,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val roamingRepository: ExternalRoamingRepository,
    private val roamingAnnouncementDvoMapper: RoamingAnnouncementDvoMapper,
    private val coroutineContextDefault: CoroutineContext,
    private val roamingCardDvoMapper: RoamingCardDvoMapper,
    private val roamingMainAnalytics: RoamingMainAnalytics,
    private val firebaseMessaging: FirebaseMessaging,
    private val phoneRegistrationStatusDvoMapper: PhoneRegistrationStatusDvoMapper,
    internal val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    internal val phoneRegistrationAnalytics: ExternalPhoneRegistrationAnalytics,
    internal val smallButtonDvoModelMapper: SmallButtonDvoModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val alertAnalytics: ExternalAlertAnalytics,
    private val getAlertDetailsUseCase: GetAlertDetailsUseCase,
    internal val deeplinkCoordinator: DeeplinkCoordinator,
    internal val externalAlgaFitnessRepository: ExternalAlgaFitnessRepository,
    private val externalSharingCommonRepository: ExternalSharingCommonRepository,
    private val storiesRepository: StoriesRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val qazynaTabRepository: QazynaTabRepository,
    private val bannersContentOptionsControllerFactory: (CoroutineScope) -> BannersContentOptionsController,
    private val gameCenterRepository: GameCenterRepository,
    private val gameCenterAnalytics: GameCenterAnalytics,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val adsTrackingRepository: AdsTrackingRepository,
    internal val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val authAnalytics: AuthAnalytics,
    private val promoBannerRepository: PromoBannerRepository,
    private val homeStickyBannerController: HomeStickyBannerController,
    private val moreOptionsController: MoreOptionsController,
    private val homeControllerDelegates: List<HomeControllerDelegate>,
    private val userCredentialsRepository: UserCredentialsRepository,
) : HomeControllerDelegateHost,
    ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(HomeUiState()) {

    // Becomes true when shouldLoadData starts a full load. navigateToDeeplinkOrLoadPage resets it
    // to false so that the next OnLoadPageData loads again, while later calls with it still true
    // only refresh stories and the badge.
    private var isDataLoaded = false
    // Holds the last result of isRegistrationNeeded computed in prepareHomeScreen. shouldLoadData
    // reads it and reruns the registration check instead of loading the profile while registration
    // is still required.
    internal var isRegistrationNeeded = false
    // Handed unchanged to PopupLauncher by showPopup; it starts as null.
    private var popup: PopupDvo? = null
    // Pager page of the roaming cards the user last clicked from. getRoamingCardsCurrentPage gives
    // it back to a reloaded block and drops it to 0 when it points past the last card.
    private var roamingCardsCurrentPage = 0

    // Main account number taken from the access token. It starts as an empty string and becomes
    // null when the token has no main number, so readers call orEmpty on it.
    private val mainMsisdn = MutableStateFlow<String?>("")
    // Main subscriber id from the access token, with the same empty-then-possibly-null lifecycle
    // as mainMsisdn.
    private val mainSubscriberId = MutableStateFlow<String?>("")
    // Account currently marked selected in the panel. onBoundAccountClick compares against it to
    // skip reselecting the same account, and openTariffInfoScreen takes its caption.
    private val selectedAccount = MutableStateFlow<MultiUserDvo?>(null)
    // Unread push count cached by getUnreadPushNotificationsCount. Non-forced badge updates and
    // the bell click analytics read it without a new request.
    private val unreadMessageCount = MutableStateFlow(0)

    // Gate checked by shouldLoadData. It is set to false while registration or a stored deeplink
    // is being handled and to true once the page may load. OnCheckPageDataLoadable sets it to
    // whether the deeplink field is null or empty.
    internal var isDataLoadable = false
    // Deeplink value copied from storage by navigateToDeeplinkOrLoadPage; OnCheckPageDataLoadable
    // treats a null or empty value as permission to load.
    internal var deeplink: String? = null

    // Built on first access, so the factory runs once and ties the controller to viewModelScope;
    // every later banner action and banner load reuses that instance.
    private val bannersContentOptionsController by lazy {
        bannersContentOptionsControllerFactory(viewModelScope)
    }

    // Calls HomeControllerDelegateHost's implementation explicitly, so every setEffectSafely call
    // made in this class goes through the host's version.
    override fun setEffectSafely(effect: HomeEffect) {
        super<HomeControllerDelegateHost>.setEffectSafely(effect)
    }


    // Delegates are bound to this host before the state fields below are initialized.
    init {
        // Kotlin runs init blocks in declaration order, so each delegate's initDelegate finishes
        // before the next init block decodes the token and prepares the screen.
        homeControllerDelegates.forEach { delegate -> with(delegate) { initDelegate() } }
    }


    // Each of these four calls launches its own coroutine or collector, so the startup work runs
    // concurrently and this order fixes only when each part starts.
    init {
        decodeAccessToken(accessToken = userCredentialsRepository.getAccessToken())
        prepareHomeScreen()
        handleAdvertisingId()
        observePromoBanner()
    }

    // Gives the delegates viewModelScope, so their coroutines are cancelled together with this
    // ViewModel's.
    override val coroutineScope: CoroutineScope get() = viewModelScope

    // Each action reaches every delegate first, in list order, and then the when below. An action
    // matched in both places is therefore handled once by each.
    override fun action(action: HomeAction) {
        homeControllerDelegates.forEach { with(it) { actionDelegate(action) } }
        when (action) {
            HomeAction.OnRefillButtonClick -> onRefillButtonClick()
            // The repeat actions rerun a single block loader with isRepeatRequest set to true,
            // which switches that loader's analytics from onSuccessLoadBlock to
            // onRefreshBlockClick with a success flag.
            HomeAction.OnBalanceRepeatClick -> getBalance(isRepeatRequest = true)
            HomeAction.OnStoriesRepeatClick -> getStoriesAndCheckDeeplinkIfNeed(isRepeatRequest = true)
            HomeAction.OnTariffCardsErrorRepeatClick -> getTariffCards(true)
            HomeAction.OnRoamingCardsErrorRepeatClick -> getRoamingCards(true)
            HomeAction.OnAsyqBannerErrorRepeatClick -> getAsyqBanner()
            HomeAction.OnContentOptionsRepeatClick -> getContentOptions(isRepeatRequest = true)
            HomeAction.OnNotificationIconClick -> openNotificationListScreen()
            HomeAction.OnAccountManagementRepeatClick -> getAttachedAccounts(isRepeatRequest = true)
            // Pull-to-refresh reloads the whole profile, and the refreshing flag stays on through
            // the loading state until the profile arrives or fails.
            HomeAction.OnRefreshPage -> getProfileStatus(isRefreshing = true)
            is HomeAction.OnSyncSelectedAccount -> syncSelectedAccountInfo()
            is HomeAction.OnCardItemClick -> openTariffInfoScreen(MyTariffLauncher.OpeningResource.TARIFF_CARD)
            is HomeAction.OnAsyqBannerItemClick -> openAsyqOptionsScreen()
            is HomeAction.OnContentOptionItemClick -> checkActionAndRoutingScreen(action.item)
            is HomeAction.OnAdditionalMenuItemClick -> onAdditionalMenuClick(action.item)
            is HomeAction.OnBoundAccountItemClick -> onBoundAccountClick(action.item)
            is HomeAction.OnCheckPageDataLoadable -> isDataLoadable = deeplink.isNullOrEmpty()
            is HomeAction.OnAppCSIButtonClick -> handleCSIButtonClick(action.buttonType)
            is HomeAction.OnSharingClick -> onSharingInfoClicked(
                action.deeplinkValue,
                action.isPaid,
                action.isDonor
            )
            is HomeAction.OnAppCSIAnimationFinished -> hideAppCSIBanner()
            is HomeAction.OnRefreshPageAfterError -> getProfileStatus(
                isRefreshing = true,
                lastThrowable = action.throwable
            )
            is HomeAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
            is HomeAction.OnPushNotificationPermissionRequest -> onPushNotificationPermissionRequest(
                action.isGranted
            )
            is HomeAction.OnReturnMessage -> showStateMessage(action.message, action.type)
            is HomeAction.OnLoadPageData -> onLoadPageData()

            is HomeAction.OnRoamingCardClick -> onRoamingCardClicked(
                action.roamingCard,
                action.currentPage
            )

            is HomeAction.OnHandleNativeLink -> handleNativeAction(
                action = action.pushNotificationParams?.deeplinkValue ?: "",
                offerId = action.pushNotificationParams?.offerId
                    ?: action.pushNotificationParams?.eventCode
            )

            is HomeAction.OnPhoneRegistrationButtonClick ->
                handleRegistrationButtonClick(action.type, action.action)

            is HomeAction.OnPhoneRegistrationUrlClick ->
                openBrowserScreen(String.empty, action.url)

            is HomeAction.OnAlertButtonClick -> handleAlertButtonClick(action.alert)
            is HomeAction.OnStoryCategoryClicked -> with(action) {
                // Passes the clicked category together with the slugs of every story category
                // currently in state, in the order they are displayed.
                openStories(
                    categorySlug = currentCategorySlug,
                    categoriesSlugs = uiState.value.stories.map { it.slug },
                    categoryTitle = categoryTitle,
                    isViewedCategory = isViewedCategory
                )
            }

            is HomeAction.OnBannerAction -> bannersContentOptionsController.onBannerAction(
                banner = action.banner,
                position = action.position,
                isButtonClick = action.isButtonClick
            ) {
                // When the banner carries an offerId, the offer details screen is requested first.
                // The banner's action is then handled in every case, with or without an offerId.
                it.offerId?.let { offerId ->
                    setEffectSafely(
                        HomeEffect.OpenOfferDetailsScreen(
                            offerId
                        )
                    )
                }
                handleActionResult(it.action, it.actionType)
            }

            is HomeAction.OnBannerShown -> bannersContentOptionsController.onBannerShown(
                action.slug,
                action.position
            )

            is HomeAction.OnBannerSwipe ->
                bannersContentOptionsController.onBannerSwipe(action.isForward)

            is HomeAction.OnGameCenterBannerClicked -> onGameCenterBannerClicked(action.order)
            is HomeAction.OnPromoBannerClicked -> onPromoBannerClicked(action.promoBanner)
            is HomeAction.OnStickyBannerClosed -> with(homeStickyBannerController) { onStickyBannerClosed() }
            is HomeAction.OnStickyBannerClick -> with(homeStickyBannerController) { onStickyBannerClick() }
            // The remaining actions are handled by the controller delegates above.
            else -> Unit
        }
    }

    // Routes a promo banner by urlType. DEEPLINK is expanded to a long URL and emitted into
    // deeplinkFlow, EXTERNAL opens the system browser, WEBVIEW opens the in-app browser with no
    // title, and UNKNOWN does nothing.
    private fun onPromoBannerClicked(promoBanner: PromoBanner) {
        when (promoBanner.urlType) {
            // getLongUrl runs on coroutineContextDefault; if it throws, the emit line is never
            // reached and nothing is navigated.
            PromoBanner.UrlType.DEEPLINK -> viewModelScope.launchSafe(coroutineContextDefault) {
                val longLink = deeplinkRepository.getLongUrl(promoBanner.url)
                deeplinkFlow.tryEmit(Uri.parse(longLink))
            }

            PromoBanner.UrlType.EXTERNAL -> setEffectSafely(
                HomeEffect.OpenExternalBrowser(
                    promoBanner.url
                )
            )

            PromoBanner.UrlType.WEBVIEW -> openBrowserScreen(
                title = String.empty,
                url = promoBanner.url
            )

            PromoBanner.UrlType.UNKNOWN -> {}
        }
    }

    // Handles OnLoadPageData: it decides between a full load and a light refresh, then requests
    // the next promo banner in either case.
    private fun onLoadPageData() {
        shouldLoadData()
        requestNextPromoBanner()
    }

    private fun shouldLoadData() {
        // msisdn of the panel entry marked selected; it is null while the panel is still empty.
        val selectedUserMsisdn = uiState.value.accountManagementPanel.boundAccounts.find {
            it.isSelected
        }?.msisdn
        // True only when a panel selection exists and differs from the session number. For
        // example, panel selection B with session number A gives true, and an empty panel gives
        // false.
        val selectedUserChanged = selectedUserMsisdn != null &&
                selectedUserMsisdn != userSessionRepository.getMsisdnNumber()
        // A full load needs loading to be allowed and either no earlier load or a changed account.
        // For example, with isDataLoadable and isDataLoaded both true and no account change, only
        // stories (not forced) and the cached badge are refreshed.
        if (isDataLoadable && (!isDataLoaded || selectedUserChanged)) {
            // Set before the load starts, so a second OnLoadPageData arriving in the meantime
            // takes the light-refresh branch.
            isDataLoaded = true

            // While registration is still required, the registration check runs again instead of
            // the profile load.
            if (isRegistrationNeeded) {
                prepareHomeScreen()
            } else {
                getProfileStatus(false)
            }
        } else {
            getStoriesAndCheckDeeplinkIfNeed(false, false, false)
            updateNotificationsBadge(isForce = false)
        }
    }

    // Routes every kind of navigation result that comes back to the home screen
    private fun interceptNavigationResult(navigationResult: Any?) {
        // Each case is tested in order and the first match wins; a result of no listed type falls
        // through to the success-page handling below.
        when {
            // Пополнить баланс
            navigationResult is String && navigationResult == "replenish" ->
                handleReplenishAction()
            // Выйти из аккаунта
            navigationResult is ConfirmSignOutResult ->
                logOut()
            // Результат выбора в меню Еще
            navigationResult is MoreOptionsResult -> {
                // The controller reports any follow-up navigation through onNavigation, which
                // feeds it back into this method. A MoreOptionNavigation passed there therefore
                // reaches handleMoreOptionNavigation.
                moreOptionsController.onMoreOptionClicked(
                    option = navigationResult.option,
                    onNavigation = { interceptNavigationResult(it) },
                )
            }
            navigationResult is MoreOptionNavigation -> handleMoreOptionNavigation(navigationResult)
            // HOME_REFRESH event
            navigationResult is String && navigationResult == "HOME_REFRESH" ->
                getProfileStatus(false)
            // Success messages
            navigationResult is ContactPhoneStateMessageResult -> {
                showStateMessage(
                    message = navigationResult.value,
                    snackbarType = SnackbarType.Success
                )
            }
            // Обработка нажатии из пушей
            navigationResult is PushActionResult -> with(navigationResult) {
                // A missing actionType becomes UNKNOWN, which handleActionResult ignores, so such
                // a push result opens nothing.
                handleActionResult(action, actionType ?: Button.ActionType.UNKNOWN, offerId)
            }
            navigationResult is SuccessfulRouterBindingResult ->
                action(
                    HomeAction.OnReturnMessage(
                        message = navigationResult.message,
                        type = SnackbarType.Success
                    )
                )
            navigationResult is PopupActionResult -> {
                handlePopupDeeplinkResult(navigationResult)
            }

            navigationResult is String && navigationResult == "showRoamingServices" -> {
                // The value is routed through handleDeeplinkAndSelectRouting, the same router
                // navigateToDeeplinkOrLoadPage uses for stored deeplinks.
                handleDeeplinkAndSelectRouting("showRoamingServices")
            }

            navigationResult is AdviceResult -> {
                // Sends the advice text as the feedback comment with 1 as scope and without in-app
                // review. The CSI CONFIRM button, by contrast, sends 5 and requests the review.
                sendFeedback(
                    scope = 1,
                    shouldOpenInAppReview = false,
                    comment = navigationResult.text
                )
            }

            navigationResult is TvInfoServicesResult -> handleTvInfoTalreviaServicesResult(
                navigationResult
            )
            // Only the showRoaming action opens the roaming screen; an announcement result with
            // any other action matches no case.
            navigationResult is RoamingAnnouncementNavigationResult &&
                    navigationResult.action == "showRoaming" ->
                setEffectSafely(HomeEffect.OpenRoamingScreen)

            navigationResult is MultiUserDvo -> onBoundAccountClick(navigationResult)
            // After the registration status screen returns, the profile is loaded again without
            // the refreshing indicator.
            navigationResult is PhoneRegistrationStatusResult -> getProfileStatus(false)
            navigationResult is StoriesActionResult -> with(navigationResult) {
                // Story results carry a StoriesActionType, converted by the private extension near
                // the end of this class.
                handleActionResult(action.orEmpty(), actionType.toButtonActionType())
            }

            navigationResult is OnUpdatePopupResult -> {
                showPopup()
            }
        }

        // Runs after the when for every result. The success-page types match none of the cases
        // above and are dispatched only here.
        handleSuccessPageResult(navigationResult)
    }

    // Launches the internal router on coroutineContextDefault and returns at once, so callers are
    // not suspended.
    internal fun handleDeeplinkAndSelectRouting(deeplinkValue: String) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            handleDeeplinkAndSelectRoutingInternal(deeplinkValue)
        }
    }

    // Forwards the throwable and a fallback lambda to handleUnauthorizedErrorInternal in a new
    // coroutine; each loader passes its own error-state update as that fallback.
    private fun handleUnauthorizedError(
        throwable: Throwable,
        otherHandlingError: () -> Unit
    ) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            handleUnauthorizedErrorInternal(throwable, otherHandlingError)
        }
    }


    // Resets the screen before a profile load. The panel, balance and content options show
    // LOADING, while tariff cards, roaming cards, sharing info and the alert go to null, since
    // loadHomeScreenContent refills tariff cards or roaming cards depending on roaming.
    private fun setLoadingStateForAllBlocks(isRefreshing: Boolean) {
        setState {
            copy(
                refreshing = isRefreshing,
                accountManagementPanel = accountManagementPanel.copy(state = State.LOADING),
                balance = balance.copy(state = State.LOADING),
                tariffCards = null,
                roamingCards = null,
                contentOptions = contentOptions.copy(state = State.LOADING),
                sharingInfoState = null,
                throwable = null,
                alert = null,
                lceState = LCEState.Content,
            )
        }
    }

    private fun getProfileStatus(
        isRefreshing: Boolean,
        lastThrowable: Throwable? = null,
    ) {
        // Loads the profile on coroutineContextDefault. On failure the refreshing flag is turned
        // off and the throwable is stored in state, where OnRefreshPageAfterError can hand it back
        // as lastThrowable.
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState {
                        copy(
                            refreshing = false,
                            throwable = throwable,
                            lceState = LCEState.Content,
                        )
                    }
                }
            },
        ) {
            // Launched in its own coroutine, so the tab visibility is updated without waiting and
            // even when the profile request fails.
            setupQazynaTabVisibility()
            setLoadingStateForAllBlocks(isRefreshing)
            // Analytics - Home Page Error Refresh
            if (isRefreshing && lastThrowable != null) {
                externalHomeAnalytics.onFullscreenErrorRefreshClick(lastThrowable)
            }

            val profileStatus = externalProfileStatusRepository.getProfileStatus()

            externalHomeAnalytics.setUserTariffIdProperty(profileStatus.tariffId)

            // isRoaming is written before any block loader starts, so the roaming flag is already
            // in state while cards are loading.
            setState {
                copy(
                    refreshing = false,
                    throwable = null,
                    lceState = LCEState.Content,
                    isRoaming = profileStatus.userInRoamingNow,
                )
            }

            // Called only after the profile is known, because the block loaders take its
            // countryId, roaming flag and isAlgaActive.
            loadHomeScreenContent(profileStatus)
        }
    }

    /**
     * Загружает основное содержимое главного экрана после успешного получения профиля
     */
    private fun loadHomeScreenContent(profileStatus: ProfileStatus) {
        // OnGetEngagement has no case in action's when, so only the controller delegates react to
        // it.
        action(HomeAction.OnGetEngagement(countryId = profileStatus.countryId))
        getAppCSIBannerIfNeed()
        getStoriesAndCheckDeeplinkIfNeed(
            isRepeatRequest = false,
            countryId = profileStatus.countryId,
        )
        getBalance(isRepeatRequest = false)
        launchAlgaWorker(profileStatus.isAlgaActive)
        getContentOptions(isRepeatRequest = false)
        getAttachedAccounts(isRepeatRequest = false)
        // Roaming users get roaming cards; everyone else gets tariff cards, the asyq banner and
        // the home alert. Each loader launches its own coroutine, so this order sets only when
        // each starts, not when each finishes.
        if (!profileStatus.userInRoamingNow) {
            getTariffCards(isRepeatRequest = false)
            getAsyqBanner()
            getAlertContent()
        } else {
            getRoamingCards(isRepeatRequest = false)
        }
        getSharingInfo()
        openRoamingAnnouncementBottomSheetIfNeed(
            countryId = profileStatus.countryId,
            userIsRoamingNow = profileStatus.userInRoamingNow,
        )
        // Forces a fresh unread count from the repository, unlike the cached count used by the
        // light refresh in shouldLoadData.
        updateNotificationsBadge(isForce = true)
        // The banners come back through the callback, and the callback writes them into state.
        bannersContentOptionsController.getBanners(profileStatus.countryId) {
            setState { copy(banners = it) }
        }
        getGameCenterBanner()
        onFirstLaunchedCheck()
        with(homeStickyBannerController) { fetchStickyBanner() }
    }

    private fun setupQazynaTabVisibility() {
        viewModelScope.launchSafe {
            val featureToggleMap = featureToggleRepository.getFeatureToggleMap()
            // The tab stays visible unless the toggle explicitly hides it
            val isShowQazynaTab =
                featureToggleMap?.get("talrevia_scr_qazyna") as Boolean? ?: true
            qazynaTabRepository.setTabVisibility(isShowQazynaTab)
        }
    }

    private fun openRoamingAnnouncementBottomSheetIfNeed(
        countryId: Int,
        userIsRoamingNow: Boolean,
    ) {
        viewModelScope.launchSafe(context = coroutineContextDefault) {
            // Acts only when the profile's country differs from the cached one, and caches the new
            // country even when the user is not roaming. For example, cached 1 and new 2 while
            // roaming shows the announcement, and the next load with 2 shows nothing.
            if (userSessionRepository.getCachedCountryId() != countryId) {
                userSessionRepository.setCachedCountryId(countryId)
                if (userIsRoamingNow) {
                    getRoamingAnnouncement()
                }
            }
        }
    }

    private suspend fun getRoamingAnnouncement() {
        // A null announcement shows nothing and sends no analytics.
        roamingRepository.getRoamingAnnouncement()?.let {
            roamingMainAnalytics.onShowRoamingAnnouncement()
            setEffect(HomeEffect.OpenRoamingAnnouncementScreen(roamingAnnouncementDvoMapper.map(it)))
        }
    }

    // Returns the Job of the launched update; the callers in this class ignore it.
    private fun updateNotificationsBadge(isForce: Boolean): Job {
        return viewModelScope.launchSafe {
            val count = getUnreadPushNotificationsCount(isForce)
            // The badge shows only for a positive count while the main account is selected. For
            // example, 3 unread messages on a child account keep it hidden.
            val isVisible = count > 0 && uiState.value.isMainAccountSelected
            // The toggle and the shown flag are checked only when the badge will be visible;
            // otherwise the animation is off.
            val isAnimated = if (isVisible) shouldShowBellAnimation() else false
            setState {
                copy(
                    isNotificationBadgeVisible = isVisible,
                    shouldShowBellAnimation = isAnimated,
                )
            }
        }
    }


    // Follows the pattern shared by the block loaders: LOADING, request, DATA with items, then
    // analytics. On failure the ERROR state is set through the unauthorized-error fallback, and
    // failure analytics are sent only for repeat requests.
    private fun getContentOptions(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState { copy(contentOptions = contentOptions.copy(state = State.ERROR)) }
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick(
                            "content_options_block",
                            isSuccess = false
                        )
                    }
                }
            },
        ) {
            setState { copy(contentOptions = contentOptions.copy(state = State.LOADING)) }

            // Requests options with a null argument and keeps only the options list of the
            // response.
            val options = contentOptionsRepository.getContentOptions(null).options

            setState {
                copy(
                    contentOptions = contentOptions.copy(
                        state = State.DATA,
                        items = ImmutableList(options),
                    )
                )
            }

            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick(
                    "content_options_block",
                    isSuccess = true
                )
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("content_options_block")
            }
        }
    }

    private fun getSharingInfo() {
        // Unlike most loaders, this one runs without coroutineContextDefault, and its failure sets
        // the Error state directly without going through handleUnauthorizedError.
        viewModelScope.launchSafe(onError = {
            setState { copy(sharingInfoState = SharingInfoState.Error) }
        }) {
            setState { copy(sharingInfoState = SharingInfoState.Loading) }

            val sharingInfo = externalSharingCommonRepository.getSharingInfo()

            // A null response clears the block to null so it is hidden, and no show analytics are
            // sent.
            if (sharingInfo != null) {
                // Copies each field of the response into a new SharingInfo wrapped in Success.
                with(sharingInfo) {
                    setState {
                        copy(
                            sharingInfoState = SharingInfoState.Success(
                                SharingInfo(
                                    isDonor = isDonor,
                                    paymentStatus = paymentStatus,
                                    title = title,
                                    description = description,
                                    image = image,
                                    action = action,
                                )
                            )
                        )
                    }
                }
                externalSharingAnalytics.onSharingInfoShow()
            } else {
                setState { copy(sharingInfoState = null) }
            }
        }
    }

    private fun getBalance(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState { copy(balance = balance.copy(state = State.ERROR)) }
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick(
                            "balance_block",
                            isSuccess = false
                        )
                    }
                }
            },
        ) {
            setState { copy(balance = balance.copy(state = State.LOADING)) }

            // The balance value goes to the analytics user property and to the session before the
            // UI state changes.
            val externalBalance = externalBalanceRepository.getBalance()
            externalHomeAnalytics.setUserBalanceProperty(externalBalance.value)
            userSessionRepository.setBalance(externalBalance.value)

            // The DATA state and isBalanceLoaded are written in two separate state updates, one
            // right after the other.
            setState { copy(balance = balance.copy(state = State.DATA, balance = externalBalance)) }
            setState { copy(isBalanceLoaded = true) }

            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("balance_block", isSuccess = true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("balance_block")
            }
        }
    }

    // Collects the repository's promo banner stream in viewModelScope and mirrors each emitted
    // value into state for as long as the scope lives.
    private fun observePromoBanner() {
        promoBannerRepository
            .promoBanner
            .onEach { promoBanner ->
                setState { copy(promoBanner = promoBanner) }
            }
            .launchIn(viewModelScope)
    }

    //**** Init Start ****//

    private fun requestNextPromoBanner() {
        // Asks the repository for the next banner; the banner itself arrives through
        // observePromoBanner. This call only clears the loading flag, on success and on failure
        // alike.
        viewModelScope.launchSafe(block = {
            promoBannerRepository.requestNextPromoBanner()
            setState { copy(isPromoBannerLoading = false) }
        }, onError = {
            setState { copy(isPromoBannerLoading = false) }
        })
    }

    //**** Init end ****//

    //***** Load info Start *****//

    internal fun getStoriesAndCheckDeeplinkIfNeed(
        isRepeatRequest: Boolean,
        isCollingDueToDeeplink: Boolean = false,
        isForce: Boolean = true,
        countryId: Int = 0
    ) {
        // Stories load only when the stories toggle is on; when it is off the method returns and
        // the previous stories stay in state. Otherwise the list is emptied before the request, so
        // earlier categories disappear while loading.
        viewModelScope.launchSafe(context = coroutineContextDefault, block = {
            val isServiceEnabled =
                featureToggleRepository.getFeatureToggleValue("talrevia_stories_communication_isServiceEnabled")
            if (!isServiceEnabled) return@launchSafe
            setState { copy(stories = immutableListOf()) }
            val stories = storiesRepository.getStories(isForce, countryId)
            setState { copy(stories = ImmutableList(stories.map {
                StoriesCategoryWidgetModel(
                    it.categoryImage,
                    it.categoryName,
                    it.categorySlug,
                    it.isViewed
                )
            })) }
            if (isRepeatRequest) {
                // Repeat requests log a successful refresh; every other successful load logs
                // onSuccessLoadBlock.
                externalHomeAnalytics.onRefreshBlockClick("stories_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("stories_block")
            }
            if (isCollingDueToDeeplink) {
                // Only a call made for a deeplink checks the stored sub1 value, and only after the
                // new stories are in state, since that check requires stories.
                checkStoriesDeeplinkSub1AndNavigateIfNeed()
            }
        }, onError = {
            handleUnauthorizedError(it) {
                if (isRepeatRequest) {
                    externalHomeAnalytics.onRefreshBlockClick("stories_block", false)
                }
            }
        })
    }

    private suspend fun checkStoriesDeeplinkSub1AndNavigateIfNeed() {
        // Navigation needs a non-empty sub1 and loaded stories; when either is missing nothing is
        // opened and nothing is cleared.
        val deeplinkSub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
        if (deeplinkSub1.isNotEmpty() && uiState.value.stories
                .isNotEmpty()
        ) {
            openStoriesScreenByDeeplink(deeplinkSub1)
        }
    }

    private fun launchAlgaWorker(isAlgaActive: Boolean) {
        // The worker block is built by launchAlgaWorkerBlock from the profile's isAlgaActive flag
        // and this ViewModel.
        viewModelScope.launchSafe(block = launchAlgaWorkerBlock(isAlgaActive, this@HomeViewModel))
    }

    // The session's current msisdn becomes the main number, or an empty string when decoding
    // yields null, while the main msisdn and subscriber id are stored only when present.
    // Attached-account session info is then cleared and the panel caption set to the formatted
    // main number.
    private fun decodeAccessToken(accessToken: String) {
        viewModelScope.launchSafe(context = coroutineContextDefault, block = {
            val jwtModel = tokenDecoder.decodeAccessToken(accessToken)
            userSessionRepository.setMsisdnNumber(jwtModel?.mainMsisdn ?: "")
            userSessionRepository.setSubscriberId(jwtModel?.mainSubscriberId)
            jwtModel?.mainMsisdn?.let { userSessionRepository.setMainMsisdnNumber(it) }
            jwtModel?.mainSubscriberId?.let { userSessionRepository.setMainSubscriberId(it) }
            mainMsisdn.update { jwtModel?.mainMsisdn }
            mainSubscriberId.update { jwtModel?.mainSubscriberId }
            multiUsersRepository.clearAttachedAccountsSessionInfo()
            setState {
                copy(
                    accountManagementPanel = accountManagementPanel.copy(
                        state = State.LOADING,
                        caption = mainMsisdn.value.orEmpty().toPhoneFormat()
                    )
                )
            }
        })
    }


    private fun getAttachedAccounts(
        isRepeatRequest: Boolean = false
    ) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState {
                        copy(
                            accountManagementPanel = accountManagementPanel.copy(
                                state = State.ERROR
                            )
                        )
                    }
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick("bounded_accounts_block", false)
                    }
                }
            }
        ) {
            setState {
                copy(
                    accountManagementPanel = accountManagementPanel.copy(
                        state = State.LOADING
                    )
                )
            }
            // The main account is always first in the list, followed by the attached accounts in
            // repository order.
            val multiUserDvoList =
                getMultiUserDvoList(multiUsersRepository.getAttachedAccounts())
            // selectedAccount becomes null when no entry is marked selected.
            selectedAccount.update { multiUserDvoList.firstOrNull { it.isSelected } }
            // hasMainAccount and isAllAdditionalMenuVisible below use the same test: whether the
            // main account is the selected one.
            val hasMainAccount = multiUserDvoList.find { it.isMainAccount && it.isSelected } != null
            setState {
                copy(
                    isMainAccountSelected = hasMainAccount,
                    accountManagementPanel = accountManagementPanel.copy(
                        state = State.DATA,
                        boundAccounts = ImmutableList(multiUserDvoList),
                        caption = selectedAccount.value?.caption.orEmpty(),
                        isAllAdditionalMenuVisible = multiUserDvoList.find { it.isSelected && it.isMainAccount }.isNotNull()
                    )
                )
            }
            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("bounded_accounts_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("bounded_accounts_block")
            }
        }
    }

    // Derives isSelected from the session number. For example, main A and attached B and C with
    // session B give A unselected, B selected and C unselected. If two entries share the session
    // number, both are marked selected.
    private fun getMultiUserDvoList(
        attachedAccounts: List<AttachedAccount>
    ): List<MultiUserDvo> {
        val boundedList = mutableListOf<MultiUserDvo>()
        val currentMsisdn = userSessionRepository.getMsisdnNumber()
        boundedList += MultiUserDvo(
            msisdn = mainMsisdn.value.orEmpty(),
            caption = mainMsisdn.value.orEmpty().toPhoneFormat(),
            subscriberId = mainSubscriberId.value.orEmpty(),
            isMainAccount = true,
            isSelected = currentMsisdn == mainMsisdn.value
        )
        boundedList += attachedAccounts.map { attachedAccount ->
            MultiUserDvo(
                msisdn = attachedAccount.msisdn,
                name = attachedAccount.name,
                caption = attachedAccount.caption,
                subscriberId = attachedAccount.subscriberId.toString(),
                isMainAccount = false,
                isSelected = currentMsisdn == attachedAccount.msisdn
            )
        }
        return boundedList
    }

    private fun updateTariffCards(tariffCardsData: TariffCardsUiModel) {
        setState {
            copy(
                tariffCards = tariffCardsData
            )
        }
    }

    // Shows only the first card from the repository; no card at all gives DATA with an empty list,
    // not an error.
    private fun getTariffCards(
        isRepeatRequest: Boolean = false
    ) {
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    updateTariffCards(TariffCardsUiModel(state = State.ERROR))
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick("tariff_card_block", false)
                    }
                }
            }
        ) {
            updateTariffCards(TariffCardsUiModel(state = State.LOADING))
            val tariffCard = externalTariffCardRepository.getTariffCards().firstOrNull()?.let {
                // The tariff-paid user property receives the value of isUnpaidTariff for that
                // first card.
                externalHomeAnalytics.setUserTariffPaidProperty(it.status.isUnpaidTariff())
                // Resources of unknown type are not shown on the card
                TariffCardUiModel(
                    it.title,
                    it.statusText,
                    it.status,
                    ImmutableList(it.resources.filter { resource -> resource.type != TariffResource.Type.UNKNOWN }),
                    it.unlimitedServicesTitle,
                    ImmutableList(it.unlimitedServicesIcons),
                    it.fixPriceIconUrl
                )
            }
            updateTariffCards(
                TariffCardsUiModel(
                    state = State.DATA,
                    cards = if (tariffCard != null) {
                        ImmutableList(listOf(tariffCard))
                    } else {
                        ImmutableList()
                    }
                )
            )

            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("tariff_card_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("tariff_card_block")
            }
        }
    }

    // RoamingOffException hides the block by clearing it to null; any other error shows the ERROR
    // state, which offers the repeat action.
    private fun handleRoamingCardsErrorState(throwable: Throwable) {
        when {
            throwable is RoamingOffException ->
                setState { copy(roamingCards = null) }
            else ->
                setState {
                    copy(
                        roamingCards = RoamingCardsDvo(
                            state = RoamingCardsDvo.State.ERROR,
                        ),
                    )
                }
        }
    }

    // Only repeat requests report analytics in this loader; a first successful load sends no
    // success event.
    private fun getRoamingCards(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onError = {
                handleRoamingCardsErrorState(it)
                if (isRepeatRequest) {
                    externalHomeAnalytics.onRefreshBlockClick(
                        blockType = "roaming_card_block",
                        isSuccess = false,
                    )
                }
            },
        ) {
            setState {
                copy(
                    roamingCards = RoamingCardsDvo(
                        state = RoamingCardsDvo.State.LOADING,
                    ),
                )
            }

            val cards = roamingRepository.getRoamingCards()

            // The remembered page is checked against the new card list before the state is
            // written.
            val roamingCardsDvo = RoamingCardsDvo(
                state = RoamingCardsDvo.State.DATA,
                roamingCards = ImmutableList(
                    cards.cards.map(roamingCardDvoMapper::map),
                ),
                currentPage = getRoamingCardsCurrentPage(cards),
            )
            setState { copy(roamingCards = roamingCardsDvo) }
            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick(
                    blockType = "roaming_card_block",
                    isSuccess = true,
                )
            }
        }
    }

    // Resets the remembered page when it no longer fits the loaded cards
    private fun getRoamingCardsCurrentPage(roamingCards: RoamingCards): Int {
        // For example, a remembered page 3 with two cards (last index 1) resets to 0; with no
        // cards the last index is -1, so page 0 is also reset to 0.
        if (roamingCardsCurrentPage > roamingCards.cards.lastIndex) {
            roamingCardsCurrentPage = 0
        }
        return roamingCardsCurrentPage
    }

    private fun onRefillButtonClick() {
        // Analytics are sent before the toggle is read, so the click is counted whichever screen
        // opens.
        refillBalanceAnalytics.onRefillBtnClicked(RefillFromPage.TALREVIA_MAIN_PAGE)

        viewModelScope.launchSafe {
            val isNewBalanceFlowAvailable = featureToggleRepository
                .getFeatureToggleValue("talrevia_mfs_new_balance_page_enabled")

            // The new-balance toggle chooses between the balance screen and the refill chooser,
            // and both launchers are tagged with the main page name.
            if (isNewBalanceFlowAvailable) {
                val launcher = BalanceLauncher(
                    fromPageName = "TALREVIA_MAIN_PAGE",
                )
                setEffectSafely(HomeEffect.OpenBalanceScreen(launcher))
            } else {
                val launcher = ChooseRefillLauncher(
                    R.id.mainFragment,
                    fromPageName = "TALREVIA_MAIN_PAGE",
                )
                setEffect(HomeEffect.OpenChooseRefillScreen(launcher))
            }
        }
    }

    private fun openSharingDonorScreen() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            externalHomeAnalytics.onNavigateToSharingDonorMain()
            setEffect(
                HomeEffect.OpenSharingDonorDetailsScreen
            )
        }
    }

    private fun onAdditionalMenuClick(type: AdditionMenuActionType) {
        viewModelScope.launchSafe(
            context = coroutineContextDefault
        ) {
            handleAdditionalMenuClick(action = type)
        }
    }

    private fun onRoamingCardClicked(card: RoamingCardDvo, currentPage: Int) {
        // Remembers the page so that a reloaded roaming block opens on it.
        roamingCardsCurrentPage = currentPage
        externalHomeAnalytics.onRoamingCardClick(
            serviceId = card.serviceId,
            status = card.status.name,
        )
        setEffectSafely(HomeEffect.OpenRoamingDetailScreen(card.serviceId))
    }

    // A user can create no more than 10 additional accounts
    suspend fun checkAttachedAccountSizeAndChooseNavigationScreen() {
        // Counts only non-main entries. For example, 9 additional accounts still allow adding one,
        // while 10 or more open the restriction screen.
        val additionalAccounts = uiState.value.accountManagementPanel.boundAccounts
            .filterNot { it.isMainAccount }

        if (additionalAccounts.size < 10) {
            setEffect(HomeEffect.OpenAddingNewBoundAccountScreen)
        } else {
            setEffect(HomeEffect.OpenCountRestrictionScreen)
        }
    }

    private fun logOut() {
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
        ) {
            // The logout steps run in this order, and an exception ends the block, so the auth
            // screen is opened only after all earlier steps complete.
            firebaseTokenHandler.unregisterDevice()
            compositeLogoutUseCase.invoke()
            cleanDeeplinkUseCase()
            webViewProvider.cleanCookies()
            setEffect(HomeEffect.OpenAuthScreen)
        }
    }


    private fun openNotificationListScreen() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            externalHomeAnalytics.onPushNotificationClick()
            // The bell analytics report the cached unread count as text.
            pushNotificationAnalytics.onPushNotificationBellClicked(
                unreadMessageCount.value.toString()
            )
            setEffect(HomeEffect.OpenNotificationListScreen)
        }
    }

    private fun openStories(
        categorySlug: String,
        categoriesSlugs: List<String>,
        categoryTitle: String,
        isViewedCategory: Boolean,
        isOnboarding: Boolean = false,
    ) {
        // The source passed to StoriesLauncher is fixed to HomeFragment, whatever opened the
        // stories.
        setEffectSafely(
            HomeEffect.OpenStoryScreen(
                StoriesLauncher(
                    categorySlug,
                    categoriesSlugs,
                    "HomeFragment",
                    categoryTitle,
                    isViewedCategory,
                    isOnboarding,
                )
            )
        )
    }

    fun handleMoreOptionNavigation(navigation: MoreOptionNavigation) {
        // Maps each MoreOptionNavigation to one effect. The when is used as an exhaustive
        // expression, so a new option does not compile until it is added here.
        val effect = when (navigation) {
            MoreOptionNavigation.Details -> HomeEffect.OpenDetailingScreen
            MoreOptionNavigation.PaymentCards -> HomeEffect.OpenPaymentCardsScreen
            MoreOptionNavigation.Settings -> HomeEffect.OpenSettingsScreen
            MoreOptionNavigation.ChangeEsim -> HomeEffect.OpenEshopSimChangeScreen
            MoreOptionNavigation.Support -> HomeEffect.OpenFaq(
                FaqCategoriesLauncher(
                    destinationId = R.id.homeFragment,
                )
            )

            MoreOptionNavigation.Faq -> HomeEffect.OpenSupportScreen
            MoreOptionNavigation.Offices -> HomeEffect.OpenMoreOptionsWeb(MoreOptionsUrl.OFFICES)
            MoreOptionNavigation.Map -> HomeEffect.OpenMoreOptionsWeb(MoreOptionsUrl.MAP)
            MoreOptionNavigation.News -> HomeEffect.OpenMoreOptionsWeb(MoreOptionsUrl.NEWS)
        }

        setEffectSafely(effect)
    }

    // Switches the session to the chosen bound account and rebuilds the home screen.
    private fun onBoundAccountClick(item: MultiUserDvo) {
        // Returns early when the item equals the current selection, so tapping the selected
        // account or syncing to it changes nothing.
        if (item == selectedAccount.value) return
        // The analytics user id is set before the coroutine starts.
        authAnalytics.onSetUserId(item.subscriberId)

        viewModelScope.launchSafe(coroutineContextDefault) {
            // Registration state is cleared and skipping mode turned off, so prepareHomeScreen
            // checks registration afresh for the new account.
            phoneRegistrationRepository.clearRegistrationStatus()
            phoneRegistrationRepository.turnOffSkippingMode()
            // Waits 300 ms before the version update and the session switch.
            delay(300)
            checkVersionRepository.updateVersion()
            // The session switches to the item's number and subscriber id before the login
            // analytics and the panel update.
            userSessionRepository.setMsisdnNumber(item.msisdn)
            userSessionRepository.setSubscriberId(item.subscriberId)
            authAnalytics.onLogin(true, AuthType.MULTIACCOUNT)
            setState {
                copy(
                    isMainAccountSelected = item.isMainAccount,
                )
            }
            selectedAccount.update {
                item
            }
            // The stored child account name is what syncSelectedAccountInfo matches later;
            // choosing the main account stores an empty name.
            if (item.isMainAccount) {
                multiUsersRepository.setSelectedChildAccountName(String.empty)
            } else {
                multiUsersRepository.setSelectedChildAccountName(item.name.orEmpty())
            }
            userSessionRepository.setMsisdnNumber(item.msisdn)
            // Rebuilds the panel in the same order, marking selected only entries whose msisdn
            // equals the item's.
            setState {
                copy(
                    accountManagementPanel = accountManagementPanel.copy(
                        State.DATA,
                        ImmutableList(
                            accountManagementPanel.boundAccounts.map {
                                it.copy(
                                    isSelected = item.msisdn == it.msisdn
                                )
                            }
                        ),
                        selectedAccount.value?.caption.orEmpty(),
                        accountManagementPanel.boundAccounts.firstOrNull {
                            it.isSelected && it.isMainAccount
                        }.isNotNull()
                    )
                )
            }
            // Reruns the registration check and deeplink handling for the new account. Without a
            // stored deeplink or required registration, this ends in a full load because
            // isDataLoaded is reset.
            prepareHomeScreen()
        }
    }

    private fun checkActionAndRoutingScreen(contentOption: ContentOption) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // The routing itself is done by the routeContentOption extension, with this ViewModel
            // passed as helper.
            contentOption.routeContentOption(
                helper = this@HomeViewModel,
            )
        }
    }

    // Opens the native screen that matches the content option's action; unknown actions are ignored.
    internal suspend fun handleNativeContentOptionAction(contentOption: ContentOption) {
        // Action strings are matched exactly, with case sensitivity, as when compares strings by
        // equality.
        when (contentOption.action) {
            "showMyTariff" -> openTariffInfoScreen(MyTariffLauncher.OpeningResource.CONTENT_OPTIONS)
            "showServiceDetail" -> setEffect(
                HomeEffect.OpenServiceDetailScreen(
                    ServiceDetailLauncher(contentOption.code)
                )
            )

            "showSharingDonorPage" -> openSharingDonorScreen()
            "showPromo" -> setEffect(HomeEffect.OpenPromotionListScreen)
            "showEshop" -> onEshopNumbersMainScreenOpen()
            "showHelp" -> setEffect(HomeEffect.OpenSupportScreen)
            "showSharingRecipientPage" -> setEffect(HomeEffect.OpenSharingRecipientDetailsScreen)
            "showWeeklyReport" -> setEffect(HomeEffect.OpenTumarStatistics)
            "showSafeInternet" -> setEffect(HomeEffect.OpenTumarScreen)
            "showVerificationInfo" -> setEffect(HomeEffect.OpenImeiVerificationInfo)
            "showMore" -> setEffect(
                HomeEffect.OpenMoreOptionsBottomSheet(
                    isMainAccount = uiState.value.isMainAccountSelected,
                )
            )

            "showServices" -> setEffect(HomeEffect.OpenServicesTab)
            "showReferralProgram" -> setEffect(HomeEffect.OpenReferralProgram)
            "showAlgav2" -> setEffect(HomeEffect.OpenAlgaRouterScreen)
            "showDailyPackage" -> setEffect(HomeEffect.OpenDailyPackageScreen)
            "showRoaming" -> setEffect(HomeEffect.OpenRoamingScreen)
            "showResourceTransfer" -> setEffect(HomeEffect.OpenResourceTransferScreen)
            "showDetailing" -> setEffect(HomeEffect.OpenDetailingScreen)
            "showHighlights" -> openHighlightsScreen(HighlightsLauncher.OpeningResource.CONTENT_OPTIONS)

            else -> Unit
        }
    }


    private fun onSharingInfoClicked(
        deeplinkValue: String,
        isPaid: Boolean,
        isDonor: Boolean,
    ) {
        viewModelScope.launchSafe {
            externalSharingAnalytics.onSharingInfoClick(isPaid, isDonor)
            // Donors follow the deeplink from the action; everyone else gets the SHOW_RECEPIENTS
            // value instead.
            deeplinkFlow.tryEmit(if (isDonor) deeplinkValue else SHOW_RECEPIENTS)
        }
    }

    private fun onFirstLaunchedCheck() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // Only the first launch sends the local language; the flag is then updated so later
            // loads skip it.
            val isFirstLaunched = userDataRepository.isFirstLaunched()
            if (isFirstLaunched) {
                pushNotificationLanguageRepository.sendLocalLanguage()
                userDataRepository.setNotFirstLaunched()
            }
        }
    }

    private fun getGameCenterBanner() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            val featureToggle = featureToggleRepository.getFeatureToggleMap()
            // Compares with true, so a missing map, a missing key or any other value leaves the
            // banner unrequested and the state unchanged.
            if (featureToggle?.get(GAME_CENTER_FEATURE_TOGGLE) == true) {
                val gameCenterBanner = gameCenterRepository.getGoamaMainBanner()
                setState { copy(gameCenterBanner = gameCenterBanner) }
            }
        }
    }

    private fun onGameCenterBannerClicked(order: Int?) {
        gameCenterAnalytics.onGameCenterBannerMainClicked()
        setEffectSafely(HomeEffect.OpenGameCenterBrowserScreen(order))
    }

    private fun onInitFirebaseToken() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // Reads the stored push state once. onSendPushEnable(true) then reports that state and
            // does not unregister the device.
            val isEnabled = pushNotificationsRepository.pushNotificationsState
            onSendPushEnable(true)
            // The topic subscription and token set-up happen only when the stored state is
            // enabled.
            if (isEnabled) {
                firebaseMessaging.subscribeToTopic(TOPIC_PUSH_INFO)
                firebaseTokenHandler.initFirebaseMessagingToken()
            }
        }
    }

    private fun onSendPushEnable(isEnable: Boolean) {
        val pushNotificationsState = pushNotificationsRepository.pushNotificationsState
        // Analytics receive the stored state combined with isEnable; for example, an enabled state
        // with isEnable false reports false.
        pushNotificationAnalytics.onPushEnable(pushNotificationsState && isEnable)
        externalHomeAnalytics.setUserPushProperty(pushNotificationsState)
        // When disabling, unregistering runs in its own coroutine while the topic is unsubscribed
        // immediately.
        if (!isEnable) {
            viewModelScope.launchSafe(coroutineContextDefault) {
                firebaseTokenHandler.unregisterDevice()
            }
            firebaseMessaging.unsubscribeFromTopic(TOPIC_PUSH_INFO)
        }
    }

    private fun showStateMessage(
        message: String,
        snackbarType: SnackbarType,
    ) {
        // The text is wrapped as ResourceText.String and sent as a snackbar effect of the given
        // type.
        viewModelScope.launchSafe {
            setEffect(
                HomeEffect.ShowSnackbar(
                    ResourceText.String(message),
                    snackbarType,
                ),
            )
        }
    }

    private suspend fun onEshopNumbersMainScreenOpen() {
        mobileNumberSaleAnalytics.onOpenedFromMain()
        setEffect(HomeEffect.OpenEshopMainScreen)
    }

    private fun handleReplenishAction() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // Waits 300 ms before requesting the refill screen.
            delay(300L)
            setEffect(HomeEffect.OpenRefillBalanceScreen)
        }
    }

    private suspend fun openStoriesScreenByDeeplink(deeplinkSub1: String?) {
        // Opens the slug from sub1 with no category list, an empty title and not viewed, then
        // clears the stored deeplink value but not sub1.
        openStories(
            deeplinkSub1.orEmpty(),
            emptyList(),
            String.empty,
            false,
        )
        deeplinkLocalDataSourceRepository.clearDeeplinkValue()
    }


    internal fun openAddingWifiRouterScreen() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            externalHomeAnalytics.onAddingWifiRouterItemClick()
            // Every bound account's msisdn is passed to the router screen.
            val codes =
                uiState.value.accountManagementPanel.boundAccounts.map { it.msisdn }
            // The sub value only belongs to this screen when the pending deeplink points at it
            val deeplinkCode =
                when (DeeplinkHandler.getNavigationScreenTypeByDeeplinkValue(deeplinkLocalDataSourceRepository.getDeeplinkValue())) {
                    NavigationScreenType.AddingWifiRouterScreen -> deeplinkLocalDataSourceRepository.getDeeplinkSub1()
                    else -> null
                }
            // Both stored values are cleared whether or not the sub value was used.
            deeplinkLocalDataSourceRepository.clearDeeplinkValue()
            deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
            setEffect(HomeEffect.OpenAddingWifiRouterScreen(codes, deeplinkCode))
        }
    }

    internal suspend fun navigateToDeeplinkOrLoadPage() {
        // A stored deeplink blocks loading and is routed. Without one, loading is allowed,
        // isDataLoaded is reset so shouldLoadData takes the full-load branch, and OnLoadPageData
        // is dispatched.
        if (deeplinkLocalDataSourceRepository.getDeeplinkValue().isNotEmpty()) {
            isDataLoadable = false
            deeplink = deeplinkLocalDataSourceRepository.getDeeplinkValue()
            handleDeeplinkAndSelectRouting(deeplink.orEmpty())
        } else {
            isDataLoadable = true
            isDataLoaded = false
            action(HomeAction.OnLoadPageData)
        }
    }

    internal fun openTariffInfoScreen(openingResource: MyTariffLauncher.OpeningResource) {
        // Uses the selected account's caption, which for the main account is the formatted number,
        // and falls back to the raw main msisdn, then to an empty string.
        val selectedMsisdn = selectedAccount.value?.caption ?: mainMsisdn.value ?: ""
        val launcher = MyTariffLauncher(selectedMsisdn, openingResource)
        setEffectSafely(HomeEffect.OpenTariffInfoScreen(launcher))
    }

    private fun syncSelectedAccountInfo() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // Does nothing until the panel has accounts.
            if (uiState.value.accountManagementPanel.boundAccounts.isEmpty()) return@launchSafe

            val isMainNumberSelected = multiUsersRepository.isMainAccountSelected()

            // A main selection picks the main entry; otherwise the entry whose name equals the
            // stored child account name is picked. No match leaves the selection as it is.
            if (isMainNumberSelected) {
                uiState.value.accountManagementPanel.boundAccounts.firstOrNull { it.isMainAccount }
                    ?.let { onBoundAccountClick(it) }
            } else {
                val currentSelectedAccountName =
                    multiUsersRepository.getSelectedChildAccountName()
                uiState.value.accountManagementPanel.boundAccounts
                    .firstOrNull { it.name == currentSelectedAccountName }
                    ?.let { onBoundAccountClick(it) }
            }
        }
    }

    private fun getAppCSIBannerIfNeed() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // The banner visibility is written on every call, true or false; the show analytics
            // fire only on the session's first visible banner.
            val isBannerVisible = isAppCsiBannerVisibleUseCase()
            if (isBannerVisible) {
                val isFirstAppCSIBannerDisplayOnSession =
                    appCsiRepository.isFirstAppCsiBannerDisplayOnSession()
                if (isFirstAppCSIBannerDisplayOnSession) {
                    externalCsiAnalytics.onAppCsiBannerShowed()
                    appCsiRepository.setNotFirstAppCsiBannerCheck()
                }
            }
            setState { copy(appCSIBanner = appCSIBanner.copy(isVisible = isBannerVisible)) }
        }
    }

    private fun handleCSIButtonClick(type: ButtonType) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // The measurement time is recorded for every button type before branching.
            appCsiRepository.setTimeLastAppCsiMeasurement(System.currentTimeMillis())
            when (type) {
                ButtonType.CLOSE -> {
                    externalCsiAnalytics.onAppCsiCloseButtonClick()
                    hideAppCSIBanner()
                }

                ButtonType.DENY -> {
                    externalCsiAnalytics.onAppCsiDenyButtonClick()
                    setEffectSafely(HomeEffect.OpenAppAdviceScreen)
                }

                ButtonType.CONFIRM -> {
                    externalCsiAnalytics.onAppCsiConfirmButtonClick()
                    // Confirm sends feedback with 5 and requests in-app review once it is sent.
                    sendFeedback(scope = 5, shouldOpenInAppReview = true, comment = null)
                }
            }
        }
    }

    private fun hideAppCSIBanner() {
        setState { copy(appCSIBanner = appCSIBanner.copy(isVisible = false)) }
    }

    // region Internal functions
    internal fun loadPageAfterInvalidDeeplink() {
        // Drops the stored deeplink, allows loading and dispatches OnLoadPageData. isDataLoaded is
        // not reset, so a page already loaded for the same account only gets the light refresh.
        viewModelScope.launchSafe {
            deeplinkLocalDataSourceRepository.clearDeeplinkValue()

            isDataLoadable = true
            action(HomeAction.OnLoadPageData)
        }
    }

    // scope is sent to CsiFeedback as its score, together with the app type, the home-screen
    // source and the device name.
    private fun sendFeedback(
        scope: Int,
        shouldOpenInAppReview: Boolean,
        comment: String?,
    ) {
        // The dialog is shown when sending starts and hidden once the feedback is sent, which also
        // flags the app CSI banner as accepted, or when sending fails. All of this runs on
        // coroutineContextDefault.
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onError = {
                setState { copy(isBlockingProgressDialogVisible = false) }
            },
            block = {
                setState { copy(isBlockingProgressDialogVisible = true) }

                csiCommonRepository.sendFeedback(
                    CsiFeedback(
                        score = scope,
                        csiType = CsiType.APP,
                        csiSourceType = CsiSourceType.HOME_SCREEN,
                        model = getDeviceName(),
                        comment = comment,
                    )
                )

                externalCsiAnalytics.onAppCsiAnimationShowed()

                setState {
                    copy(
                        isBlockingProgressDialogVisible = false,
                        appCSIBanner = appCSIBanner.copy(isReviewAcceptedState = true),
                    )
                }

                if (shouldOpenInAppReview) {
                    // In-app review is requested only after the feedback is sent, and only when
                    // shouldOpenInAppReview is set.
                    setEffectSafely(HomeEffect.OpenInAppReviewScreen)
                }
            },
        )
    }

    private fun handleWebViewLink(url: String) {
        setEffectSafely(
            effect = when {
                // Links that shouldOpenInExternalBrowser accepts go to the system browser; all
                // others open the in-app browser with an empty title.
                url.shouldOpenInExternalBrowser() -> HomeEffect.OpenExternalBrowser(url = url)
                else -> HomeEffect.OpenBrowserScreen(
                    BrowserLauncher(
                        title = String.empty,
                        url = url,
                    )
                )
            },
        )
    }

    private fun handleNativeAction(
        action: String,
        offerId: String?,
    ) {
        // The block from nativeActionBlock, with this ViewModel as delegate, runs on
        // Dispatchers.IO rather than coroutineContextDefault.
        viewModelScope.launchSafe(
            context = Dispatchers.IO,
            block = nativeActionBlock(
                offerId = offerId,
                delegate = this,
                action = action,
            )
        )
    }

    private fun handlePopupDeeplinkResult(navigationResult: PopupActionResult) {
        // The popup result is handled by a block from popupDeeplinkResultBlock, launched without
        // an explicit context.
        viewModelScope.launchSafe(
            block = popupDeeplinkResultBlock(navigationResult = navigationResult, delegate = this),
        )
    }

    internal fun handleActionResult(
        action: String,
        actionType: Button.ActionType,
        offerId: String? = null,
    ) = when (actionType) {
        // WEB links go to handleWebViewLink, NATIVE actions go to the native block with the offer
        // id, DEEPLINK values are treated as short links, and UNKNOWN does nothing.
        Button.ActionType.WEB -> handleWebViewLink(url = action)
        Button.ActionType.NATIVE -> {
            handleNativeAction(
                action = action,
                offerId = offerId,
            )
        }

        Button.ActionType.DEEPLINK -> handleShortLinkUrl(deeplinkValue = action)
        Button.ActionType.UNKNOWN -> Unit
    }

    // Resolves the short link to its long form and forwards its query parameters
    private fun handleShortLinkUrl(deeplinkValue: String) {
        // The long URL is handed to the eshop provider and emitted as a Uri before its query is
        // read. sub1 and sub2 are each stored only when present, keeping earlier values otherwise,
        // and deep_link_value, when present, is routed like a stored deeplink.
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            block = {
                val longUrl = deeplinkRepository.getLongUrl(shortUrl = deeplinkValue)
                eshopDeeplinkProvider.setDeepLink(deeplink = longUrl)
                val deeplinkUri = Uri.parse(longUrl)

                deeplinkFlow.tryEmit(deeplinkUri)

                deeplinkUri.getQueryParameter("deep_link_sub1")?.let {
                    deeplinkLocalDataSourceRepository.setDeeplinkSub1(deeplinkSub1 = it)
                }

                deeplinkUri.getQueryParameter("deep_link_sub2")?.let {
                    deeplinkLocalDataSourceRepository.setDeeplinkSub2(deeplinkSub2 = it)
                }

                deeplinkUri.getQueryParameter("deep_link_value")?.let { deeplinkValue ->
                    handleDeeplinkAndSelectRouting(deeplinkValue = deeplinkValue)
                }
            },
        )
    }

    internal fun String.toButtonActionType(): Button.ActionType = when {
        // Matches ignoring case; for example web gives WEB, while an empty or unknown string gives
        // UNKNOWN.
        this.equals(other = "WEB", ignoreCase = true) -> Button.ActionType.WEB

        this.equals(other = "NATIVE", ignoreCase = true) ->
            Button.ActionType.NATIVE

        this.equals(other = "DEEPLINK", ignoreCase = true) ->
            Button.ActionType.DEEPLINK

        else -> Button.ActionType.UNKNOWN
    }

    // Maps one to one between the two enums; the exhaustive when means a new StoriesActionType
    // needs a case here.
    private fun StoriesActionType.toButtonActionType(): Button.ActionType =
        when (this) {
            StoriesActionType.WEB -> Button.ActionType.WEB
            StoriesActionType.NATIVE -> Button.ActionType.NATIVE
            StoriesActionType.DEEPLINK -> Button.ActionType.DEEPLINK
            StoriesActionType.UNKNOWN -> Button.ActionType.UNKNOWN
        }

    //endregion

    private fun getAsyqBanner() {
        // A null use-case result sets the banner to null, hiding it, while a failure shows the
        // ERROR state.
        viewModelScope.launchSafe(
            onError = {
                setState {
                    copy(flappyGameBanner = AsyqBannerDvo(state = AsyqBannerDvo.State.ERROR))
                }
            },
            block = {
                setState {
                    copy(flappyGameBanner = AsyqBannerDvo(state = AsyqBannerDvo.State.LOADING))
                }

                val data = getAsyqBannerUseCase()

                setState {
                    copy(
                        flappyGameBanner = data?.let {
                            AsyqBannerDvo(
                                state = AsyqBannerDvo.State.DATA,
                                title = it.title,
                                banner = it.banner,
                            )
                        }
                    )
                }
            }
        )
    }

    private fun openAsyqOptionsScreen() = setEffectSafely(
        effect = HomeEffect.OpenAsyqOptionsScreen(
            AsyqOptionsLauncher(AsyqOptionsLauncher.EntryPointType.HOME_SCREEN)
        )
    )

    internal fun openHighlightsScreen(openingResource: HighlightsLauncher.OpeningResource) {
        setEffectSafely(effect = HomeEffect.OpenHighlightsScreen(HighlightsLauncher(openingResource)))
    }

    private fun handleTvInfoTalreviaServicesResult(
        result: TvInfoServicesResult
    ) {
        // The TV services result is handled by a block from tvInfoTalreviaServicesResultBlock,
        // with this ViewModel as delegate.
        viewModelScope.launchSafe(
            block = tvInfoTalreviaServicesResultBlock(result = result, delegate = this),
        )
    }

    // Uses the default toolbar unless one is given; the callers in this class all pass an empty
    // title.
    private fun openBrowserScreen(
        title: String,
        url: String,
        toolbarType: ToolbarType = ToolbarType.DEFAULT_TOOLBAR,
    ) = setEffectSafely(
        HomeEffect.OpenBrowserScreen(
            BrowserLauncher(
                title = title,
                url = url,
                toolbarType = toolbarType,
            )
        )
    )

    private fun handleRegistrationButtonClick(
        status: PhoneRegistrationStatusType,
        action: String,
    ) {
        // The registration button block is built from the status type and action string, with this
        // ViewModel as delegate.
        viewModelScope.launchSafe(
            block = registrationButtonClickBlock(
                action = action,
                delegate = this,
                type = status,
            )
        )
    }

    private suspend fun showPhoneRegistrationBlockingWidget(registrationStatus: PhoneRegistrationStatus) {
        // The mapping runs on coroutineContextDefault; the state then shows the status widget and
        // blocks the home screen.
        val phoneRegistrationStatusDvo = withContext(coroutineContextDefault) {
            phoneRegistrationStatusDvoMapper.map(registrationStatus)
        }
        setState {
            copy(
                phoneRegistrationStatus = phoneRegistrationStatusDvo,
                isBlockingHomeState = true,
            )
        }
        // Attached accounts still load so the account panel is filled under the blocking widget.
        getAttachedAccounts(false)
    }

    private suspend fun isRegistrationNeeded(
        phoneRegistrationStatus: PhoneRegistrationStatus?,
    ): Boolean {
        // FORCE always requires registration, SOFT only while skipping mode is off, and a null
        // status or any other type never does.
        return when (phoneRegistrationStatus?.type) {
            PhoneRegistrationStatusType.FORCE -> true
            PhoneRegistrationStatusType.SOFT -> !phoneRegistrationRepository.isSkippingModeTurnOn()
            else -> false
        }
    }

    private fun prepareHomeScreen() {
        // A failure anywhere in the check still ends in navigateToDeeplinkOrLoadPage, so a failing
        // check is treated like a passed one.
        viewModelScope.launchSafe(
            onError = {
                navigateToDeeplinkOrLoadPage()
            },
            block = {
                isDataLoadable = false
                if (phoneRegistrationRepository.isUserRegistered()) {
                    // Registered users skip the status request entirely.
                    navigateToDeeplinkOrLoadPage()
                } else {
                    // Unregistered users see the loading blocks while their status is fetched.
                    setLoadingStateForAllBlocks(false)
                    val status = phoneRegistrationRepository.getRegistrationStatus()
                    // The result is kept in the field so that shouldLoadData reruns this check
                    // later.
                    isRegistrationNeeded = isRegistrationNeeded(status)
                    if (isRegistrationNeeded) {
                        showPhoneRegistrationBlockingWidget(status)
                    } else {
                        navigateToDeeplinkOrLoadPage()
                    }
                }
            }
        )
    }

    private fun getAlertContent() {
        // A null alert for the home page leaves state untouched; otherwise the button and the
        // alert model are built on coroutineContextDefault before being written to state.
        viewModelScope.launchSafe(block = {
            val alert = getAlertDetailsUseCase(pageCode = "home") ?: return@launchSafe

            val button = withContext(coroutineContextDefault) {
                // Only the alert's first button is mapped.
                alertSmallButton(alert)
            }

            val alertDvo = withContext(coroutineContextDefault) {
                createAlertDvo(alert, button)
            }
            setState {
                copy(
                    alert = alertDvo
                )
            }
        })
    }

    private fun handleAlertButtonClick(alert: AlertDvo) {
        viewModelScope.launchSafe {
            alertAnalytics.onAlertButtonClick(alert.code)

            // Click analytics fire for every alert. Only small buttons act: WEB opens the in-app
            // browser, NATIVE reacts only to replenish, and other types or a missing button do
            // nothing.
            when (val button = alert.button) {
                is ButtonDvo.SmallButton -> {
                    when (button.actionType) {
                        ActionType.WEB -> openBrowserScreen(title = String.empty, url = button.action)
                        ActionType.NATIVE -> when (button.action) {
                            "replenish" -> setEffect(HomeEffect.OpenRefillBalanceScreen)
                        }
                        else -> Unit
                    }
                }
                null -> Unit
            }
        }
    }

    fun parseAlertDeeplink() {
        viewModelScope.launchSafe {
            // Both sub values are read and cleared before any check, so they are consumed even
            // when nothing opens.
            val deeplinkSub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
            val deeplinkSub2 = deeplinkLocalDataSourceRepository.getDeeplinkSub2()

            deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
            deeplinkLocalDataSourceRepository.clearDeeplinkSub2()

            if (deeplinkSub1.isEmpty() || deeplinkSub2.isEmpty()) return@launchSafe

            if ("WEB".contains(deeplinkSub1)) {
                openBrowserScreen(title = String.empty, url = deeplinkSub2)
            }
        }
    }

    private fun onPushNotificationPermissionRequest(isGranted: Boolean) {
        // The dialog flag is set in state right away, before the permission outcome is persisted.
        setState { copy(isPushPermissionDialogShown = true) }

        viewModelScope.launchSafe {
            pushNotificationDataRepository.setNotitficationsPermissionDialogShown(true)
            pushNotificationAnalytics.onSystemPushNotificationAllow(isGranted = isGranted)
        }

        // Granting starts the token set-up; refusing reports disabled pushes and unregisters the
        // device.
        when (isGranted) {
            true -> onInitFirebaseToken()
            false -> onSendPushEnable(isEnable = false)
        }
    }

    private fun handleSuccessPageResult(result: Any?) {
        // Maps the three success-page results to an action and a type;
        // TariffContractConnectedResultAction needs its type converted first.
        when (result) {
            is TariffSuccessPageResult -> handleActionResult(
                action = result.action,
                actionType = result.actionType,
            )

            is DailyPackSuccessPageResult -> handleActionResult(
                action = result.action,
                actionType = result.actionType,
            )

            is TariffContractConnectedResultAction -> handleActionResult(
                action = result.action,
                actionType = result.actionType.toButtonActionType(),
            )
        }
    }

    private fun showPopup() {
        // Passes the current popup value, with TAG as the navigation fragment key.
        setEffectSafely(HomeEffect.OpenPopupBottomSheet(PopupLauncher(navigationFragmentKey = TAG, popup = popup)))
    }

    private suspend fun getUnreadPushNotificationsCount(isForce: Boolean): Int {
        // Without force, the cached count is returned with no request; it stays 0 until a forced
        // call succeeds.
        if (!isForce) {
            return unreadMessageCount.value
        }

        val result = pushCategoryRepository.getPushCategories()

        // A missing total counts as 0; the count is cached here and also stored in the push data
        // repository.
        val count = result.totalUnreadCount ?: 0

        unreadMessageCount.update { count }
        pushNotificationDataRepository.setUnreadPushNotificationCount(count)

        return count
    }

    private suspend fun shouldShowBellAnimation(): Boolean {
        // The animation needs both the toggle on and the animation not yet marked as shown.
        val isEnabled = featureToggleRepository.getFeatureToggleValue(BELL_ANIMATION_KEY)

        if (!isEnabled) return false

        val shown = pushNotificationDataRepository.isNotificationsBellAnimationsShown()

        return !shown
    }

    private fun handleAdvertisingId() {
        viewModelScope.launchSafe {
            adsTrackingRepository.handleAdvertisingId()
        }
    }

    companion object {
        /**
         * Topic subscribed when pushes are enabled and unsubscribed when they are turned off.
         */
        private const val TOPIC_PUSH_INFO = "pushInfoTalrevia"
        /**
         * Feature toggle key looked up in the map by getGameCenterBanner.
         */
        private const val GAME_CENTER_FEATURE_TOGGLE = "talrevia_btn_game_centre"
        /**
         * Deeplink value emitted for non-donors in onSharingInfoClicked.
         */
        private const val SHOW_RECEPIENTS = "showRecepient"
        /**
         * Used as the navigation fragment key of the popup launcher.
         */
        private const val TAG = "HomeFragment"
        /**
         * Public, unlike the other constants; shouldShowBellAnimation reads it.
         */
        const val BELL_ANIMATION_KEY = "talrevia_bell_communication_isAnimationEnabled"
    }
}
