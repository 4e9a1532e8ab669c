/*
 * Drives the tariff catalogue screen. It loads available tariffs together with an optional
 * category offer, builds the tabs and the selected tab, and exposes them as TariffListUiState,
 * while one-off navigation and snackbars go out as TariffListEffect values. UI events arrive
 * through action, which hands each TariffListAction to its own handler. Loading starts in init
 * right after a stored deeplink check, and it can be retried after an error. pendingTariffId links
 * the show-conditions flow to the offer screen: it is set before a downgrade offer opens, and it
 * is read or cleared when an OfferResult comes back through OnInterceptionNavigationResult.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.domain.repository.TariffListRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.mapper.list.TariffListCategoryTabMapper
import kz.talrevia.tariff.impl.presentation.mapper.list.TariffListOfferTabMapper
import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.error.UnauthorizedError
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.api.presentation.screen.categoryoffer.controller.CategoryOfferController
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kotlin.coroutines.CoroutineContext

private const val SHOW_ARCHIVE = "SHOW_ARCHIVE"

/**
 * launcher supplies the preferred tab code and offerType drives the category offer request.
 * categoryOfferBottomSheetBehavior builds a bottom sheet behavior from an offer id, a connect URL
 * and confirmation sheet data.
 */
internal class TariffListViewModel(
    private val launcher: TariffListLauncher,
    private val offerType: OfferType,
    private val tariffListRepository: TariffListRepository,
    private val tariffAnalytics: TariffAnalytics,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val coroutineContextDefault: CoroutineContext,
    private val userSessionRepository: UserSessionRepository,
    private val tariffListCategoryTabMapper: TariffListCategoryTabMapper,
    private val tariffListOfferTabMapper: TariffListOfferTabMapper,
    private val categoryOfferController: CategoryOfferController,
    private val categoryOfferBottomSheetBehavior: (
        requestId: Int,
        url: String,
        dvo: ConfirmationBottomSheetDvo,
    ) -> BottomSheetBehavior,
) : ReplyViewModel<
    TariffListAction,
    TariffListUiState,
    TariffListEffect,
    >(
    initialUiState = TariffListUiState(),
) {

    /**
     * Holds the tariff whose conditions screen should open if the downgrade offer is dismissed. It
     * is set in handleShowConditionsAction and reset to null on connect, fail, dismiss, the guest
     * path and the error fallback.
     */
    private var pendingTariffId: String? = null

    /**
     * Runs once per view model: first the one-shot deeplink check, then the initial catalogue
     * load.
     */
    init {
        checkDeeplinkForTariffsGroup()
        getAvailableTariffs()
    }

    override fun action(action: TariffListAction) {
        when (action) {
            TariffListAction.OnBackClick -> openPreviousScreen()

            // Retries the whole load, which first resets lceState to Loading.
            TariffListAction.OnRefreshPageAfterError -> {
                getAvailableTariffs()
            }

            is TariffListAction.OnCategoryClicked ->
                handleCategoryClick(action.tariffListTabDvo)

            is TariffListAction.OnCardButtonClick ->
                handleButtonClick(action.tariffId, action.action)

            is TariffListAction.OnOptionItemClick ->
                handleOptionItemClick(action.item)

            is TariffListAction.OnOfferButtonClicked ->
                onOfferClicked(action.offer, action.button)

            is TariffListAction.OnOfferTermsClicked ->
                onOfferTermsClicked(action.termsDvo)

            is TariffListAction.OnInterceptionNavigationResult ->
                handleNavigationResult(action.result)
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(
            effect = TariffListEffect.OpenPreviousScreen,
        )
    }

    /**
     * Runs on coroutineContextDefault. On failure it logs an error catalogue view, then either
     * sends the user to auth for an UnauthorizedError or shows the error state.
     */
    private fun getAvailableTariffs() = viewModelScope.launchSafe(
        context = coroutineContextDefault,
        onError = { err ->
            tariffAnalytics.otherTarifsCatalogView(
                status = TariffAnalytics.Status.Error(err),
                isAuthorized = userSessionRepository.isUserAuthorized(),
            )
            handleUnauthorizedError(err) {
                // This is reached only for errors other than UnauthorizedError, inside the
                // Main-context launch of handleUnauthorizedError.
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(err),
                    ),
                )
            }
        },
    ) {
        setState(uiState.value.copy(lceState = LCEState.Loading))

        // The offer is requested before the tariffs call and awaited after it, so the two requests
        // can overlap. A null deferred means no offer, and categoryOfferDvo stays null.
        val categoryOfferDeferred = categoryOfferController.getCategoryOffer(offerType)
        val availableTariffs = tariffListRepository.getAvailableTariffs()
        val categoryOfferDvo = categoryOfferDeferred?.await()

        tariffAnalytics.otherTarifsCatalogView(
            status = TariffAnalytics.Status.Success,
            isAuthorized = userSessionRepository.isUserAuthorized(),
        )

        // A non-null emptyInfo wins over options and offer: the page shows the empty info, and the
        // offer result never becomes a tab.
        if (availableTariffs.emptyInfo != null) {
            showEmptyPage(availableTariffs.emptyInfo)
        } else {
            val options = availableTariffs.options
            val offerCategory = tariffListOfferTabMapper.map(categoryOfferDvo)
            // When the offer mapper yields a tab, it always comes first, followed by the category
            // tabs.
            val tabs = listOfNotNull(offerCategory) + tariffListCategoryTabMapper.map(availableTariffs)

            // Uses the launcher's tabCode if it matches a tab, otherwise the first tab. For tabs
            // [offer, B, C], tabCode C selects C, an unknown code selects the offer tab, and an
            // empty tab list gives null.
            val code = launcher.tabCode ?: tabs.firstOrNull()?.code
            val selectedTab = tabs.firstOrNull { it.code == code } ?: tabs.firstOrNull()
            // emptyInfo is reset so that a successful retry after an empty response shows the tabs
            // again.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    tabs = tabs.immutableListOf(),
                    selectedTab = selectedTab,
                    options = options.immutableListOf(),
                    emptyInfo = null,
                ),
            )
        }
    }

    /**
     * Only lceState and emptyInfo change here; tabs, selectedTab and options keep whatever an
     * earlier load stored.
     */
    private fun showEmptyPage(emptyInfo: AvailableTariffs.EmptyInfo) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                emptyInfo = emptyInfo,
            ),
        )
    }

    private fun handleCategoryClick(tabUiModel: TariffListTabDvo) {
        // Re-selecting the current tab is ignored, so no duplicate filter analytics are sent.
        if (uiState.value.selectedTab?.code == tabUiModel.code) {
            return
        }
        tariffAnalytics.onTariffListFilterSelected(
            tabUiModel.code,
            isAuthorized = userSessionRepository.isUserAuthorized(),
        )
        setState(
            uiState.value.copy(
                selectedTab = tabUiModel,
            ),
        )
    }

    private fun handleButtonClick(
        tariffId: String,
        action: AvailableTariffs.Card.Button.Action,
    ) {
        when (action) {
            // Conditions may go through the downgrade offer first; see handleShowConditionsAction.
            AvailableTariffs.Card.Button.Action.SHOW_CONDITIONS -> {
                handleShowConditionsAction(tariffId)
            }

            AvailableTariffs.Card.Button.Action.SHOW_CONSTRUCTOR -> {
                // The constructor opens right away for the card's tariff, after the collect-click
                // analytics.
                tariffAnalytics.onTariffListCollectButtonClick(tariffId)
                setEffectSafely(
                    effect = TariffListEffect.OpenConstructorScreen(
                        launcher = ConstructorLauncher(tariffId),
                    ),
                )
            }

            AvailableTariffs.Card.Button.Action.UNKNOWN -> {
                // do nothing
            }
        }
    }

    private fun onOfferClicked(offerDvo: OfferDvo, button: OfferButtonDvo) {
        // The controller is told about every offer button click, even when no confirmation sheet
        // follows.
        categoryOfferController.onOfferButtonClicked(
            offerDvo = offerDvo,
            action = button.action,
        )
        // An offer without confirmation sheet data opens nothing further. A missing
        // connectOfferUrl is passed on as an empty string.
        val bottomSheetDvo = offerDvo.confirmationBottomSheetDvo ?: return
        val bottomSheetBehavior = categoryOfferBottomSheetBehavior(
            offerDvo.id, offerDvo.connectOfferUrl.orEmpty(), bottomSheetDvo
        )
        setEffectSafely(
            effect = TariffListEffect.OpenBottomSheet(
                launcher = BottomSheetLauncher(bottomSheetBehavior),
            ),
        )
    }

    private fun onOfferTermsClicked(termsDvo: TermsDvo) {
        // The terms link opens in the browser screen with an empty title.
        categoryOfferController.onTermsClicked(termsDvo)
        setEffectSafely(
            effect = TariffListEffect.OpenBrowserScreen(
                launcher = BrowserLauncher(
                    title = String.empty,
                    url = termsDvo.link,
                ),
            ),
        )
    }

    private fun handleOptionItemClick(option: AvailableTariffs.Option) {
        // NATIVE options go to handleNativeOptionAction, WEB options open option.action as a URL
        // in the browser screen, and every other type is ignored.
        viewModelScope.launchSafe {
            when (option.type) {
                AvailableTariffs.Option.Type.NATIVE -> handleNativeOptionAction(option)
                AvailableTariffs.Option.Type.WEB -> {
                    setEffect(
                        effect = TariffListEffect.OpenBrowserScreen(
                            launcher = BrowserLauncher(
                                title = String.empty,
                                url = option.action,
                            ),
                        ),
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun handleNavigationResult(result: Any) {
        // Results that are neither an OfferResult nor a BaseError are ignored.
        when (result) {
            is OfferResult -> handleOfferResult(result)
            is BaseError -> handleBaseError(result)
        }
    }

    private fun handleOfferResult(result: OfferResult) {
        when (result) {
            is OfferResult.Connect -> handleOfferConnect(result)
            is OfferResult.Dismiss -> handleOfferDismiss()
            is OfferResult.Fail -> {
                // A failed offer drops the pending tariff, so its conditions screen does not open
                // afterwards.
                pendingTariffId = null
                setEffectSafely(
                    TariffListEffect.ShowSnackbar(result.message, SnackbarType.Error)
                )
            }
        }
    }

    /**
     * Acts only while an offer tab is selected. If offers remain, the tab is replaced by code
     * inside tabs and stays selected. If the last offer goes, the whole tab is removed and a
     * neighbouring tab is selected.
     */
    private fun removeOffer(offerId: Int) {
        val state = uiState.value
        val offerTab = state.selectedTab as? TariffListTabDvo.OfferCategory ?: return
        val offers = offerTab.offers.filter { it.id != offerId }
        if (offers.isNotEmpty()) {
            val newOfferTab = offerTab.copy(offers = offers)
            val tabs = state.tabs.map { if (it.code == newOfferTab.code) newOfferTab else it }
            setState(
                state.copy(
                    tabs = tabs.immutableListOf(),
                    selectedTab = newOfferTab,
                )
            )
        } else {
            val tabs = state.tabs
            val oldIndex = tabs.indexOfFirst { it.code == offerTab.code }
            val newTabs = tabs.filter { it.code != offerTab.code }
            // The tab that slides into the removed index is selected, or else the new last tab.
            // For example, [offer, B, C] becomes [B, C] with B selected, and [A, B, offer] becomes
            // [A, B] with B selected. A lone offer tab leaves no tabs and a null selection.
            val newTab = newTabs.getOrNull(oldIndex) ?: newTabs.lastOrNull()
            setState(
                state.copy(
                    tabs = newTabs.immutableListOf(),
                    selectedTab = newTab,
                )
            )
        }
    }

    private fun handleOfferConnect(result: OfferResult.Connect) {
        // Connecting ends the conditions flow, so the pending tariff is cleared; the connected
        // offer is then removed from its tab before the success snackbar.
        pendingTariffId = null
        removeOffer(result.offerId)
        setEffectSafely(
            TariffListEffect.ShowSnackbar(result.message, SnackbarType.Success)
        )
    }

    /**
     * Only a dismiss with a pending tariff continues to the conditions screen. The id is cleared
     * before navigating, so a repeated dismiss does nothing.
     */
    private fun handleOfferDismiss() = viewModelScope.launchSafe {
        pendingTariffId?.let { tariffId ->
            // clear pending state
            pendingTariffId = null
            openTariffConditions(tariffId)
        }
    }

    /**
     * Authorized users get a downgrade OfferLauncher built from tariffId.toInt(), and the id stays
     * pending until handleOfferResult resolves it. Guests open conditions at once. If the block
     * throws, for instance when toInt meets a non-numeric id, onError opens conditions directly
     * and clears the pending id.
     */
    private fun handleShowConditionsAction(tariffId: String) = viewModelScope.launchSafe(
        onError = {
            openTariffConditions(tariffId)
            pendingTariffId = null
        },
    ) {
        // Store the tariff ID for later use if user dismisses the offer
        pendingTariffId = tariffId

        // Check if user is authorized
        if (userSessionRepository.isUserAuthorized()) {
            // User is authorized - try to open offer screen
            val launcher = OfferLauncher(
                offerType = OfferType.Downgrade(tariffId.toInt())
            )
            setEffect(TariffListEffect.OpenOfferScreen(launcher))
        } else {
            // User is not authorized - open tariff conditions screen directly
            openTariffConditions(tariffId)
            pendingTariffId = null
        }
    }

    private fun handleNativeOptionAction(option: AvailableTariffs.Option) {
        // Only the SHOW_ARCHIVE action is handled: it opens the archive screen titled with the
        // option's title. Other native actions do nothing.
        when (option.action) {
            "SHOW_ARCHIVE" -> {
                tariffAnalytics.onArchivedTariffsItemClick()
                setEffectSafely(
                    effect = TariffListEffect.OpenArchiveScreen(
                        launcher = ArchiveLauncher(
                            title = option.title,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Shared by the guest path, the dismissed-offer path and the error fallback. It logs the
     * more-button analytics with the current auth state before sending the navigation effect.
     */
    private suspend fun openTariffConditions(tariffId: String) {
        tariffAnalytics.onTariffListMoreButtonClick(
            tariffId = tariffId,
            isAuthorized = userSessionRepository.isUserAuthorized(),
        )
        setEffect(
            TariffListEffect.OpenTariffConditionsScreen(
                launcher = TariffConditionsLauncher(
                    tariffId = tariffId,
                ),
            ),
        )
    }

    /**
     * Shows an error snackbar for navigation results that are a BaseError, with the text taken
     * from errorMessageFactory.
     */
    private fun handleBaseError(error: BaseError) {
        setEffectSafely(
            TariffListEffect.ShowSnackbar(
                message = errorMessageFactory.getErrorMessageOrDefault(error),
                snackbarType = SnackbarType.Error,
            )
        )
    }

    /**
     * Runs on Dispatchers.Main. An UnauthorizedError opens the auth screen, and any other
     * throwable runs otherHandlingError instead.
     */
    private fun handleUnauthorizedError(
        throwable: Throwable,
        otherHandlingError: () -> Unit,
    ) {
        viewModelScope.launchSafe(context = Dispatchers.Main) {
            if (throwable is UnauthorizedError) {
                setEffect(TariffListEffect.OpenAuthScreen)
            } else {
                otherHandlingError()
            }
        }
    }

    private fun checkDeeplinkForTariffsGroup() {
        viewModelScope.launchSafe {
            // A stored value equal to DEEPLINK_VALUE_SHOW_CONSTRUCTOR opens the constructor with
            // sub1 as the tariff id and sub2 as the chosen ids. All three stored fields are then
            // cleared, so the deeplink fires only once. Any other value stays in storage
            // untouched.
            if (deeplinkLocalDataSourceRepository.getDeeplinkValue() == DEEPLINK_VALUE_SHOW_CONSTRUCTOR) {
                setEffect(
                    TariffListEffect.OpenConstructorScreen(
                        launcher = ConstructorLauncher(
                            tariffId = deeplinkLocalDataSourceRepository.getDeeplinkSub1(),
                            chosenIds = deeplinkLocalDataSourceRepository.getDeeplinkSub2(),
                        ),
                    )
                )
                cleanDeeplinkInfo()
            } else {
                // do nothing
            }
        }
    }

    /**
     * Clears value, sub1 and sub2 together, so no stale sub values are left behind for a later
     * deeplink.
     */
    private fun cleanDeeplinkInfo() {
        deeplinkLocalDataSourceRepository.clearDeeplinkValue()
        deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
        deeplinkLocalDataSourceRepository.clearDeeplinkSub2()
    }

    companion object {
        /**
         * The deeplink value that routes this screen straight to the constructor.
         */
        const val DEEPLINK_VALUE_SHOW_CONSTRUCTOR = "showConstructor"
    }
}
