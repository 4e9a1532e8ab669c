package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceResult
import kz.talrevia.signout.api.presentation.model.ConfirmSignOutResult
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners.BannersContentOptionsController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.HomeStickyBannerController
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionResult
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.fmc.contact.phone.api.presentation.navigation.ContactPhoneStateMessageResult
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.SuccessfulRouterBindingResult
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import kz.zalvafen.gamification.offers.api.presentation.navigation.OnUpdatePopupResult
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.more.options.api.domain.MoreOptionsController
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsResult
import kz.zalvafen.notifications.pushes.presentation.model.PushActionResult
import kz.zalvafen.phone.registration.api.presentation.screen.status.PhoneRegistrationStatusResult
import kz.zalvafen.roaming.api.presentation.navigation.RoamingAnnouncementNavigationResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class HomeViewModel(
    private val deeplinkRepository: DeeplinkRepository,
    private val deeplinkFlow: DeeplinkFlow,
    private val coroutineContextDefault: CoroutineContext,
    private val userSessionRepository: UserSessionRepository,
    private val homeStickyBannerController: HomeStickyBannerController,
    private val moreOptionsController: MoreOptionsController,
    private val homeControllerDelegates: List<HomeControllerDelegate>,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(),
    HomeControllerDelegateHost {

    private var isDataLoaded = false
    private var isRegistrationNeeded = false
    /**
     * Stays false until OnCheckPageDataLoadable arrives, and then becomes true only while no
     * deeplink is pending, so no full load starts on top of deeplink handling.
     */
    private var isDataLoadable = false
    /**
     * An empty value means no deeplink is pending.
     */
    private var deeplink: String = ""

    private val bannersContentOptionsController: BannersContentOptionsController by lazy {
        // Resolved on first use, not at construction; first() throws if no delegate of this type
        // was supplied, so the list must contain exactly the banners controller the banner actions
        // rely on.
        homeControllerDelegates.filterIsInstance<BannersContentOptionsController>().first()
    }

    /**
     * Work launched by delegates through this scope is cancelled together with the view model.
     */
    override val coroutineScope: CoroutineScope get() = viewModelScope

    override fun action(action: HomeAction) {
        // Every delegate sees each action before the view model's own branch runs, so state a
        // delegate changes here is already in place when the matching branch below handles the
        // same action.
        homeControllerDelegates.forEach { it.actionDelegate(this, action) }
        when (action) {
            HomeAction.OnRefillButtonClick -> onRefillButtonClick()
            HomeAction.OnBalanceRepeatClick -> getBalance(isRepeatRequest = true)
            HomeAction.OnStoriesRepeatClick -> getStoriesAndCheckDeeplinkIfNeed(isRepeatRequest = true)
            HomeAction.OnTariffCardsErrorRepeatClick -> getTariffCards(true)
            HomeAction.OnRoamingCardsErrorRepeatClick -> getRoamingCards(true)
            HomeAction.OnAsyqBannerErrorRepeatClick -> getAsyqBanner()
            HomeAction.OnContentOptionsRepeatClick -> getContentOptions(isRepeatRequest = true)
            HomeAction.OnNotificationIconClick -> openNotificationListScreen()
            HomeAction.OnAccountManagementRepeatClick -> getAttachedAccounts(isRepeatRequest = true)
            HomeAction.OnRefreshPage -> getProfileStatus(isRepeatRequest = true)
            is HomeAction.OnSyncSelectedAccount -> syncSelectedAccountInfo()
            is HomeAction.OnCardItemClick -> openTariffInfoScreen(MyTariffLauncher.OpeningResource.TARIFF_CARD)
            is HomeAction.OnAsyqBannerItemClick -> openAsyqOptionsScreen()
            is HomeAction.OnContentOptionItemClick -> checkActionAndRoutingScreen(action.item)
            is HomeAction.OnAdditionalMenuItemClick -> onAdditionalMenuClick(action.item)
            is HomeAction.OnBoundAccountItemClick -> onBoundAccountClick(action.item)
            is HomeAction.OnCheckPageDataLoadable -> isDataLoadable = deeplink.isEmpty()
            is HomeAction.OnAppCSIButtonClick -> handleCSIButtonClick(action.buttonType)
            is HomeAction.OnSharingClick -> onSharingInfoClicked(
                action.deeplinkValue,
                action.isPaid,
                action.isDonor
            )
            is HomeAction.OnAppCSIAnimationFinished -> hideAppCSIBanner()
            is HomeAction.OnRefreshPageAfterError -> getProfileStatus(
                isRepeatRequest = true,
                throwable = action.throwable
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
                deeplinkValue = action.pushNotificationParams?.deeplinkValue ?: "",
                eventCode = action.pushNotificationParams?.offerId
                    ?: action.pushNotificationParams?.eventCode
            )

            is HomeAction.OnPhoneRegistrationButtonClick ->
                handleRegistrationButtonClick(action.type, action.action)

            is HomeAction.OnPhoneRegistrationUrlClick ->
                openBrowserScreen(String.empty, action.url)

            is HomeAction.OnAlertButtonClick -> handleAlertButtonClick(action.alert)
            is HomeAction.OnStoryCategoryClicked -> with(action) {
                // Slugs come from the stories in the UI state at click time, so the story screen
                // gets the list currently shown.
                openStories(
                    currentCategorySlug = currentCategorySlug,
                    slugs = uiState.value.stories.map { it.slug },
                    title = categoryTitle,
                    isViewedCategory = isViewedCategory
                )
            }

            is HomeAction.OnBannerAction -> bannersContentOptionsController.onBannerAction(
                banner = action.banner,
                position = action.position,
                isButtonClick = action.isButtonClick
            ) {
                // With an offer id, the offer details screen is requested and the banner action is
                // still handled afterwards; both can happen for one click.
                it.offerId?.let { offerId ->
                    setEffectSafely(
                        HomeEffect.OpenOfferDetailsScreen(
                            offerId
                        )
                    )
                }
                // Runs whether or not an offer id was present.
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
            is HomeAction.OnStickyBannerClosed -> homeStickyBannerController.onStickyBannerClosed(this)
            is HomeAction.OnStickyBannerClick -> homeStickyBannerController.onStickyBannerClick(this)
        }
    }

    private fun onPromoBannerClicked(promoBanner: PromoBanner) {
        when (promoBanner.urlType) {
            // The short link is resolved to its long form on the given context before it is parsed
            // and emitted to the deeplink flow.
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
                toolbarTitle = String.empty,
                url = promoBanner.url
            )

            // Banners of unknown type do nothing when clicked.
            PromoBanner.UrlType.UNKNOWN -> {}
        }
    }

    private fun onLoadPageData() {
        shouldLoadData()
        // Runs on every page load, whichever branch shouldLoadData took.
        requestNextPromoBanner()
    }

    private fun shouldLoadData() {
        val selectedUserMsisdn = uiState.value.accountManagementPanel.boundAccounts.find {
            it.isSelected
        }?.msisdn
        // A missing selection (null msisdn) never counts as a change, so an empty account panel
        // cannot force a reload.
        val selectedUserChanged = selectedUserMsisdn != null &&
                selectedUserMsisdn != userSessionRepository.getMsisdnNumber()
        // A full load runs only once the page is loadable and either nothing has loaded yet or the
        // selected bound account differs from the session number; every other call only refreshes
        // stories and the notification badge.
        if (isDataLoadable && (!isDataLoaded || selectedUserChanged)) {
            // Set before the requests start so that a second OnLoadPageData arriving meanwhile
            // takes the lighter branch instead of loading again.
            isDataLoaded = true

            if (isRegistrationNeeded) {
                prepareHomeScreen()
            } else {
                getProfileStatus(false)
            }
        } else {
            // The lighter path for repeat visits; it skips the profile request.
            getStoriesAndCheckDeeplinkIfNeed(false, false, false)
            updateNotificationsBadge(isFromHomeViewSharing = false)
        }
    }

    // Routes every kind of navigation result that comes back to the home screen
    private fun interceptNavigationResult(navigationResult: Any?) {
        // Only the first matching branch runs, and string results are compared by exact value, so
        // an unknown string reaches only handleSuccessPageResult.
        when {
            // Пополнить баланс
            navigationResult is String && navigationResult == "replenish" ->
                handleReplenishAction()
            // Выйти из аккаунта
            navigationResult is ConfirmSignOutResult ->
                logOut()
            // Результат выбора в меню Еще
            navigationResult is MoreOptionsResult -> {
                // A result produced when the email is not approved is fed back through this same
                // router.
                moreOptionsController.onMoreOptionClicked(
                    options = navigationResult.option,
                    actionOnNotApprovedEmail = { interceptNavigationResult(it) },
                )
            }
            // HOME_REFRESH event
            navigationResult is String && navigationResult == "HOME_REFRESH" ->
                getProfileStatus(false)
            // Success messages
            navigationResult is ContactPhoneStateMessageResult -> {
                showStateMessage(
                    message = navigationResult.value,
                    type = SnackbarType.Success
                )
            }
            // Обработка нажатии из пушей
            navigationResult is PushActionResult -> with(navigationResult) {
                // A push without an action type is handled as UNKNOWN rather than skipped.
                handleActionResult(action, actionType ?: Button.ActionType.UNKNOWN, offerId)
            }
            // Sent through action() rather than showStateMessage directly, so the delegates also
            // receive the OnReturnMessage.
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
                handleDeeplinkAndSelectRouting("showRoamingServices")
            }

            navigationResult is AdviceResult -> {
                sendFeedback(
                    type = 1,
                    isPositive = false,
                    text = navigationResult.text
                )
            }

            navigationResult is TvInfoServicesResult -> handleTvInfoTalreviaServicesResult(
                navigationResult
            )
            // Any other roaming announcement action opens nothing here.
            navigationResult is RoamingAnnouncementNavigationResult &&
                    navigationResult.action == "showRoaming" ->
                setEffectSafely(HomeEffect.OpenRoamingScreen)

            navigationResult is MultiUserDvo -> onBoundAccountClick(navigationResult)
            navigationResult is PhoneRegistrationStatusResult -> getProfileStatus(false)
            // The action text defaults to empty when missing, and its type is converted before
            // handling.
            navigationResult is StoriesActionResult -> with(navigationResult) {
                handleActionResult(action.orEmpty(), toButtonActionType(actionType))
            }

            navigationResult is OnUpdatePopupResult -> {
                showPopup()
            }
        }

        // Runs for every result, including null and results no branch above matched.
        handleSuccessPageResult(navigationResult)
    }

    private fun handleDeeplinkAndSelectRouting(deeplinkValue: String) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            handleDeeplinkAndSelectRoutingInternal(deeplinkValue)
        }
    }

    private fun handleUnauthorizedError(
        throwable: Throwable,
        otherHandlingError: () -> Unit
    ) {
        // Runs on the default context; errors inside the launched block are handled by launchSafe
        // instead of crashing the scope.
        viewModelScope.launchSafe(coroutineContextDefault) {
            handleUnauthorizedErrorInternal(throwable, otherHandlingError)
        }
    }
}
