/*
 * Drives the daily pack main screen. It loads pack info on creation, maps it into MainUiState, and
 * turns user actions into state changes or one-shot MainEffect values. Connecting or disconnecting
 * takes two rounds: a bottom bar click only opens a confirmation sheet, and the repository call
 * runs when the sheet's result returns through OnInterceptionNavigationResult. Both calls show a
 * blocking progress dialog, report success or failure to analytics, and reload the pack
 * afterwards. Their failures go through handleThrowable, which hides the dialog.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.account.management.api.child.account.restriction.navigation.ReturnOnMainAccountResult
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackConfirmationResult
import kz.talrevia.daily.pack.impl.domain.model.DailyPackConfirmationBottomSheet
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.domain.repository.DailyPackRepository
import kz.talrevia.daily.pack.impl.presentation.analytics.DailyPackAnalytics
import kz.talrevia.daily.pack.impl.presentation.mapper.AdditionalInfoDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.BottomBarDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.DailyPackBottomSheetDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.ResourceInfoDvoMapper
import kz.talrevia.daily.pack.impl.presentation.model.AdditionalInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo
import kz.talrevia.daily.pack.impl.presentation.model.HeaderInfoDvo
import kz.talrevia.daily.pack.impl.presentation.screen.behavior.success.page.DailyPackSuccessPageBehavior
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper

private const val ADDITIONAL_INFO_CODE: String = "additionalInfo"

internal class MainViewModel(
    private val dailyPackRepository: DailyPackRepository,
    private val resourceInfoDvoMapper: ResourceInfoDvoMapper,
    private val bottomBarDvoMapper: BottomBarDvoMapper,
    private val dailyPackBottomSheetDvoMapper: DailyPackBottomSheetDvoMapper,
    private val additionalInfoDvoMapper: AdditionalInfoDvoMapper,
    private val multiUsersRepository: MultiUsersRepository,
    private val dailyPackAnalytics: DailyPackAnalytics,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
) : DefaultViewModel<MainAction, MainUiState, MainEffect>(MainUiState()) {
    /**
     * Starts loading as soon as the view model exists, so the initial Loading state is replaced
     * without waiting for any action.
     */
    init {
        getDailyPack()
    }

    override fun action(action: MainAction) {
        when (action) {
            MainAction.OnBackClick -> openPreviousScreen()
            // Only pull-to-refresh sets refreshing. A retry after an error reloads with the plain
            // Loading state.
            MainAction.OnRefreshPage -> getDailyPack(isPullToRefresh = true)
            MainAction.OnRefreshPageAfterError -> getDailyPack()
            is MainAction.OnBottomBarButtonClick -> handleButtonClick(button = action.button)

            is MainAction.OnInterceptionNavigationResult -> interceptNavigationResult(
                navigationResult = action.result,
            )

            is MainAction.OnAdditionalInfoItemClick -> handleAdditionalInfoItemClick(item = action.item)
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(MainEffect.OpenPreviousScreen)
    }

    /**
     * Reloads the whole screen. A given message is shown as a success snackbar only after the new
     * content is in state, so a failed reload shows the error state and the message is never
     * shown.
     */
    private fun getDailyPack(
        isPullToRefresh: Boolean = false,
        message: String? = null,
    ) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState {
                    copy(
                        lceState = LCEState.Error(throwable = throwable),
                        refreshing = false,
                    )
                }
            },
        ) {
            // Clearing bottomBar removes the action buttons until the new data arrives.
            setState {
                copy(
                    lceState = LCEState.Loading,
                    refreshing = isPullToRefresh,
                    bottomBar = null,
                )
            }

            val dailyPackInfo = dailyPackRepository.getDailyPackInfo()

            // Replaces every data field in one update. headerInfo is assembled from four pack
            // fields, while the lists and the bottom bar go through their mappers.
            setState {
                copy(
                    id = dailyPackInfo.id,
                    lceState = LCEState.Content,
                    refreshing = false,
                    headerInfo = HeaderInfoDvo(
                        title = dailyPackInfo.title,
                        subtitle = dailyPackInfo.subtitle,
                        state = dailyPackInfo.state,
                        type = dailyPackInfo.type,
                    ),
                    resourceBlockList = resourceInfoDvoMapper.map(
                        from = dailyPackInfo.resourceBlocks,
                    ),
                    additionalInfoTitle = dailyPackInfo
                        .blocks
                        .find {
                            // The title comes from the first block with this code. With no such
                            // block the title is null, while additionalInfoList is still mapped
                            // from its own field.
                            it.code == "additionalInfo"
                        }
                        ?.title,
                    additionalInfoList = additionalInfoDvoMapper.map(
                        from = dailyPackInfo.additionalInfo,
                    ),
                    bottomBar = bottomBarDvoMapper.map(
                        from = dailyPackInfo.buttons,
                    ),
                )
            }

            message?.let {
                showSnackbarInfo(
                    message = ResourceText.String(value = it),
                    type = SnackbarType.Success,
                )
            }
        }
    }

    /**
     * Every handled branch logs the click to analytics first. UNKNOWN does nothing.
     */
    private fun handleButtonClick(button: BottomBarDvo.Button) {
        viewModelScope.launchSafe {
            when (button.action) {
                DailyPackInfo.Button.Action.REPLENISH_TARIFF -> {
                    dailyPackAnalytics.onReplenishButtonClick()
                    setEffect(MainEffect.OpenRefillBalanceScreen)
                }

                DailyPackInfo.Button.Action.DISCONNECT_PACK -> {
                    dailyPackAnalytics.onDisconnectButtonClick()
                    openDailyPackConfirmationScreenIfNeed(
                        confirmationBottomSheet = button.confirmationBottomSheet,
                    )
                }

                DailyPackInfo.Button.Action.CONNECT_PACK -> {
                    dailyPackAnalytics.onConnectButtonClick()
                    openDailyPackConfirmationScreenIfNeed(
                        confirmationBottomSheet = button.confirmationBottomSheet,
                    )
                }

                DailyPackInfo.Button.Action.UNKNOWN -> Unit
            }
        }
    }

    /**
     * If the mapper yields null, the click ends here, because the repository call only follows the
     * sheet's result.
     */
    private suspend fun openDailyPackConfirmationScreenIfNeed(
        confirmationBottomSheet: DailyPackConfirmationBottomSheet?,
    ) {
        val dailyPackConfirmationBottomSheet = dailyPackBottomSheetDvoMapper.map(confirmationBottomSheet)

        if (dailyPackConfirmationBottomSheet != null) {
            setEffect(
                MainEffect.OpenDailyPackConfirmationScreen(
                    dailyPackBottomSheetDvo = dailyPackConfirmationBottomSheet,
                ),
            )
        }
    }

    /**
     * Results arrive typed as Any. Only the confirmation result and the return-to-main-account
     * result are acted on; any other type is ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any) {
        when (navigationResult) {
            is DailyPackConfirmationResult -> handleConfirmationResult(
                result = navigationResult,
            )

            is ReturnOnMainAccountResult -> switchToMainAccount()
            else -> Unit
        }
    }

    private fun switchToMainAccount() {
        viewModelScope.launchSafe {
            // OpenHomeScreen is emitted only after the attached-accounts session info has been
            // cleared.
            multiUsersRepository.clearAttachedAccountsSessionInfo()
            setEffect(MainEffect.OpenHomeScreen)
        }
    }

    private fun handleConfirmationResult(result: DailyPackConfirmationResult) {
        // Only the two accept actions trigger a repository call; any other action leaves the
        // screen unchanged.
        when (result.action) {
            DailyPackConfirmationAction.DISCONNECT_PACK_ACCEPT -> disconnectDailyPack()
            DailyPackConfirmationAction.CONNECT_PACK_ACCEPT -> connectDailyPack()
            else -> Unit
        }
    }

    private fun connectDailyPack() {
        // The id is read when the failure happens, so a pack that never loaded reports serviceId
        // as the text "null". handleThrowable then hides the blocking dialog, which the success
        // path would otherwise hide.
        viewModelScope.launchSafe(
            onError = { throwable ->
                dailyPackAnalytics.onConnectConfirmationFailed(
                    serviceId = uiState.value.id.toString(),
                )
                handleThrowable(throwable)
            },
        ) {
            setState {
                copy(isBlockingProgressDialogVisible = true)
            }

            // The dialog stays visible for the whole call; the steps after it run only if the call
            // returns.
            val dailyPackSuccessPage = dailyPackRepository.connectDailyPack()

            dailyPackAnalytics.onConnectConfirmationSuccessful(
                serviceId = uiState.value.id.toString(),
            )

            setState {
                copy(isBlockingProgressDialogVisible = false)
            }

            // The launcher combines a new DailyPackSuccessPageBehavior, the mapped screen, and
            // each extra action mapped one by one, in order.
            setEffect(
                effect = MainEffect.OpenSuccessPage(
                    launcher = SuccessLauncher(
                        behavior = DailyPackSuccessPageBehavior(),
                        pageCode = dailyPackSuccessPage.pageCode,
                        screen = screenDvoMapper.map(
                            from = dailyPackSuccessPage.screen,
                        ),
                        extraActions = dailyPackSuccessPage.extraActions.map { extraAction: ExtraAction ->
                            extraActionDvoMapper.map(
                                from = extraAction,
                            )
                        },
                    ),
                ),
            )

            // Reloads after emitting the success page effect, so the main screen's state reflects
            // the connection.
            getDailyPack()
        }
    }

    private fun disconnectDailyPack() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                dailyPackAnalytics.onDisconnectConfirmationFailed(
                    serviceId = uiState.value.id.toString(),
                )
                handleThrowable(throwable)
            },
        ) {
            setState {
                copy(isBlockingProgressDialogVisible = true)
            }

            // The returned message is passed to getDailyPack and shown as a success snackbar once
            // the reload succeeds.
            val message = dailyPackRepository.disconnectDailyPack()

            dailyPackAnalytics.onDisconnectConfirmationSuccessful(
                serviceId = uiState.value.id.toString(),
            )

            setState {
                copy(isBlockingProgressDialogVisible = false)
            }

            getDailyPack(
                message = message,
            )
        }
    }

    /**
     * Shared failure path for connect and disconnect. The dialog is hidden first in every case. A
     * child account restriction then opens its own screen with no snackbar, and any other error
     * becomes an error snackbar whose text comes from the throwable.
     */
    private suspend fun handleThrowable(throwable: Throwable) {
        setState {
            copy(isBlockingProgressDialogVisible = false)
        }

        if (throwable is ChildAccountRestrictionException) {
            setEffectSafely(MainEffect.OpenChildAccountRestrictionScreen)
            return
        }

        showSnackbarInfo(
            message = throwable.getErrorResourceText(),
            type = SnackbarType.Error,
        )
    }

    private suspend fun showSnackbarInfo(
        message: ResourceText,
        type: SnackbarType,
    ) {
        setEffect(
            effect = MainEffect.ShowSnackbar(
                message = message,
                snackbarType = type,
            ),
        )
    }

    /**
     * Works as an accordion: the item equal to the clicked one flips and every other item
     * collapses. Example: with A expanded and B collapsed, clicking B gives A collapsed and B
     * expanded, while clicking A gives both collapsed. Matching is by equality, so every item
     * equal to the clicked one flips.
     */
    private fun handleAdditionalInfoItemClick(item: AdditionalInfoDvo) {
        // Runs on Dispatchers.Default. The list is read from the state inside setState, so the
        // toggle applies to the current list, not to a copy taken at click time.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            setState {
                // Toggle the clicked item and collapse all others
                val toggledList = additionalInfoList.map { dvo ->
                    if (item == dvo) {
                        dvo.copy(isExpanded = dvo.isExpanded.not())
                    } else {
                        dvo.copy(isExpanded = false)
                    }
                }

                // Wraps the mapped list back into the ImmutableList type that MainUiState
                // requires.
                copy(
                    additionalInfoList = immutableListOf(toggledList),
                )
            }
        }
    }
}
