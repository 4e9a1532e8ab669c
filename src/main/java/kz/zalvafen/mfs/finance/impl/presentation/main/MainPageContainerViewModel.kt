/*
 * Drives the main finance page, turning MainPageAction events into MainPageUiState updates and
 * one-shot MainPageEffect requests that the fragment turns into navigation. On creation it
 * subscribes to promo banners and checks the app version. Each resume reloads the phone number,
 * then loads either the digital card or the plain balance, depending on an operator-specific
 * toggle, and requests the next banner. Work runs in viewModelScope through launchSafe, so results
 * arrive asynchronously, and each setState copies the current uiState value and changes only its
 * own fields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.api.domain.model.CheckVersionType
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsLauncher
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsScreen
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsTab
import kz.zalvafen.mfs.common.presentation.ext.toPhoneFormat
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.DigitalCardRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.MainPageContainerAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository

private const val CHECK_VERSION_PAGE = "mfs_main"
private const val CHECK_VERSION_PLATFORM = "ANDROID"
const val CHECK_VERSION_RESULT_KEY = "CHECK_VERSION_RESULT_KEY"
const val CHECK_VERSION_SOURCE = "mainMFS"
private const val KEY_DIGITAL_CARD_FEATURE_ENABLED = "mfs_digital_card_feature_enabled"
private const val KEY_NEW_BALANCE_PAGE_ENABLED = "mfs_new_balance_page_enabled"
/**
 * Number of trailing card mask characters kept by formatCardMask.
 */
private const val NUMBER_OF_DIGITS_TO_SHOW = 4

internal class MainPageContainerViewModel(
    private val operatorType: OperatorType,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
    private val balanceRepository: BalanceRepository,
    private val digitalCardRepository: DigitalCardRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val mainPageAnalytics: MainPageContainerAnalytics,
    private val userSessionRepository: UserSessionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val promoBannerRepository: PromoBannerRepository,
    private val deeplinkFlow: DeeplinkFlow,
    private val deeplinkRepository: DeeplinkRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val appConfigProvider: AppConfigProvider,
) : ReplyViewModel<MainPageAction, MainPageUiState, MainPageEffect>(
    initialUiState = MainPageUiState(operatorType = operatorType),
) {

    /**
     * Runs once per view model instance: banner updates flow into state for its whole lifetime,
     * and the version check happens a single time rather than on every resume.
     */
    init {
        observePromoBanner()
        checkAppVersion()
    }

    override fun action(action: MainPageAction) {
        when (action) {
            is MainPageAction.OnRefillBalanceButtonClicked -> onRefillBalanceButtonClicked()
            is MainPageAction.OnOpenCardButtonClicked -> onOpenCardButtonClicked()
            is MainPageAction.OnCardWidgetClicked -> onCardWidgetClicked()
            is MainPageAction.OnResume -> onResume()
            is MainPageAction.OnHistoryIconClicked -> onHistoryIconClicked()
            is MainPageAction.OnPromoBannerClicked -> onPromoBannerClicked(action.promoBanner)
        }
    }

    /**
     * Every banner the repository emits replaces promoBanner in state. Collection stops only when
     * viewModelScope is cleared.
     */
    private fun observePromoBanner() {
        promoBannerRepository.promoBanner
            .onEach { setState(uiState.value.copy(promoBanner = it)) }
            .launchIn(viewModelScope)
    }

    /**
     * isPromoBannerLoading is reset to false on both success and error, so a failed request still
     * clears the loading flag.
     */
    private fun requestNextPromoBanner() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(isPromoBannerLoading = false))
            },
            block = {
                promoBannerRepository.requestNextPromoBanner()
                setState(uiState.value.copy(isPromoBannerLoading = false))
            },
        )
    }

    private fun checkAppVersion() {
        viewModelScope.launchSafe {
            // A null result ends the check with no state change and no effect.
            val checkVersionInfo = checkVersionRepository.checkVersionForPage(
                platform = "ANDROID",
                version = appConfigProvider.versionName,
                page = "mfs_main",
            ) ?: return@launchSafe
            when (checkVersionInfo.type) {
                // A forced update is kept in state for the screen to render, while a soft one is a
                // one-time navigation to the check-version screen.
                CheckVersionType.FORCE -> setState(uiState.value.copy(forceUpdate = checkVersionInfo))
                CheckVersionType.SOFT -> setEffectSafely(
                    MainPageEffect.NavigateToNextDestination(
                        navigation = FinanceNavigation.ToCheckVersion(
                            launcher = checkVersionInfo.toLauncher(),
                        ),
                    ),
                )

                CheckVersionType.UNKNOWN -> Unit
            }
        }
    }

    /**
     * Copies the server texts and store links into the launcher. navigationFragmentKey matches the
     * key the fragment observes, so the check-version screen's result can come back to the
     * operations list.
     */
    private fun CheckVersionInfo.toLauncher(): CheckVersionLauncher {
        return CheckVersionLauncher(
            false,
            title = this.title,
            description = this.description,
            primaryButton = this.primaryButton,
            secondaryButton = this.secondaryButton,
            googlePlayLink = this.googlePlayLink,
            appGalleryLink = this.appGalleryLink,
            navigationFragmentKey = "CHECK_VERSION_RESULT_KEY",
            source = "mainMFS",
        )
    }

    private fun onHistoryIconClicked() {
        mainPageAnalytics.onHistoryIconClicked()
        setEffectSafely(MainPageEffect.OpenHistoryPage)
    }

    private fun onPromoBannerClicked(promoBanner: PromoBanner) {
        when (promoBanner.urlType) {
            // The banner URL is treated as a short link: it is expanded through the repository,
            // parsed, and pushed into deeplinkFlow for the app's deeplink handling rather than
            // emitted as a page effect.
            PromoBanner.UrlType.DEEPLINK -> viewModelScope.launchSafe {
                val url = deeplinkRepository.getLongUrl(shortUrl = promoBanner.url)
                val uri = Uri.parse(url)
                deeplinkFlow.tryEmit(uri)
            }

            PromoBanner.UrlType.EXTERNAL -> setEffectSafely(
                MainPageEffect.NavigateToNextDestination(
                    navigation = FinanceNavigation.ToBrowser(promoBanner.url),
                ),
            )

            PromoBanner.UrlType.WEBVIEW -> setEffectSafely(
                MainPageEffect.NavigateToNextDestination(
                    navigation = FinanceNavigation.ToWebView(promoBanner.url),
                ),
            )

            PromoBanner.UrlType.UNKNOWN -> Unit
        }
    }

    /**
     * Both calls launch their own coroutines, so user data and the banner load concurrently.
     */
    private fun onResume() {
        onRefreshUserData()
        requestNextPromoBanner()
    }

    private fun onRefreshUserData() {
        // The phone is set before the toggle lookup, so it can appear even if the card or balance
        // load later fails.
        viewModelScope.launchSafe {
            val msisdnNumber = userSessionRepository.getMsisdnNumber()
            setState(uiState.value.copy(phone = msisdnNumber.toPhoneFormat()))
            // With the toggle on, a failed card load still falls back to loadBalance inside
            // loadDigitalCard's error path.
            if (isDigitalCardFeatureEnabled(featureToggleRepository)) {
                loadDigitalCard()
            } else {
                loadBalance()
            }
        }
    }

    private fun onRefillBalanceButtonClicked() {
        // Analytics is logged before the toggle lookup, so the click is recorded even if the
        // lookup fails.
        refillBalanceAnalytics.onRefillBtnClicked(fromPage = RefillFromPage.MFS_MAIN_PAGE)
        viewModelScope.launchSafe {
            when (isNewBalancePageEnabled(featureToggleRepository)) {
                true -> setEffect(
                    MainPageEffect.OpenBalancePage(
                        launcher = BalanceLauncher("MFS_MAIN_PAGE"),
                    ),
                )

                false -> setEffect(
                    MainPageEffect.OpenRefillChooseScreen(
                        launcher = ChooseRefillLauncher(
                            destinationToReturn = R.id.mainPageContainerFragment,
                            fromPageName = "MFS_MAIN_PAGE",
                        ),
                    ),
                )
            }
        }
    }

    private fun onOpenCardButtonClicked() {
        mainPageAnalytics.onOpenCardButtonClicked()
        setEffectSafely(MainPageEffect.OpenCardBenefitsScreen)
    }

    private fun onCardWidgetClicked() {
        tryToOpenCardDetailsScreen()
    }

    /**
     * Shows only the first card. An empty list makes first() throw, which sends the load down the
     * error path like any other failure. On error the card fields are cleared, the open-card
     * widget shows only for a validation ApiError, and the balance is loaded separately instead.
     */
    private fun loadDigitalCard() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        cardId = String.empty,
                        cardMask = null,
                        cardIconUrl = null,
                        isOpenCardWidgetVisible = isOpenCardWidgetVisible(it),
                    ),
                )
                loadBalance()
            },
            block = {
                val card = digitalCardRepository.getCards().first()
                setState(
                    uiState.value.copy(
                        cardId = card.cardId,
                        balance = formatBalance(card.balance),
                        cardMask = formatCardMask(card.cardMask),
                        cardIconUrl = card.cardIconUrl,
                        isOpenCardWidgetVisible = false,
                        isCardBlocked = card.isBlocked,
                    ),
                )
            },
        )
    }

    private fun loadBalance() {
        viewModelScope.launchSafe {
            // The raw balance string is saved to the session as a BigDecimal and also formatted
            // for display. A value that BigDecimal cannot parse throws before either happens.
            val balance = balanceRepository.getBalance().balance
            userSessionRepository.setBalance(balance = balance.toBigDecimal())
            setState(uiState.value.copy(balance = formatBalance(balance)))
        }
    }

    private fun tryToOpenCardDetailsScreen(
        selectedTab: CardDetailsTab? = null,
        screen: CardDetailsScreen? = null,
    ) {
        // Card details open only when a cardId is known. A blank id, as left by the error path of
        // loadDigitalCard, turns the click into a no-op.
        if (uiState.value.cardId.isNotBlank()) {
            val launcher = CardDetailsLauncher(
                cardId = uiState.value.cardId,
                phoneNumber = uiState.value.phone,
                selectedTab = selectedTab,
                screen = screen,
            )
            setEffectSafely(MainPageEffect.OpenCardDetailsScreen(launcher))
        }
    }

    /**
     * Parses the raw string, for example "53432.05", as a BigDecimal, formats it with
     * decimalFormatter, and inserts the result into the balance string resource.
     */
    private fun formatBalance(balance: String): String {
        val formattedBalance = decimalFormatter.format(balance.toBigDecimal())
        return resourceManager.getString(R.string.mfs_main_page_balance, formattedBalance)
    }

    private fun formatCardMask(cardMask: String): String {
        // Keeps the last four characters: "4400 **** **** 1234" gives "1234", while a
        // two-character mask "12" gives min(2, 4) = 2 characters, "12".
        val maskLastDigits: String = cardMask.takeLast(minOf(cardMask.length, NUMBER_OF_DIGITS_TO_SHOW))
        return resourceManager.getString(R.string.mfs_main_page_card_mask, maskLastDigits)
    }

    /**
     * Only a validation-coded ApiError counts as having no card to show. Network and other errors
     * leave the open-card widget hidden.
     */
    private fun isOpenCardWidgetVisible(throwable: Throwable): Boolean {
        return throwable is ApiError && throwable.code == ApiErrorCode.VALIDATION
    }

    /**
     * Picks the toggle key by operatorType, so Tele2 and Talrevia can enable the new balance page
     * independently.
     */
    private suspend fun isNewBalancePageEnabled(repository: FeatureToggleRepository) = when (operatorType) {
        OperatorType.Tele2 -> repository.getFeatureToggleValue("tele2_mfs_new_balance_page_enabled")
        OperatorType.Talrevia -> repository.getFeatureToggleValue("talrevia_mfs_new_balance_page_enabled")
    }

    private suspend fun isDigitalCardFeatureEnabled(repository: FeatureToggleRepository) = when (operatorType) {
        OperatorType.Tele2 -> repository.getFeatureToggleValue("tele2_mfs_digital_card_feature_enabled")
        OperatorType.Talrevia -> repository.getFeatureToggleValue("talrevia_mfs_digital_card_feature_enabled")
    }
}
