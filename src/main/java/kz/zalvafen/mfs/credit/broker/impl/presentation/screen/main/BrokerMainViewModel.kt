/*
 * Drives the broker credit main screen. It fetches a main screen model, maps it into tab state,
 * and reacts to user actions, navigation results and a running countdown. Loading starts in init.
 * getMainScreen chooses between the onboarding, status and offers screens, and handleMainScreen
 * turns the result into UI state and starts follow-up work such as a countdown or a banner load.
 * The order id, the last status type and the bottom sheet model are kept in delegated nullable
 * properties: the loading path refreshes them and later click handlers read them. Navigation and
 * snackbars go out as effects, while loading flags in the state keep duplicate requests apart.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.common.domain.ext.getCurrentLanguage
import kz.zalvafen.mfs.common.presentation.ext.getErrorTextOrDefault
import kz.zalvafen.mfs.common.presentation.model.deeplink.Deeplink
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.credit.broker.impl.domain.formatter.BrokerTextFormatter
import kz.zalvafen.mfs.credit.broker.impl.domain.model.BottomSheet
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Tab
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerMainAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.BrokerMainTabContentMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.BrokerOrderDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.cancel.BrokerCancelOrderBottomSheetBehavior
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderLauncher
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.domain.repository.ResultRepository

/**
 * Main button requests go through performRequest, which lets only one run at a time. Issued loans
 * are fetched lazily the first time that tab is opened and then kept across reloads.
 */
internal class BrokerMainViewModel(
    private val brokerRepository: BrokerRepository,
    private val languageRepository: LanguageRepository,
    private val resultRepository: ResultRepository,
    private val deeplinkRepository: DeeplinkRepository,
    private val brokerMainTabContentMapper: BrokerMainTabContentMapper,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
    private val brokerOrderDvoMapper: BrokerOrderDvoMapper,
    private val brokerTextFormatter: BrokerTextFormatter,
    private val analytics: BrokerMainAnalytics
) : ChannelViewModel<BrokerMainAction, BrokerMainUiState, BrokerMainEffect>(BrokerMainUiState()) {

    /**
     * Holds the loop started by startCountDown. It is cancelled before each reload, before each
     * new countdown and after an order is cancelled, so only one loop updates the subtitle.
     */
    private var countDownJob: Job? = null

    /**
     * Set by getMainScreen whenever a status screen arrives. Read when cancelling the order and
     * when requesting an offer redirect URL.
     */
    private var orderId by atomicNullable<String>()
    /**
     * Remembers the last status type reported to analytics, so repeated loads with an unchanged
     * status, such as the periodic re-checks while processing, report it only once.
     */
    private var lastStatusType by atomicNullable<String>()
    /**
     * Bottom sheet model of the current status or offers content, or null for onboarding.
     * openBottomSheet does nothing while it is null.
     */
    private var bottomSheet by atomicNullable<BottomSheet>()

    /**
     * Loads the screen as soon as the view model is created, without waiting for an action.
     */
    init {
        loadMainScreen()
    }

    override fun action(action: BrokerMainAction) {
        when (action) {
            is BrokerMainAction.OnBackButtonClicked -> onBackButtonClicked()
            is BrokerMainAction.OnActionButtonClicked -> onActionButtonClicked()
            is BrokerMainAction.OnRetryLoansRequestButtonClicked -> onRetryLoansRequestButtonClicked()
            is BrokerMainAction.OnEmptyLoansButtonClicked -> onEmptyLoansButtonClicked()
            is BrokerMainAction.OnCloseBannerIconClicked -> onCloseBannerIconClicked()
            is BrokerMainAction.OnMainButtonClicked -> onMainButtonClicked(action.action)
            is BrokerMainAction.OnTabClicked -> onTabClicked(action.index)
            is BrokerMainAction.OnOffersSectionClicked -> onOffersSectionClicked(action.section)
            is BrokerMainAction.OnOfferClicked -> onOfferClicked(action.offer)
            is BrokerMainAction.OnBannerClicked -> onBannerClicked(action.banner)
            is BrokerMainAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(BrokerMainEffect.CloseScreen)
    }

    private fun onActionButtonClicked() {
        loadMainScreen()
    }

    private fun onRetryLoansRequestButtonClicked() {
        loadIssuedLoans()
    }

    /**
     * Switches to tab 0, the tab that triggers no loan loading in onTabClicked.
     */
    private fun onEmptyLoansButtonClicked() {
        onTabClicked(0)
    }

    /**
     * Removes only the banner from the status content. If the new credit tab is missing or holds
     * other content, the click is ignored.
     */
    private fun onCloseBannerIconClicked() {
        val newCreditTab = uiState.value.newCreditTab ?: return
        val content = newCreditTab.content as? BrokerMainUiState.Tab.NewCredit.Content.Status ?: return
        setState(
            uiState.value.copy(
                newCreditTab = newCreditTab.copy(
                    content = content.copy(banner = null)
                )
            )
        )
    }

    /**
     * Action strings that match none of the three constants fall through and do nothing.
     */
    private fun onMainButtonClicked(action: String) {
        when (action) {
            ACTION_SHOW_BOTTOM_SHEET -> {
                openBottomSheet()
            }

            // Cancel and onboarding load run in one performRequest, so if the cancel throws, a
            // snackbar is shown and onboarding is not loaded.
            ACTION_START_NEW_BROKER_ORDER -> {
                performRequest {
                    cancelOrder()
                    loadOnboarding()
                }
            }

            // Analytics gets true only after the order is created and the order screen effect is
            // sent. It gets false if any of those steps throws.
            ACTION_START_BROKER_ORDER -> {
                performRequest(
                    onSuccess = {
                        createOrder()
                        analytics.onBeginClicked(true)
                    },
                    onCancel = {
                        analytics.onBeginClicked(false)
                    }
                )
            }
        }
    }

    /**
     * Index 1 triggers the lazy loans load. The selected index changes at once, while the loans
     * arrive asynchronously.
     */
    private fun onTabClicked(index: Int) {
        if (index == 1) loadIssuedLoans()
        setState(uiState.value.copy(selectedTabIndex = index))
    }

    private fun onOffersSectionClicked(section: BrokerMainUiState.Tab.NewCredit.Content.Offers.Section) {
        val newCreditTab = uiState.value.newCreditTab ?: return
        val offersTabState = newCreditTab.content as? BrokerMainUiState.Tab.NewCredit.Content.Offers ?: return
        val sections = offersTabState.sections.toMutableList()
        // indexOf matches by equality, so a section that no longer equals one in the current list
        // is not toggled, and the state is written back unchanged.
        val index = sections.indexOf(section)
        if (index != -1) sections[index] = section.copy(isExpanded = !section.isExpanded)
        setState(
            uiState.value.copy(
                newCreditTab = newCreditTab.copy(
                    content = offersTabState.copy(sections = ImmutableList(sections))
                )
            )
        )
    }

    /**
     * isLoading covers the redirect request and is reset in onFinally after both success and
     * failure.
     */
    private fun onOfferClicked(offer: Content.Offers.Item.Offer) {
        viewModelScope.launchSafe(
            onError = { setEffect(BrokerMainEffect.ShowSnackbar(it.getErrorTextOrDefault(), SnackbarType.Error)) },
            onFinally = { setState(uiState.value.copy(isLoading = false)) },
            block = {
                setState(uiState.value.copy(isLoading = true))
                val url = brokerRepository.getRedirectUrl(orderId.orEmpty(), offer.id)
                setEffect(BrokerMainEffect.OpenBrowserScreen(url))
            }
        )
        // Runs right after the request is launched, so the click is reported whether or not a
        // redirect URL is obtained.
        analytics.onOfferClicked(offer.bankName, offer.loanAmount, offer.loanPeriod)
    }

    /**
     * Banners without a button do nothing. The button's action type decides how the action string
     * is used: opened as a web page, resolved as a short deeplink, or passed on as a native
     * deeplink action while this screen closes.
     */
    private fun onBannerClicked(banner: Banner) {
        val button = banner.button ?: return
        when (button.actionType) {
            Button.ActionType.WEB -> {
                setEffectSafely(BrokerMainEffect.OpenBrowserScreen(button.action))
            }

            Button.ActionType.DEEPLINK -> {
                openDeeplink(button.action)
            }

            Button.ActionType.NATIVE -> {
                setEffectSafely(BrokerMainEffect.CloseScreenAndOpenDeeplink(Deeplink.Action(button.action)))
            }

            Button.ActionType.UNKNOWN -> Unit
        }
    }

    /**
     * Values other than the two public action constants are ignored.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            ACTION_REFRESH -> {
                loadMainScreen()
            }
            ACTION_CANCEL_ORDER -> {
                performRequest {
                    cancelOrder()
                    loadOnboarding()
                }
            }
        }
    }

    private fun loadMainScreen() {
        // The countdown is cancelled before loading, so an old loop cannot overwrite the fresh
        // content. An error replaces the whole screen with the error LCE state, and the action
        // button then reloads through onActionButtonClicked.
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) },
            block = {
                countDownJob?.cancel()
                setState(uiState.value.copy(lceState = LCEState.Loading))
                val mainScreen = getMainScreen()
                handleMainScreen(mainScreen)
                setState(uiState.value.copy(lceState = LCEState.Content))
            }
        )
    }

    /**
     * Each state write copies the issued tab captured before the launch, changing only its LCE
     * state and loans.
     */
    private fun loadIssuedLoans() {
        val issuedTab = uiState.value.issuedTab ?: return
        // Loans are loaded at most once. The load is skipped when the screen has no issued tab,
        // when a load is already running, or when loans are already present.
        if (issuedTab.lceState == LCEState.Loading || issuedTab.loans != null) return
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(issuedTab = issuedTab.copy(lceState = LCEState.Error(it)))) },
            block = {
                setState(uiState.value.copy(issuedTab = issuedTab.copy(lceState = LCEState.Loading)))
                val loans = brokerRepository.getIssuedLoans()
                setState(
                    uiState.value.copy(
                        issuedTab = issuedTab.copy(
                            lceState = LCEState.Content,
                            loans = ImmutableList(loans)
                        )
                    )
                )
            }
        )
    }

    /**
     * Runs a main button request with isMainButtonLoading as a guard. onCancel is called only when
     * onSuccess throws, after the error snackbar is shown.
     */
    private fun performRequest(
        onCancel: (() -> Unit)? = null,
        onSuccess: suspend () -> Unit
    ) {
        // A second tap while a request is running is dropped, not queued.
        if (uiState.value.isMainButtonLoading) return
        viewModelScope.launchSafe(
            onError = {
                setEffect(BrokerMainEffect.ShowSnackbar(it.getErrorTextOrDefault(), SnackbarType.Error))
                onCancel?.invoke()
            },
            onFinally = { setState(uiState.value.copy(isMainButtonLoading = false)) },
            block = {
                setState(uiState.value.copy(isMainButtonLoading = true))
                onSuccess()
            }
        )
    }

    /**
     * Builds the cancel-order sheet from the stored bottom sheet model, using this class's name as
     * the result key.
     */
    private fun openBottomSheet() {
        val bottomSheet = bottomSheet ?: return
        val behavior = BrokerCancelOrderBottomSheetBehavior(
            title = bottomSheet.title,
            subtitle = bottomSheet.subtitle,
            primaryButtonText = bottomSheet.primaryButton?.title,
            secondaryButtonText = bottomSheet.secondaryButton?.title,
            resultKey = BrokerMainViewModel::class.java.name
        )
        val launcher = BottomSheetLauncher(behavior)
        setEffectSafely(BrokerMainEffect.OpenBottomSheetScreen(launcher))
    }

    /**
     * Expands a short deeplink through the repository, then parses it into a Uri and closes the
     * screen with it. Errors show a snackbar, and isLoading is reset in either case.
     */
    private fun openDeeplink(shortUrl: String) {
        viewModelScope.launchSafe(
            onError = { setEffect(BrokerMainEffect.ShowSnackbar(it.getErrorTextOrDefault(), SnackbarType.Error)) },
            onFinally = { setState(uiState.value.copy(isLoading = false)) },
            block = {
                setState(uiState.value.copy(isLoading = true))
                val longUrl = deeplinkRepository.getLongUrl(shortUrl)
                val uri = Uri.parse(longUrl)
                setEffect(BrokerMainEffect.CloseScreenAndOpenDeeplink(Deeplink.Url(uri)))
            }
        )
    }

    /**
     * Each second the subtitle template is formatted with the remaining seconds. Then timer drops
     * by one and elapsed grows by one. Every GET_STATUS_FREQUENCY_IN_SECONDS elapsed seconds, the
     * screen is fetched again. With a duration of 90, checks happen at elapsed 30, 60 and 90. If
     * the order is still processing after the last check, the loop ends without another fetch.
     */
    private fun startCountDown(duration: Int, subtitle: String) {
        countDownJob?.cancel()
        val newCreditTab = uiState.value.newCreditTab ?: return
        val statusTabState = newCreditTab.content as? BrokerMainUiState.Tab.NewCredit.Content.Status ?: return
        var timer = duration
        var elapsed = 0
        countDownJob = viewModelScope.launchSafe(
            block = {
                while (timer > 0) {
                    // Each tick copies the status content captured when the countdown started,
                    // changing only its subtitle.
                    setState(
                        uiState.value.copy(
                            newCreditTab = uiState.value.newCreditTab?.copy(
                                content = statusTabState.copy(subtitle = brokerTextFormatter.getFormattedText(subtitle, timer))
                            )
                        )
                    )
                    delay(1000L)
                    timer--
                    elapsed++
                    // Re-check the order status periodically while it is still processing
                    if (elapsed % GET_STATUS_FREQUENCY_IN_SECONDS == 0) {
                        val mainScreen = getMainScreen()
                        // Only a status that has left processing is applied, and it ends the loop.
                        // A still-processing response is dropped, so the running countdown keeps
                        // its original timer instead of handleMainScreen starting a new one.
                        if (!mainScreen.content.isProcessing()) {
                            handleMainScreen(mainScreen)
                            break
                        }
                    }
                }
            }
        )
    }

    /**
     * Used for a rejected status. isBannerLoading is set around the request, and on error the flag
     * is cleared with no banner shown.
     */
    private fun loadBanner(pageCode: String) {
        val newCreditTab = uiState.value.newCreditTab ?: return
        val statusTabState = newCreditTab.content as? BrokerMainUiState.Tab.NewCredit.Content.Status ?: return
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(newCreditTab = newCreditTab.copy(content = statusTabState.copy(isBannerLoading = false)))) },
            block = {
                setState(uiState.value.copy(newCreditTab = newCreditTab.copy(content = statusTabState.copy(isBannerLoading = true))))
                val banner = resultRepository.getBanner(pageCode)
                setState(
                    uiState.value.copy(
                        newCreditTab = newCreditTab.copy(
                            content = statusTabState.copy(banner = banner, isBannerLoading = false)
                        )
                    )
                )
            }
        )
    }

    /**
     * Each tab is built only if the screen lists a tab with that code. Already loaded issued loans
     * are kept, and the selected tab is reset to 0.
     */
    private fun handleMainScreen(mainScreen: MainScreen) {
        val newCreditTab = mainScreen.tabs.find { it.code == Tab.Code.NEW_CREDIT }?.let { tab ->
            BrokerMainUiState.Tab.NewCredit(
                title = tab.title,
                content = brokerMainTabContentMapper.map(mainScreen.content)
            )
        }
        val issuedTab = mainScreen.tabs.find { it.code == Tab.Code.ISSUED }?.let { tab ->
            BrokerMainUiState.Tab.Issued(
                title = tab.title,
                loans = uiState.value.issuedTab?.loans
            )
        }

        // The when has no else branch, so every content type must be listed here.
        bottomSheet = when (val content = mainScreen.content) {
            is Content.Status -> content.bottomSheet
            is Content.Offers -> content.bottomSheet
            is Content.Onboarding -> null
        }

        // This write must come before startCountDown and loadBanner below. Both read the new
        // credit tab from the state and return early if it is absent or is not a status.
        setState(
            uiState.value.copy(
                toolbarTitle = mainScreen.title,
                newCreditTab = newCreditTab,
                issuedTab = issuedTab,
                selectedTabIndex = 0,
                mainButton = mainScreen.button?.let { mainButtonDvoModelMapper.map(it) }
            )
        )

        if (mainScreen.content is Content.Offers) analytics.onOffersViewed()

        if (mainScreen.content is Content.Status) {
            if (mainScreen.content.type != lastStatusType) {
                analytics.onStatusChanged(mainScreen.content.type)
                lastStatusType = mainScreen.content.type
            }
            when (mainScreen.content.type) {
                STATUS_PROCESSING -> {
                    startCountDown(mainScreen.content.timer, mainScreen.content.subtitle)
                }

                STATUS_REJECTED -> {
                    loadBanner(mainScreen.content.pageCode)
                }
            }
        }
    }

    /**
     * No status screen means no order, so onboarding is returned. Otherwise the content is cast to
     * a status, and the cast throws if it is anything else. A received status is swapped for the
     * offers screen of that order.
     */
    private suspend fun getMainScreen(): MainScreen {
        val mainScreen = brokerRepository.getStatusScreen()
        if (mainScreen == null) return brokerRepository.getOnboardingScreen()
        val status = mainScreen.content as Content.Status
        // Stored even when the offers screen replaces the status screen, so offer redirects can
        // still use it.
        orderId = status.orderId
        return when (status.type) {
            STATUS_RECEIVED -> brokerRepository.getOffersScreen(status.orderId)
            else -> mainScreen
        }
    }

    private suspend fun createOrder() {
        val order = brokerRepository.createOrder()
        val language = languageRepository.getCurrentLanguage()
        val launcher = BrokerOrderLauncher(brokerOrderDvoMapper.map(order), language)
        setEffect(BrokerMainEffect.OpenOrderScreen(launcher))
    }

    /**
     * Without a stored order id, nothing is cancelled and no error is raised, so the caller still
     * loads onboarding. The countdown is stopped only after the cancel request returns.
     */
    private suspend fun cancelOrder() {
        val orderId = orderId ?: return
        brokerRepository.cancelOrder(orderId)
        countDownJob?.cancel()
    }

    private suspend fun loadOnboarding() {
        val mainScreen = brokerRepository.getOnboardingScreen()
        handleMainScreen(mainScreen)
    }

    /**
     * True only for status content of the processing type. Offers and onboarding count as not
     * processing.
     */
    private fun Content.isProcessing(): Boolean {
        return this is Content.Status && type == STATUS_PROCESSING
    }

    /**
     * ACTION_REFRESH and ACTION_CANCEL_ORDER are public because onNavigationResult compares
     * incoming results against them. The private strings are compared against button actions and
     * status types from the repository models.
     */
    companion object {
        const val ACTION_REFRESH = "ACTION_REFRESH"
        const val ACTION_CANCEL_ORDER = "ACTION_CANCEL_ORDER"
        /**
         * Number of elapsed countdown seconds between status re-checks.
         */
        private const val GET_STATUS_FREQUENCY_IN_SECONDS = 30
        private const val ACTION_SHOW_BOTTOM_SHEET = "showBottomSheet"
        private const val ACTION_START_BROKER_ORDER = "startBrokerOrder"
        private const val ACTION_START_NEW_BROKER_ORDER = "startNewBrokerOrder"
        private const val STATUS_PROCESSING = "processing"
        private const val STATUS_REJECTED = "rejected"
        private const val STATUS_RECEIVED = "received"
    }
}
