package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.roaming.api.domain.exception.RoamingOffException
import kz.zalvafen.roaming.api.domain.model.RoamingCards
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.api.presentation.mapper.RoamingCardDvoMapper
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo

class HomeViewModel(
    private val webViewProvider: WebViewProvider,
    private val coroutineContextDefault: CoroutineContext,
    private val roamingCardDvoMapper: RoamingCardDvoMapper,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val featureToggleRepository: FeatureToggleRepository,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    val externalHomeAnalytics: ExternalHomeAnalytics,
    private val roamingRepository: ExternalRoamingRepository,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    private var roamingCardsCurrentPage: Int = 0

    private fun handleRoamingCardsErrorState(throwable: Throwable) {
        when {
            // Roaming being off hides the block entirely (null) instead of showing the error
            // state.
            throwable is RoamingOffException ->
                setState(uiState.value.copy(roamingCards = null))
            else ->
                setState(
                    uiState.value.copy(
                        roamingCards = RoamingCardsDvo(
                            state = RoamingCardsDvo.State.ERROR,
                        ),
                    ),
                )
        }
    }

    private fun getRoamingCards(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            doOnError = {
                handleRoamingCardsErrorState(it)
                if (isRepeatRequest) {
                    externalHomeAnalytics.onRefreshBlockClick(
                        blockName = "roaming_card_block",
                        loadingResult = false,
                    )
                }
            },
        ) {
            // LOADING is set inside the coroutine, so a failure here or in the fetch is replaced
            // by the error state.
            setState(
                uiState.value.copy(
                    roamingCards = RoamingCardsDvo(
                        state = RoamingCardsDvo.State.LOADING,
                    ),
                ),
            )

            val cards = roamingRepository.getRoamingCards()

            // Built only after the fetch succeeds, so a failed fetch never leaves partial cards on
            // screen.
            val roamingCardsDvo = RoamingCardsDvo(
                state = RoamingCardsDvo.State.DATA,
                cards = ImmutableList(
                    cards.cards.map(roamingCardDvoMapper::map),
                ),
                currentPage = getRoamingCardsCurrentPage(cards),
            )
            // Copies the current state, so fields changed while the fetch ran are kept.
            setState(uiState.value.copy(roamingCards = roamingCardsDvo))
            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick(
                    blockName = "roaming_card_block",
                    loadingResult = true,
                )
            }
        }
    }

    // Resets the remembered page when it no longer fits the loaded cards
    private fun getRoamingCardsCurrentPage(roamingCards: RoamingCards): Int {
        // With no cards, lastIndex is -1, so the page always resets to 0. Example: page 3
        // remembered and 2 cards loaded (lastIndex 1) gives page 0.
        if (roamingCardsCurrentPage > roamingCards.cards.lastIndex) {
            roamingCardsCurrentPage = 0
        }
        return roamingCardsCurrentPage
    }

    private fun onRefillButtonClick() {
        // Sent before the toggle is read, so every click is reported whichever screen opens.
        refillBalanceAnalytics.onRefillBtnClicked(RefillFromPage.TALREVIA_MAIN_PAGE)

        viewModelScope.launchSafe {
            // The toggle picks between the new balance screen and the old refill chooser; both get
            // the same source value.
            val isNewBalanceFlowAvailable = featureToggleRepository
                .getFeatureToggleValue("talrevia_mfs_new_balance_page_enabled")

            if (isNewBalanceFlowAvailable) {
                val launcher = BalanceLauncher(
                    source = "TALREVIA_MAIN_PAGE",
                )
                setEffectSafely(HomeEffect.OpenBalanceScreen(launcher))
            } else {
                val launcher = ChooseRefillLauncher(
                    R.id.mainFragment,
                    source = "TALREVIA_MAIN_PAGE",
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
        // Remembered so a later reload of the cards reopens the carousel on this page, if it still
        // exists.
        roamingCardsCurrentPage = currentPage
        externalHomeAnalytics.onRoamingCardClick(
            offerKey = card.serviceId,
            status = card.status.name,
        )
        setEffectSafely(HomeEffect.OpenRoamingDetailScreen(card.serviceId))
    }

    // A user can create no more than 10 additional accounts
    suspend fun checkAttachedAccountSizeAndChooseNavigationScreen() {
        val additionalAccounts = uiState.value.accountManagementPanel.boundAccounts
            .filterNot { it.isMainAccount }

        // Only non-main accounts count. Example: the main account plus 10 additional ones opens
        // the restriction screen.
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
            firebaseTokenHandler.unregisterDevice()
            compositeLogoutUseCase.invoke()
            cleanDeeplinkUseCase()
            webViewProvider.cleanCookies()
            // The auth screen opens only after all four cleanup steps have returned, in this
            // order.
            setEffect(HomeEffect.OpenAuthScreen)
        }
    }
}
