package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository

class HomeViewModel(
    // Data
    private val userSessionRepository: UserSessionRepository,
    private val promoBannerRepository: PromoBannerRepository,
    private val storiesRepository: StoriesRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val tokenDecoder: TokenDecoder,
    private val multiUsersRepository: MultiUsersRepository,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    // Analytics
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    // Default
    private val coroutineContextDefault: CoroutineContext,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(
    initialState = HomeUiState()
), HomeControllerDelegateHost {

    /**
     * Stays null until decodeAccessToken runs. The panel phone then falls back to an empty string.
     */
    private val mainMsisdn: MutableStateFlow<String?> = MutableStateFlow(null)
    private val mainSubscriberId: MutableStateFlow<String?> = MutableStateFlow(null)

    //**** Init Start ****//

    private fun requestNextPromoBanner() {
        // The loading flag is cleared on both success and failure, so the banner placeholder never
        // stays stuck after a failed request.
        viewModelScope.launchSafe(block = {
            promoBannerRepository.requestNextPromoBanner()
            setState(uiState.value.copy(isPromoBannerLoading = false))
        }, onError = {
            setState(uiState.value.copy(isPromoBannerLoading = false))
        })
    }

    //**** Init end ****//

    //***** Load info Start *****//

    private fun getStoriesAndCheckDeeplinkIfNeed(
        isRepeatRequest: Boolean,
        isCollingDueToDeeplink: Boolean = false,
        isForce: Boolean = true,
        countryId: Int = 0
    ) {
        // When the stories toggle is off, this returns before touching state, so any stories
        // already shown stay as they are.
        viewModelScope.launchSafe(context = coroutineContextDefault, block = {
            val isServiceEnabled =
                featureToggleRepository.getFeatureToggleValue("talrevia_stories_communication_isServiceEnabled")
            if (!isServiceEnabled) return@launchSafe
            setState(uiState.value.copy(stories = immutableListOf()))
            val stories = storiesRepository.getStories(isForce, countryId)
            setState(uiState.value.copy(stories = ImmutableList(stories.map {
                StoriesCategoryWidgetModel(
                    it.categoryImage,
                    it.categoryName,
                    it.categorySlug,
                    it.isViewed
                )
            })))
            if (isRepeatRequest) {
                // A repeat request counts as a successful refresh click, not as a block load.
                externalHomeAnalytics.onRefreshBlockClick("stories_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("stories_block")
            }
            if (isCollingDueToDeeplink) {
                checkStoriesDeeplinkSub1AndNavigateIfNeed()
            }
        }, onError = {
            handleUnauthorizedError(it) {
                // Only refreshes report a failure event. A failed first load sends no analytics.
                if (isRepeatRequest) {
                    externalHomeAnalytics.onRefreshBlockClick("stories_block", false)
                }
            }
        })
    }

    /**
     * Navigation needs both a non-empty sub1 and loaded stories. It runs only after the stories
     * state is set, so an empty list or empty sub1 skips it.
     */
    private suspend fun checkStoriesDeeplinkSub1AndNavigateIfNeed() {
        val deeplinkSub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
        if (deeplinkSub1.isNotEmpty() && uiState.value.stories
                .isNotEmpty()
        ) {
            openStoriesScreenByDeeplink(deeplinkSub1)
        }
    }

    /**
     * Runs in viewModelScope's own context, not coroutineContextDefault.
     */
    private fun launchAlgaWorker(isAlgaActive: Boolean) {
        viewModelScope.launchSafe(block = launchAlgaWorkerBlock(isAlgaActive, this@HomeViewModel))
    }

    /**
     * If decoding yields no model, the msisdn is stored as "" but the subscriber id as null. The
     * main msisdn and subscriber id are only overwritten when present. Attached account session
     * info is cleared on every decode.
     */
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
            setState(
                uiState.value.copy(
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        state = State.LOADING,
                        phone = mainMsisdn.value.orEmpty().toPhoneFormat()
                    )
                )
            )
        })
    }
}
