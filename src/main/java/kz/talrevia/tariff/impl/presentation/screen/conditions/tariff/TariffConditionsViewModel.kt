/*
 * Loads the conditions of the tariff named by launcher.tariffId for the "CHANGE_TARIFF" page and
 * turns them into the top bar, bottom bar, resource and additional-info parts of the UI state.
 * Every screen action arrives through action(). A bottom-bar click either opens a contract screen
 * or emits an effect that opens a confirmation screen. That screen's result comes back as a
 * navigation result, and acceptance starts connectTariff, which shows a blocking progress dialog
 * and then opens the success page or reports the error. Every state change copies uiState.value
 * and replaces it through setState.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.account.management.api.child.account.restriction.navigation.ReturnOnMainAccountResult
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage
import kz.talrevia.tariff.impl.domain.repository.TariffConditionsRepository
import kz.talrevia.tariff.impl.domain.repository.TariffConnectionRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.behavior.success.page.TariffSuccessPageBehavior
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsAdditionalInfoDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsResourcesMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsTopBarDvo
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.TipDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.ConnectionTariffResult
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.errorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.api.presentation.analytics.ExternalTariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms.TariffContractTermsLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.talrevia.tariff.impl.domain.model.Button as TariffButton

internal class TariffConditionsViewModel(
    private val launcher: TariffConditionsLauncher,
    private val tariffConditionsRepository: TariffConditionsRepository,
    private val tariffConnectionRepository: TariffConnectionRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val tariffConditionsResourcesMapper: TariffConditionsResourcesMapper,
    private val additionalInfoDvoMapper: TariffConditionsAdditionalInfoDvoMapper,
    private val tariffAnalytics: TariffAnalytics,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val screenDvoMapper: ScreenDvoMapper,
    private val externalTariffContractAnalytics: ExternalTariffContractAnalytics,
    private val tipDvoMapper: TipDvoMapper,
    private val userSessionRepository: UserSessionRepository
) : ReplyViewModel<TariffConditionsAction, TariffConditionsUiState, TariffConditionsEffect>(
    TariffConditionsUiState()
) {

    /**
     * The first load starts as soon as the view model is built, so the screen is already in the
     * Loading state before the first action arrives.
     */
    init {
        getTariffConditions()
    }

    /**
     * Routes each action to one handler. OnRefreshPage reruns the same loading path as init, which
     * makes it the retry route after an error state.
     */
    override fun action(action: TariffConditionsAction) = when (action) {
        is TariffConditionsAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        TariffConditionsAction.OnBackClick -> openPreviousScreen()
        TariffConditionsAction.OnRefreshPage -> getTariffConditions()
        is TariffConditionsAction.OnBottomBarButtonClick -> handleBottomBarBottomClick(action.button)
        is TariffConditionsAction.OnAdditionalInfoItemClick -> handleAdditionalInfoItemClick(action.item)
    }

    private fun openPreviousScreen() {
        setEffectSafely(TariffConditionsEffect.OpenPreviousScreen)
    }

    /**
     * Runs on Dispatchers.Default. Any failure inside the block ends up in onError, which keeps
     * the other fields and sets an Error state holding that exception.
     */
    private fun getTariffConditions() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            }
        ) {
            // Setting bottomBar to null on every load hides the bottom bar, and any button from an
            // earlier load, until the new content arrives.
            setState(uiState.value.copy(lceState = LCEState.Loading, bottomBar = null))

            val tariffConditionsDomain = tariffConditionsRepository.getTariffConditionsByIdWithPageType(
                tariffId = launcher.tariffId,
                pageType = "CHANGE_TARIFF",
            )

            // A signed-out user gets a bottom bar with name and price but no button. A signed-in
            // user gets only the first button from the response, or none if the list is empty.
            val button = if (userSessionRepository.isUserAuthorized()) {
                tariffConditionsDomain.buttons.firstOrNull()
            } else {
                null
            }

            // Builds the whole content state in one copy, so the Content state never appears with
            // half-filled sections. A missing colour or banner becomes an empty string.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    topBar = TariffConditionsTopBarDvo(
                        title = tariffConditionsDomain.tariffInfo.title,
                        contentColorHex = tariffConditionsDomain.tariffInfo.color.orEmpty(),
                        bannerUrl = tariffConditionsDomain.tariffInfo.banner.orEmpty(),
                    ),
                    bottomBar = TariffConditionsBottomBarDvo(
                        tariffName = tariffConditionsDomain.tariffInfo.title,
                        price = tariffConditionsDomain.tariffInfo.fee,
                        period = tariffConditionsDomain.tariffInfo.subtitle
                            .takeIf { it.isNotEmpty() }
                            ?.let { subtitle -> "/$subtitle" }
                            ?: String.empty,
                        button = button?.let { button ->
                            TariffConditionsBottomBarDvo.Button(
                                text = button.title,
                                type = if (button.type == TariffConditions.Button.Type.SECONDARY) {
                                    // Only SECONDARY maps to the secondary style. Every other
                                    // button type, including any added later, renders as primary.
                                    MainButtonType.Secondary
                                } else {
                                    MainButtonType.Primary
                                },
                                tariffId = launcher.tariffId,
                                confirmationBottomSheet = button.confirmationBottomSheet,
                                action = button.action
                            )
                        }
                    ),
                    resourceBlockTitle = tariffConditionsDomain.blocks.firstOrNull {
                        // The section title comes from the first block with this code. If no block
                        // has it, the title is null, while the resource items are still mapped.
                        it.code == "resourceBlocks"
                    }?.title,
                    resourceItems = tariffConditionsResourcesMapper.map(
                        from = tariffConditionsDomain.resourceBlocks
                    ),
                    additionalInfoTitle = tariffConditionsDomain.blocks.firstOrNull {
                        // Same lookup as for resources. With no "additionalInfo" block the title
                        // is null, but additionalInfoItems is still filled from the mapper.
                        it.code == "additionalInfo"
                    }?.title,
                    additionalInfoItems = additionalInfoDvoMapper.map(tariffConditionsDomain.additionalInfo),
                )
            )
        }
    }

    /**
     * Both contract actions log the same analytics event before the navigation effect. Each
     * contract screen gets a launcher built only from the tariff id. Every other action, including
     * a null one, goes to the connection flow.
     */
    private fun handleBottomBarBottomClick(button: TariffConditionsBottomBarDvo.Button) {
        when (button.action) {
            TariffConditions.Button.Action.SHOW_CONTRACT_INFO -> {
                externalTariffContractAnalytics.otherTarriffsContractTarifClick(launcher.tariffId)
                setEffectSafely(TariffConditionsEffect.OpenTariffContractStart(TariffContractTermsLauncher(launcher.tariffId)))
            }

            TariffConditions.Button.Action.SHOW_LOADING_CONTRACT -> {
                externalTariffContractAnalytics.otherTarriffsContractTarifClick(launcher.tariffId)
                setEffectSafely(TariffConditionsEffect.OpenTariffContractCheck(TariffContractCheckLauncher(launcher.tariffId)))
            }

            else -> showConnectionScreen(button)
        }
    }

    /**
     * The connection analytics event is sent with null as its second argument. Without a
     * confirmation sheet on the button, the click records only that event.
     */
    private fun showConnectionScreen(button: TariffConditionsBottomBarDvo.Button) {
        viewModelScope.launchSafe {
            tariffAnalytics.onConnectingButtonClick(launcher.tariffId, null)
            val bottomSheet: TariffConfirmationBottomSheet? = button.confirmationBottomSheet

            if (bottomSheet != null) {
                // The recipient-warning analytics event is sent only when a tip with this exact
                // code is present. It is sent once however many such tips there are.
                if (bottomSheet.tips.any { it.code == "CHANGE_TARIFF_RECIPIENT_WARNING" }) {
                    tariffAnalytics.changeTariffRecipientTipShow()
                }

                // Sheet buttons are matched by their raw action strings. If no button matches, its
                // text becomes empty and getActionType receives null for its action.
                val accessButton: Button? = bottomSheet.buttons.firstOrNull { it.action == "CONNECT_TARIFF_ACCEPT" }
                val denyButton: Button? = bottomSheet.buttons.firstOrNull { it.action == "CONNECT_TARIFF_CANCEL" }

                // The connection screen gets a fully built description of the sheet rather than
                // the domain object. Null tips are dropped before mapping, so tipsDvo holds only
                // mapped non-null tips.
                val connectionState = TariffConnectionInfoDvo(
                    title = bottomSheet.title,
                    subtitle = bottomSheet.subtitle,
                    description = bottomSheet.description,
                    primaryButtonText = accessButton?.title.orEmpty(),
                    secondaryButtonText = denyButton?.title.orEmpty(),
                    primaryButtonAction = TariffButton.getActionType(accessButton?.action),
                    secondaryButtonAction = TariffButton.getActionType(denyButton?.action),
                    tipsDvo = bottomSheet.tips.mapNotNull { tip -> tip?.let { tipDvoMapper.map(it) } },
                )

                setEffect(TariffConditionsEffect.OpenConnectionScreen(connectionState))
            }
        }
    }

    /**
     * Results come back as Any. Only the connection result and the return-to-main-account result
     * are handled, and every other type is ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any) {
        when (navigationResult) {
            is ConnectionTariffResult -> handleTariffConnectionResult(navigationResult.action)
            is ReturnOnMainAccountResult -> switchToMainAccount()
        }
    }

    /**
     * The attached-account session info is cleared before the home-screen effect is emitted, so
     * the home screen opens only after that call returns.
     */
    private fun switchToMainAccount() {
        viewModelScope.launchSafe {
            multiUsersRepository.clearAttachedAccountsSessionInfo()
            setEffect(TariffConditionsEffect.OpenHomeScreen)
        }
    }

    /**
     * Only the accept action starts a connection. Cancel only logs analytics, and null or any
     * other action type does nothing.
     */
    private fun handleTariffConnectionResult(action: TariffButton.ActionType?) {
        when (action) {
            TariffButton.ActionType.CONNECT_TARIFF_ACCEPT -> connectTariff()
            TariffButton.ActionType.CONNECT_TARIFF_CANCEL -> {
                tariffAnalytics.onConnectingCancellationClick(launcher.tariffId)
            }

            else -> {}
        }
    }

    /**
     * The onError handler hides the progress dialog that the block showed, so a failed request
     * cannot leave the screen blocked. It also logs the failure analytics event for both error
     * kinds.
     */
    private fun connectTariff() {
        viewModelScope.launchSafe(
            onError = { exception ->
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))

                tariffAnalytics.onFailedConnectingStatusMessageShow(tariffId = launcher.tariffId)

                if (exception is ChildAccountRestrictionException) {
                    // A child-account restriction opens its own screen instead of a snackbar. The
                    // result of that screen returns through interceptNavigationResult as
                    // ReturnOnMainAccountResult.
                    setEffect(TariffConditionsEffect.OpenChildAccountRestrictionScreen)
                } else {
                    showErrorMessage(exception)
                }
            }
        ) {
            // Confirmation analytics is logged before the dialog is shown and the request made, so
            // it is recorded even when the connection fails.
            tariffAnalytics.onConnectingConfirmationClick(tariffId = launcher.tariffId)
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            // Suspends until the connection request finishes. The blocking dialog stays visible
            // for that whole time and is hidden on the next line only on success.
            val page: TariffSuccessPage = tariffConnectionRepository.connectTariffById(launcher.tariffId)
            setState(uiState.value.copy(isBlockingProgressDialogVisible = false))

            tariffAnalytics.onSuccessfulConnectingStatusMessageShow(tariffId = launcher.tariffId)

            // Builds the success screen launcher from the returned page. The screen and each extra
            // action go through their mappers, and TariffSuccessPageBehavior is created fresh for
            // each success.
            setEffect(
                TariffConditionsEffect.OpenSuccessPage(
                    launcher = SuccessLauncher(
                        behavior = TariffSuccessPageBehavior(),
                        pageCode = page.pageCode,
                        screen = screenDvoMapper.map(page.screen),
                        extraActions = page.extraActions.map { extraActionDvoMapper.map(it) },
                    )
                )
            )
        }
    }

    /**
     * Declared suspend, so it can only be called from a coroutine, such as connectTariff's onError
     * handler. The snackbar text is derived from the exception through errorResourceText.
     */
    private suspend fun showErrorMessage(exception: Throwable) {
        setEffect(
            TariffConditionsEffect.ShowSnackbar(
                message = exception.errorResourceText,
                snackbarType = SnackbarType.Error
            )
        )
    }

    // Toggles the clicked item and collapses all the others
    private fun handleAdditionalInfoItemClick(item: TariffConditionsAdditionalInfoDvo) {
        // Runs on Dispatchers.Main and reads the current list at the moment it runs, so each click
        // works on the state left by the previous click.
        viewModelScope.launchSafe(context = Dispatchers.Main) {
            // Items are matched by equality, not identity. For example, if A is expanded and B is
            // clicked, B becomes expanded and A collapses. Clicking A again then leaves every item
            // collapsed.
            val additionalInfoItems = uiState.value.additionalInfoItems.map { infoItem ->
                if (item == infoItem) {
                    infoItem.copy(isExpanded = !infoItem.isExpanded)
                } else {
                    infoItem.copy(isExpanded = false)
                }
            }
            // Wraps the toggled list with immutableListOf before storing it, so the state keeps
            // the same immutable list type that the content load produced.
            setState(uiState.value.copy(additionalInfoItems = immutableListOf(additionalInfoItems)))
        }
    }
}
