package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionNavigation
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsUrl
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kotlin.coroutines.CoroutineContext

class HomeViewModel(
    private val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val authAnalytics: AuthAnalytics,
    private val coroutineContextDefault: CoroutineContext,
    private val userSessionRepository: UserSessionRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val selectedAccount: MutableStateFlow<MultiUserDvo?>,
    private val unreadMessageCount: MutableStateFlow<Int>,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    private fun openNotificationListScreen() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            externalHomeAnalytics.onPushNotificationClick()
            pushNotificationAnalytics.onPushNotificationBellClicked(
                unreadMessageCount.value.toString()
            )
            // The effect is sent only after both analytics calls return.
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
        // The source tag is fixed to "HomeFragment", and isOnboarding is false unless a caller
        // passes it.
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
        // This when has no else branch, so it must cover every MoreOptionNavigation value; adding
        // a value requires a branch here.
        val effect = when (navigation) {
            MoreOptionNavigation.Details -> HomeEffect.OpenDetailingScreen
            MoreOptionNavigation.PaymentCards -> HomeEffect.OpenPaymentCardsScreen
            MoreOptionNavigation.Settings -> HomeEffect.OpenSettingsScreen
            MoreOptionNavigation.ChangeEsim -> HomeEffect.OpenEshopSimChangeScreen
            // The FAQ flow returns to the home fragment, and its result navigation is turned on.
            MoreOptionNavigation.Support -> HomeEffect.OpenFaq(
                FaqCategoriesLauncher(
                    destinationId = R.id.homeFragment,
                    isNavigationForResultEnabled = true,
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
        // Re-selecting the account that is already active does nothing: no analytics, no session
        // change, no reload.
        if (item == selectedAccount.value) return
        // The analytics user id is set before the coroutine starts, so it is recorded even if a
        // later step in the switch fails.
        authAnalytics.onSetUserId(item.subscriberId)

        viewModelScope.launchSafe(coroutineContextDefault) {
            phoneRegistrationRepository.clearRegistrationStatus()
            phoneRegistrationRepository.turnOffSkippingMode()
            delay(300)
            checkVersionRepository.updateVersion()
            userSessionRepository.setMsisdnNumber(item.msisdn)
            userSessionRepository.setSubscriberId(item.subscriberId)
            authAnalytics.onLogin(true, AuthType.MULTIACCOUNT)
            // Bonus amounts are shown only while the main account is active.
            setState(
                uiState.value.copy(
                    accountAmountBonusVisibility = item.isMainAccount,
                )
            )
            // selectedAccount is a shared flow passed in from outside, so collectors elsewhere see
            // the switch too.
            selectedAccount.update {
                item
            }
            // The main account stores an empty child name; a child account with a null name also
            // stores an empty string.
            if (item.isMainAccount) {
                multiUsersRepository.setSelectedChildAccountName(String.empty)
            } else {
                multiUsersRepository.setSelectedChildAccountName(item.name.orEmpty())
            }
            userSessionRepository.setMsisdnNumber(item.msisdn)
            setState(
                uiState.value.copy(
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        State.DATA,
                        ImmutableList(
                            uiState.value.accountManagementPanel.boundAccounts.map {
                                // An entry is marked selected when its msisdn matches, so entries
                                // sharing that msisdn are all marked.
                                it.copy(
                                    isSelected = item.msisdn == it.msisdn
                                )
                            }
                        ),
                        selectedAccount.value?.caption.orEmpty(),
                        uiState.value.accountManagementPanel.boundAccounts.firstOrNull {
                            it.isSelected && it.isMainAccount
                        }.isNotNull()
                    )
                )
            )
            // The screen reloads last, once the session already holds the new msisdn and
            // subscriber id.
            prepareHomeScreen()
        }
    }

    /**
     * Routing runs on coroutineContextDefault, with this view model passed as the routing helper.
     */
    private fun checkActionAndRoutingScreen(contentOption: ContentOption) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            contentOption.routeContentOption(
                helper = this@HomeViewModel,
            )
        }
    }

    // Opens the native screen that matches the content option's action; unknown actions are ignored.
    private suspend fun handleNativeContentOptionAction(contentOption: ContentOption) {
        // Matching is exact and case-sensitive; an action with any other spelling opens nothing.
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
                    isMainUserSelected = uiState.value.isMainAccountSelected,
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

}
