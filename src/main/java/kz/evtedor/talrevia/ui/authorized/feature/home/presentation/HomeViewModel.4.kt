package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.profile.api.status.domain.model.ProfileStatus
import kz.talrevia.profile.api.status.domain.repository.ExternalProfileStatusRepository
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.HomeStickyBannerController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics
import kz.zalvafen.roaming.api.presentation.mapper.RoamingAnnouncementDvoMapper
import kotlin.coroutines.CoroutineContext

class HomeViewModel(
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val externalProfileStatusRepository: ExternalProfileStatusRepository,
    private val roamingRepository: ExternalRoamingRepository,
    private val roamingAnnouncementDvoMapper: RoamingAnnouncementDvoMapper,
    private val coroutineContextDefault: CoroutineContext,
    private val roamingMainAnalytics: RoamingMainAnalytics,
    private val userSessionRepository: UserSessionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val qazynaTabRepository: QazynaTabRepository,
    private val homeStickyBannerController: HomeStickyBannerController,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    /**
     * Puts every block back into LOADING and clears the lists, banners and errors, so nothing from
     * the previous load shows while new data arrives.
     */
    private fun setLoadingStateForAllBlocks(isRefreshing: Boolean) {
        setState(
            uiState.value.copy(
                isRefreshing = isRefreshing,
                isSilentRefreshing = false,
                accountManagementPanel = uiState.value.accountManagementPanel.copy(state = State.LOADING),
                balance = uiState.value.balance.copy(state = State.LOADING),
                tariffCards = null,
                roamingCards = null,
                contentOptions = uiState.value.contentOptions.copy(state = State.LOADING),
                sharingInfo = null,
                lastThrowable = null,
                alertContent = null,
                isFullscreenLoading = false,
                engagement = null,
            ),
        )
    }

    private fun getProfileStatus(
        isRefreshing: Boolean,
        lastThrowable: Throwable? = null,
    ) {
        // On failure, the error is stored as lastThrowable. That lets a later refresh report it,
        // but only if handleUnauthorizedError runs the block.
        viewModelScope.launchSafe(
            coroutineContext = coroutineContextDefault,
            handleError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState(
                        uiState.value.copy(
                            isRefreshing = false,
                            lastThrowable = throwable,
                            isFullscreenLoading = false,
                        ),
                    )
                }
            },
        ) {
            // This runs in its own coroutine and is not awaited, so the tab visibility can settle
            // after the home content has started loading.
            setupQazynaTabVisibility()
            setLoadingStateForAllBlocks(isRefreshing)
            // Analytics - Home Page Error Refresh
            if (isRefreshing && lastThrowable != null) {
                externalHomeAnalytics.onFullscreenErrorRefreshClick(lastThrowable)
            }

            val profileStatus = externalProfileStatusRepository.getProfileStatus()

            externalHomeAnalytics.setUserTariffIdProperty(profileStatus.tariffId)

            // This stops the refresh indicator before the blocks load. Each block then leaves its
            // own LOADING state on its own.
            setState(
                uiState.value.copy(
                    isRefreshing = false,
                    lastThrowable = null,
                    isFullscreenLoading = false,
                    isUserInRoamingNow = profileStatus.userInRoamingNow,
                ),
            )

            loadHomeScreenContent(profileStatus)
        }
    }

    /**
     * Загружает основное содержимое главного экрана после успешного получения профиля
     */
    private fun loadHomeScreenContent(profileStatus: ProfileStatus) {
        action(HomeAction.OnGetEngagement(countryId = profileStatus.countryId))
        getAppCSIBannerIfNeed()
        getStoriesAndCheckDeeplinkIfNeed(
            isRefreshing = false,
            countryId = profileStatus.countryId,
        )
        getBalance(isRepeatRequest = false)
        launchAlgaWorker(profileStatus.isAlgaActive)
        getContentOptions(isRepeatRequest = false)
        getAttachedAccounts(isRepeatRequest = false)
        // Tariff cards, the Asyq banner and alerts load only outside roaming, and roaming cards
        // only in roaming. Because both lists were reset to null, only one of them is ever filled
        // per load.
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
        updateNotificationsBadge(isForce = true)
        getBannersContentOptionsController().getBanners(profileStatus.countryId) {
            setState(uiState.value.copy(pushBannerState = it))
        }
        getGameCenterBanner()
        onFirstLaunchedCheck()
        homeStickyBannerController.fetchStickyBanner(this)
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
        viewModelScope.launchSafe(coroutineContext = coroutineContextDefault) {
            // The announcement is tied to a change of country, not to each load. The cached id is
            // updated even when the user is not roaming. For example, with cached 1 and new 5
            // while roaming, the sheet opens once; the next load with 5 opens nothing.
            if (userSessionRepository.getCachedCountryId() != countryId) {
                userSessionRepository.setCachedCountryId(countryId)
                if (userIsRoamingNow) {
                    getRoamingAnnouncement()
                }
            }
        }
    }

    private suspend fun getRoamingAnnouncement() {
        // With no announcement, neither the analytics event nor the screen effect fires.
        roamingRepository.getRoamingAnnouncement()?.let {
            roamingMainAnalytics.onShowRoamingAnnouncement()
            setEffect(HomeEffect.OpenRoamingAnnouncementScreen(roamingAnnouncementDvoMapper.map(it)))
        }
    }

    private fun updateNotificationsBadge(isForce: Boolean): Job {
        return viewModelScope.launchSafe {
            val count = getUnreadPushNotificationsCount(isForce)
            // The badge shows only for a positive count on the main account, and the bell can
            // animate only while the badge is visible.
            val isVisible = count > 0 && uiState.value.isMainAccountSelected
            val isAnimated = if (isVisible) shouldShowBellAnimation() else false
            setState(
                uiState.value.copy(
                    showNotificationCount = isVisible,
                    isNotificationsAnimating = isAnimated,
                ),
            )
        }
    }

}
