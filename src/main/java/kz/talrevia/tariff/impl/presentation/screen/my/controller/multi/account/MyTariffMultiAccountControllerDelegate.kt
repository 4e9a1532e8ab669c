/*
 * Runs the multi-account panel of the tariff screen. On init it decodes the access token into the
 * main account's identity, marks the panel as loading and asks the host to fetch tariff info. When
 * tariff info arrives, it builds the bound-account list with the main account first and publishes
 * it into the UI state. It also refreshes the notification badge at that point. A bound-account
 * click writes that account into the user session, updates selection flags and requests a new
 * tariff fetch, while menu clicks and navigation results become effects. The two mutable fields
 * are shared by coroutines on Dispatchers.Default, and the panel reads mainAccountInfo, so a panel
 * built before decoding finishes gets empty main-account values.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.multi.account

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

import kz.talrevia.account.management.api.child.account.restriction.navigation.ReturnOnMainAccountResult
import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.legacy.deeplink.presentation.DeeplinkHandler
import kz.talrevia.legacy.deeplink.presentation.NavigationScreenType
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.AccountManagementPanelUiModel
import kz.zalvafen.core.domain.model.multi.user.AttachedAccount
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository

/**
 * Pause in milliseconds that onBoundAccountClick waits before it writes the clicked account into
 * the session.
 */
private const val DEFAULT_TIME_MILLIS = 300L

class MyTariffMultiAccountControllerDelegate(
    private val multiUsersRepository: MultiUsersRepository,
    private val pushCategoryRepository: PushCategoryRepository,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val tariffAnalytics: TariffAnalytics,
    private val userSessionRepository: UserSessionRepository,
    private val tokenDecoder: TokenDecoder,
    private val userCredentialsRepository: UserCredentialsRepository,
) : MyTariffControllerDelegate {

    /**
     * Null until decodeAccessToken's coroutine assigns it; getAttachedAccounts then substitutes
     * empty strings for both main-account fields.
     */
    private var mainAccountInfo: MainAccountInfo? = null
    /**
     * Set from the rebuilt list in getAttachedAccounts and replaced in onBoundAccountClick, which
     * compares each click against it to skip re-selecting the current account; null when no list
     * entry is marked selected.
     */
    private val selectedAccount: AtomicReference<MultiUserDvo?> = AtomicReference(null)

    override fun MyTariffControllerDelegateHost.initDelegate() {
        // The caption comes from the host's launcher and is shown, phone-formatted, in the panel
        // while accounts are still loading.
        decodeAccessToken(this, launcher.selectedAccountCaption)
    }

    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        // Only these five actions are handled; every other action reaches the empty else branch
        // and is ignored here.
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                // Both helpers launch separate coroutines, so the panel and the badge update in
                // whichever order their calls complete.
                prepareMultiAccountPanel(this)
                getUnreadNotificationsCount(this)
            }

            is MyTariffAction.OnAccountManagementRepeatClick -> {
                prepareMultiAccountPanel(this)
            }

            is MyTariffAction.OnInterceptionNavigationResult -> {
                interceptNavigationResult(
                    host = this,
                    navigationResult = action.result
                )
            }

            is MyTariffAction.OnAdditionalMenuItemClick -> {
                onMultiAccountAdditionalMenuClick(this, action.item)
            }

            is MyTariffAction.OnBoundAccountItemClick -> {
                reloadProfileForSelectedAccount(
                    host = this,
                    item = action.item
                )
            }

            else -> {}
        }
    }

    /**
     * On success the new state is set first and the tariff fetch for the new account is requested
     * after it. If the clicked item already equals the stored selection, onBoundAccountClick
     * returns early and neither step happens.
     */
    private fun reloadProfileForSelectedAccount(host: MyTariffControllerDelegateHost, item: MultiUserDvo) {
        host.coroutineScope.launchSafe(Dispatchers.Default) {
            onBoundAccountClick(item, host.uiState) { state ->
                host.setState(state)
                host.action(MyTariffAction.OnFetchTariffInfo(false))
            }
        }
    }

    private fun onMultiAccountAdditionalMenuClick(
        host: MyTariffControllerDelegateHost,
        type: AdditionMenuActionType
    ) {
        host.coroutineScope.launchSafe(Dispatchers.Default) {
            handleMultiAccountAdditionalMenuClick(
                type = type,
                uiState = host.uiState,
                setEffect = { effect ->
                    host.setEffectSafely(effect)
                }
            )
        }
    }

    /**
     * A ReturnOnMainAccountResult clears the attached-account session info and sends the user
     * home. A MultiUserDvo result is handled exactly like a click on that bound account, launching
     * a further coroutine. Any other result, null included, is ignored.
     */
    private fun interceptNavigationResult(host: MyTariffControllerDelegateHost, navigationResult: Any?) {
        host.coroutineScope.launchSafe {
            if (navigationResult is ReturnOnMainAccountResult) {
                switchToMainAccount { effect ->
                    host.setEffectSafely(effect)
                }
            } else if (navigationResult is MultiUserDvo) {
                reloadProfileForSelectedAccount(
                    host = host,
                    item = navigationResult
                )
            }
        }
    }

    /**
     * Uses mainAccountInfo as it stands when this runs. The panel goes to LOADING first, then
     * success replaces the whole UI state, while a failure only flips the panel to ERROR;
     * OnAccountManagementRepeatClick calls this method again.
     */
    private fun prepareMultiAccountPanel(host: MyTariffControllerDelegateHost) {
        host.coroutineScope.launchSafe(Dispatchers.Default) {
            getAttachedAccounts(
                uiState = host.uiState,
                info = mainAccountInfo,
                onError = { throwable ->
                    host.setState {
                        copy(
                            accountManagementPanel = accountManagementPanel.copy(
                                state = AccountManagementPanelUiModel.State.ERROR
                            )
                        )
                    }
                },
                onLoading = {
                    host.setState {
                        copy(
                            accountManagementPanel = accountManagementPanel.copy(
                                state = AccountManagementPanelUiModel.State.LOADING
                            )
                        )
                    }
                },
                onSuccess = { state ->
                    host.setState(state)
                }
            )
        }
    }

    /**
     * If the decoder returns null, both main-account fields become empty strings. mainAccountInfo
     * is assigned before the fetch is requested, so a panel built after that fetch sees the
     * decoded values.
     */
    private fun decodeAccessToken(host: MyTariffControllerDelegateHost, selectedAccountCaption: String) {
        host.coroutineScope.launchSafe(Dispatchers.Default) {
            val decodeResult = tokenDecoder.decodeAccessToken(userCredentialsRepository.getAccessToken())
            mainAccountInfo = MainAccountInfo(
                msisdn = decodeResult?.mainMsisdn.orEmpty(),
                subscriberId = decodeResult?.mainSubscriberId.orEmpty()
            )
            host.setState(
                host.uiState.value.copy(
                    accountManagementPanel = host.uiState.value.accountManagementPanel.copy(
                        state = AccountManagementPanelUiModel.State.LOADING,
                        caption = selectedAccountCaption.toPhoneFormat()
                    ),
                    isMainAccountSelected = multiUsersRepository.isMainAccountSelected()
                )
            )
            host.action(MyTariffAction.OnFetchTariffInfo(false, true))
        }
    }

    private suspend fun handleMultiAccountAdditionalMenuClick(
        type: AdditionMenuActionType,
        uiState: StateFlow<MyTariffUiState>,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        // Each of the four menu types yields one effect. ADD_ROUTER and ADD_NEW_ACCOUNT first read
        // the bound accounts already in the UI state.
        when (type) {
            AdditionMenuActionType.ACCOUNT_MANAGEMENT -> setEffect(MyTariffEffect.OpenManageNumbersScreen)
            AdditionMenuActionType.LOGOUT -> setEffect(MyTariffEffect.OpenSignOutConfirmationScreen)
            AdditionMenuActionType.ADD_ROUTER -> openAddingWifiRouterScreen(uiState, setEffect)
            AdditionMenuActionType.ADD_NEW_ACCOUNT -> {
                checkAttachedAccountSizeAndChooseNavigationScreen(uiState, setEffect)
            }
        }
    }

    /**
     * Everything, onLoading included, runs inside one try, so a failure in the repository, list
     * building, analytics or onSuccess is routed to onError instead of propagating.
     */
    private suspend fun getAttachedAccounts(
        uiState: StateFlow<MyTariffUiState>,
        info: MainAccountInfo?,
        onError: suspend (Throwable) -> Unit,
        onLoading: () -> Unit,
        onSuccess: suspend (MyTariffUiState) -> Unit,
    ) {
        try {
            onLoading()
            val attachedAccounts: List<AttachedAccount> = multiUsersRepository.getAttachedAccounts()
            val boundAccountList: List<MultiUserDvo> = getBoundAccountUiModelList(
                attachedAccounts = attachedAccounts,
                mainMsisdn = info?.msisdn.orEmpty(),
                mainSubscriberId = info?.subscriberId.orEmpty()
            )
            // The main account is picked when no child name is stored; otherwise it is the
            // attached account whose name matches, or null if none does.
            selectedAccount.set(boundAccountList.firstOrNull { it.isSelected })
            val isMainAccountSelected = multiUsersRepository.isMainAccountSelected()
            // Statuses of all pages are joined with ", ", so two pages with statuses A and B send
            // "A, B".
            tariffAnalytics.onTariffInfoLoaded(uiState.value.pages.joinToString { it.tariffCard.status.name }, isMainAccountSelected)
            onSuccess(
                uiState.value.copy(
                    isMainAccountSelected = isMainAccountSelected,
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        state = AccountManagementPanelUiModel.State.DATA,
                        caption = selectedAccount.get()?.caption.orEmpty(),
                        isAllAdditionalMenuVisible = isAllAdditionalMenuVisible(boundAccountList),
                        boundAccounts = ImmutableList(boundAccountList)
                    )
                )
            )
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }

    /**
     * No dispatcher is passed, unlike the other launches here. The badge shows only for a count
     * above zero, and a null count leaves the state unchanged.
     */
    private fun getUnreadNotificationsCount(host: MyTariffControllerDelegateHost) {
        host.coroutineScope.launchSafe {
            pushCategoryRepository.getPushCategories().let {
                it.totalUnreadCount?.let { count ->
                    host.setState {
                        copy(
                            isNotificationBadgeVisible = count > 0
                        )
                    }
                }
            }
        }
    }

    private suspend fun onBoundAccountClick(
        item: MultiUserDvo,
        uiState: StateFlow<MyTariffUiState>,
        onSuccess: suspend (MyTariffUiState) -> Unit
    ) {
        try {
            // Compared by equality with the stored selection; a click on the already-selected
            // account changes nothing.
            if (item == selectedAccount.get()) return
            delay(DEFAULT_TIME_MILLIS)
            userSessionRepository.setMsisdnNumber(item.msisdn)
            userSessionRepository.setSubscriberId(item.subscriberId)
            selectedAccount.set(item)
            // The main account is stored as an empty child name, which getBoundAccountUiModelList
            // reads back as "main selected", so both stay consistent.
            if (item.isMainAccount) {
                multiUsersRepository.setSelectedChildAccountName(String.empty)
            } else {
                multiUsersRepository.setSelectedChildAccountName(item.name.orEmpty())
            }
            // Selection is recomputed by msisdn across the bound accounts already in the state.
            // Clicking a child with msisdn X marks that entry selected and clears the main entry.
            // Menu visibility is computed from the same remapped list, so it is true only when the
            // main account was clicked.
            onSuccess(
                uiState.value.copy(
                    isMainAccountSelected = item.isMainAccount,
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        state = AccountManagementPanelUiModel.State.DATA,
                        caption = selectedAccount.get()?.caption.orEmpty(),
                        isAllAdditionalMenuVisible = isAllAdditionalMenuVisible(uiState.value.accountManagementPanel.boundAccounts.map { it.copy(isSelected = item.msisdn == it.msisdn) }),
                        boundAccounts = ImmutableList(
                            uiState.value.accountManagementPanel.boundAccounts.map {
                                it.copy(
                                    isSelected = item.msisdn == it.msisdn
                                )
                            }
                        )
                    )
                )
            )
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Home is opened only after the session info is cleared; if clearing throws, no effect is
     * sent.
     */
    private suspend fun switchToMainAccount(setEffect: (MyTariffEffect) -> Unit) {
        try {
            multiUsersRepository.clearAttachedAccountsSessionInfo()
            setEffect(MyTariffEffect.OpenHomeScreen)
        } catch (throwable: Throwable) {
        }
    }

    /**
     * The bound msisdn list includes the main account's. The stored deeplink's sub1 is forwarded
     * only when the deeplink points at the adding-Wi-Fi-router screen, otherwise null. Both stored
     * values are cleared either way, so a deeplink is consumed by at most one router-screen
     * opening.
     */
    private suspend fun openAddingWifiRouterScreen(
        uiState: StateFlow<MyTariffUiState>,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        try {
            val alreadyBoundAccountMsisdnList = uiState.value.accountManagementPanel.boundAccounts.map { it.msisdn }
            val deeplinkValue = deeplinkLocalDataSourceRepository.getDeeplinkValue()
            val deeplinkSub1 = if (DeeplinkHandler.getNavigationScreenTypeByDeeplinkValue(deeplinkValue) == NavigationScreenType.AddingWifiRouterScreen) {
                deeplinkLocalDataSourceRepository.getDeeplinkSub1()
            } else {
                null
            }
            deeplinkLocalDataSourceRepository.clearDeeplinkValue()
            deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
            setEffect(
                MyTariffEffect.OpenAddingWifiRouterScreen(
                    attachedAccounts = alreadyBoundAccountMsisdnList,
                    authWifiRouterNumber = deeplinkSub1
                )
            )
        } catch (throwable: Throwable) {
        }
    }

    /**
     * True only when the selected entry is the main account; an empty list or a selected child
     * gives false.
     */
    private fun isAllAdditionalMenuVisible(boundAccounts: List<MultiUserDvo>): Boolean {
        return boundAccounts.firstOrNull {
            it.isSelected && it.isMainAccount
        }.isNotNull()
    }

    /**
     * The main account is always first and is selected when no child name is stored. Attached
     * accounts follow in repository order, each selected when its name equals the stored one.
     * Example: stored "Kid", attached A named "Kid" and B named "Work" gives main unselected, A
     * selected, B unselected. Two attached accounts sharing that name would both be selected.
     */
    private suspend fun getBoundAccountUiModelList(
        attachedAccounts: List<AttachedAccount>,
        mainMsisdn: String,
        mainSubscriberId: String,
    ): List<MultiUserDvo> {
        val result = mutableListOf<MultiUserDvo>()
        val selectedChildAccountName = multiUsersRepository.getSelectedChildAccountName().orEmpty()
        result.add(
            MultiUserDvo(
                msisdn = mainMsisdn,
                caption = mainMsisdn.toPhoneFormat(),
                subscriberId = mainSubscriberId,
                isMainAccount = true,
                isSelected = selectedChildAccountName.isEmpty()
            )
        )
        attachedAccounts.forEach { attachedAccount ->
            result.add(
                MultiUserDvo(
                    msisdn = attachedAccount.msisdn,
                    name = attachedAccount.name,
                    caption = attachedAccount.caption,
                    subscriberId = attachedAccount.subscriberId.toString(),
                    isMainAccount = false,
                    isSelected = selectedChildAccountName == attachedAccount.name
                )
            )
        }
        return result
    }

    private fun checkAttachedAccountSizeAndChooseNavigationScreen(
        uiState: StateFlow<MyTariffUiState>,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        // Only non-main entries are counted. Nine or fewer allow adding another account, while ten
        // or more open the count restriction screen.
        val boundAccounts = uiState.value.accountManagementPanel.boundAccounts.filter { it.isMainAccount.not() }
        if (boundAccounts.size < 10) {
            setEffect(MyTariffEffect.OpenAddingNewBoundAccountScreen)
        } else {
            setEffect(MyTariffEffect.OpenCountRestrictionScreen)
        }
    }
}
