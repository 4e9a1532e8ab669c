/*
 * Drives the tariff constructor screen as a ReplyViewModel: actions come in through action, state
 * goes out through setState, and one-off navigation goes out as effects. Loading starts in init,
 * stores the tariff info, action and promotion from the page, maps select and switch blocks into
 * the screen model and derives the bottom bar from it. Switching an option reruns buildBottomBar
 * so the price follows the current choice. The bottom bar button opens a confirmation sheet whose
 * result comes back as a navigation result and, for the connect choices, sends the chosen ids to
 * the connection repository and opens the success page.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kz.talrevia.account.management.api.child.account.restriction.navigation.ReturnOnMainAccountResult
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.talrevia.tariff.impl.domain.repository.ConstructorRepository
import kz.talrevia.tariff.impl.domain.repository.TariffConnectionRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.behavior.success.page.TariffSuccessPageBehavior
import kz.talrevia.tariff.impl.presentation.screen.constructor.mapper.ConstructorSelectableResourcesDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.constructor.mapper.ConstructorSwitchableResourcesDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.BottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.TipDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.ConnectionTariffResult
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.errorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.talrevia.tariff.impl.domain.model.Button as TariffButton

/**
 * The tariff constructor: loads the blocks of the tariff, keeps the chosen and switched options,
 * sums their price into the bottom bar and connects the tariff with the chosen options.
 */
internal class ConstructorViewModel(
    private val launcher: ConstructorLauncher,
    private val constructorRepository: ConstructorRepository,
    private val tariffConnectionRepository: TariffConnectionRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val selectableResourcesDvoMapper: ConstructorSelectableResourcesDvoMapper,
    private val switchableResourcesDvoMapper: ConstructorSwitchableResourcesDvoMapper,
    val tariffAnalytics: TariffAnalytics,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val tipDvoMapper: TipDvoMapper,
) : ReplyViewModel<ConstructorAction, ConstructorUiState, ConstructorEffect>(ConstructorUiState()) {

    // The tariff and its action from the last load; the bottom bar is rebuilt from them whenever
    // the choice changes.
    private var tariffInfo: ConstructorPage.TariffInfo? = null
    private var tariffAction: TariffAction? = null
    /**
     * Promotion text from the last load, passed to the bottom bar unchanged.
     */
    private var promotion: String? = null

    /**
     * Loading starts as soon as the view model is created, with no action needed from the view.
     */
    init {
        getConstructorContent()
    }

    /**
     * Single entry point for the view; each action goes to one handler, and the selectable click
     * is the only one wrapped in a coroutine at this point.
     */
    override fun action(action: ConstructorAction) {
        when (action) {
            is ConstructorAction.OnSelectableResourceItemClick -> viewModelScope.launchSafe {
                handleSelectableResourceItemClick(resource = action.item, resourcesParent = action.itemsParent)
            }
            is ConstructorAction.OnSwitchableResourceItemClick ->
                handleSwitchableResourceItemClick(action.itemsParent, action.item, action.isSwitched)
            // Retry reruns the full load, which rebuilds the choice from the page and the
            // launcher's ids, so options picked before the error are not kept.
            ConstructorAction.OnRefreshPageAfterError -> getConstructorContent()
            is ConstructorAction.OnBottomBarButtonClick -> showConnectionScreen(action.button)
            ConstructorAction.OnBackClick -> setEffectSafely(ConstructorEffect.OpenPreviousScreen)
            is ConstructorAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        }
    }

    /**
     * Errors go through handleUnauthorizedError first, and only the lambda passed to it puts the
     * screen into the Error state.
     */
    private fun getConstructorContent() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
                }
            }
        ) {
            // The bottom bar is cleared while loading so an old price and button are not shown
            // during the reload.
            setState(uiState.value.copy(lceState = LCEState.Loading, bottomBar = null))

            val page = constructorRepository.getConstructorContent(launcher.tariffId)
            // Stored before mapping because buildBottomBar and handleConnectionResult read these
            // fields rather than the page.
            tariffInfo = page.tariffInfo
            tariffAction = page.tariffAction
            promotion = page.promotion

            // Blocks are split by type; a block of any other type reaches neither list and is not
            // shown.
            var selectableResources = selectableResourcesDvoMapper.map(
                page.blocks.filter { it.type == ConstructorPage.Block.Type.SELECT }
            )
            var switchableResources = switchableResourcesDvoMapper.map(
                page.blocks.filter { it.type == ConstructorPage.Block.Type.SWITCH }
            )
            // Options chosen before (for example from a deeplink) replace the default choice.
            val chosenIds = launcher.chosenIds
                ?.split(CHOSEN_IDS_SEPARATOR)
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
            // A null launcher value, or one made only of separators and blanks, leaves chosenIds
            // empty, so the mapped defaults stay as they are.
            if (!chosenIds.isNullOrEmpty()) {
                // Both kinds of option get the same id list, so one string can name options of
                // either kind.
                selectableResources = selectableResourcesDvoMapper.map(selectableResources, chosenIds)
                switchableResources = switchableResourcesDvoMapper.map(switchableResources, chosenIds)
            }

            val constructor = ConstructorDvo(
                selectableResources = selectableResources,
                switchableResources = switchableResources,
            )
            // The bottom bar is built from the same constructor that is put into state, so price
            // and options agree on first display.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    constructor = constructor,
                    bottomBar = buildBottomBar(constructor),
                )
            )
        }
    }

    /**
     * Returns null until a load has stored both the tariff info and its action, so no bottom bar
     * is shown before the first successful load.
     */
    private fun buildBottomBar(constructor: ConstructorDvo): BottomBarDvo? {
        val info = tariffInfo ?: return null
        val action = tariffAction ?: return null
        return BottomBarDvo(
            promotion = promotion,
            tariffName = info.title,
            price = calculatePrice(constructor),
            period = info.period,
            button = BottomBarDvo.Button(
                text = action.buttonText,
                type = if (action.buttonType == TariffAction.ButtonType.SECONDARY) {
                    // Only the SECONDARY type maps to the secondary style; any other type gives
                    // the primary style.
                    MainButtonType.Secondary
                } else {
                    MainButtonType.Primary
                },
                tariffId = info.id,
                confirmationBottomSheet = action.confirmationBottomSheet,
            ),
        )
    }

    // The cost of the tariff is the sum of the chosen options and the switched-on options.
    private fun calculatePrice(constructor: ConstructorDvo): BigDecimal {
        // Unselected and switched-off items add nothing; for example, selected options at 1500 and
        // 500 plus one switched option at 990 give 2990, and with nothing chosen the result is
        // BigDecimal.ZERO.
        val selected = constructor.selectableResources
            .flatMap { it.resources }
            .filter { it.isSelected }
            .fold(BigDecimal.ZERO) { sum, resource -> sum + resource.price }
        val switched = constructor.switchableResources
            .flatMap { it.resources }
            .filter { it.isSwitched }
            .fold(BigDecimal.ZERO) { sum, resource -> sum + resource.price }
        return selected + switched
    }

    /**
     * Ids of the selected options come first, then those of the switched-on ones, each in list
     * order; this is the options list sent by connectConstructor.
     */
    private fun chosenIds(constructor: ConstructorDvo): List<String> =
        constructor.selectableResources.flatMap { it.resources }.filter { it.isSelected }.map { it.id } +
            constructor.switchableResources.flatMap { it.resources }.filter { it.isSwitched }.map { it.id }

    /**
     * Selects the given item and unselects the others of its group.
     */
    fun updateSelectedItem(
        immutableList: ImmutableList<ConstructorDvo.SelectableResources.Resource>,
        item: ConstructorDvo.SelectableResources.Resource,
    ): ImmutableList<ConstructorDvo.SelectableResources.Resource> =
        immutableListOf(immutableList.map { it.copy(isSelected = it.id == item.id) })

    /**
     * Replaces only the selectable groups and leaves the bottom bar alone, so
     * updateTariffCostState has to follow to bring the price in line.
     */
    fun updateSelectableResourcesState(resources: List<ConstructorDvo.SelectableResources>) {
        setState(
            uiState.value.copy(
                constructor = uiState.value.constructor.copy(selectableResources = immutableListOf(resources))
            )
        )
    }

    /**
     * Rebuilds the bottom bar from the current state; if no load has stored the tariff info and
     * action, this sets the bottom bar to null.
     */
    fun updateTariffCostState() {
        val constructor = uiState.value.constructor
        setState(uiState.value.copy(bottomBar = buildBottomBar(constructor)))
    }

    private fun handleSwitchableResourceItemClick(
        itemsParent: ConstructorDvo.SwitchableResources,
        item: ConstructorDvo.SwitchableResources.Resource,
        isSwitched: Boolean,
    ) {
        // The requested switch state is logged before the state changes.
        tariffAnalytics.onConstructorSwitchableResourceClick(item.id, isSwitched)
        // The clicked group is found by equality with the group in state, and only the item with
        // the clicked id changes; all other groups and items are kept as they are.
        val updatedResources = uiState.value.constructor.switchableResources.map { current ->
            if (current == itemsParent) {
                current.copy(
                    resources = immutableListOf(
                        current.resources.map { if (it.id == item.id) it.copy(isSwitched = isSwitched) else it }
                    )
                )
            } else {
                current
            }
        }
        setState(
            uiState.value.copy(
                constructor = uiState.value.constructor.copy(switchableResources = immutableListOf(updatedResources))
            )
        )
        // Must come after setState, because buildBottomBar sums the price from the constructor it
        // reads out of uiState.
        updateTariffCostState()
    }

    private fun showConnectionScreen(button: BottomBarDvo.Button) {
        viewModelScope.launchSafe {
            // The click is logged even when the button has no confirmation sheet, and in that case
            // nothing opens.
            tariffAnalytics.onConnectingButtonClick(button.tariffId, null)
            val bottomSheet = button.confirmationBottomSheet ?: return@launchSafe

            // The recipient tip is logged once per opening if any tip carries that code.
            if (bottomSheet.tips.any { it.code == CHANGE_TARIFF_RECIPIENT_TIP_CODE }) {
                tariffAnalytics.changeTariffRecipientTipShow()
            }

            // The sheet's texts may hold the price marker, which is replaced by the current cost.
            val price = uiState.value.bottomBar?.price?.stripTrailingZeros()?.toPlainString().orEmpty()
            // Buttons are taken by position: the first is primary and the second secondary, and a
            // missing one gives empty text.
            val primaryButton = bottomSheet.buttons.getOrNull(0)
            val secondaryButton = bottomSheet.buttons.getOrNull(1)
            // The price text strips trailing zeros and avoids exponent form, so 1500.00 becomes
            // 1500 rather than 1.5E+3. A missing bottom bar puts an empty string in place of the
            // marker, and tips the mapper returns null for are dropped.
            setEffect(
                ConstructorEffect.OpenConnectionScreen(
                    TariffConnectionInfoDvo(
                        title = bottomSheet.title.replace(PRICE_REPLACEMENT_MARKER, price),
                        subtitle = bottomSheet.subtitle.replace(PRICE_REPLACEMENT_MARKER, price),
                        description = bottomSheet.description?.replace(PRICE_REPLACEMENT_MARKER, price),
                        primaryButtonText = primaryButton?.title.orEmpty(),
                        secondaryButtonText = secondaryButton?.title.orEmpty(),
                        primaryButtonAction = TariffButton.getActionType(primaryButton?.action),
                        secondaryButtonAction = TariffButton.getActionType(secondaryButton?.action),
                        tipsDvo = bottomSheet.tips.mapNotNull { tipDvoMapper.map(it) },
                    )
                )
            )
        }
    }

    /**
     * Results of any other type are ignored.
     */
    private fun interceptNavigationResult(result: Any) {
        when (result) {
            is ConnectionTariffResult -> handleConnectionResult(result.action)
            is ReturnOnMainAccountResult -> viewModelScope.launchSafe {
                // Clearing and navigation run in order in one coroutine, so a failure while
                // clearing stops the home screen effect from being sent.
                multiUsersRepository.clearAttachedAccountsSessionInfo()
                setEffect(ConstructorEffect.OpenHomeScreen)
            }
        }
    }

    private fun handleConnectionResult(action: TariffButton.ActionType?) {
        // Falls back to the launcher's tariff id when no load has stored tariff info.
        val tariffId = tariffInfo?.id ?: launcher.tariffId
        when (action) {
            // NOW and ACCEPT both connect with changeNow true, LATER connects with changeNow
            // false, CANCEL only logs, and any other or null action does nothing.
            TariffButton.ActionType.CONNECT_CONSTRUCTOR_NOW -> {
                tariffAnalytics.onConnectingRightNowClick(tariffId)
                connectConstructor(tariffId, changeNow = true)
            }
            TariffButton.ActionType.CONNECT_CONSTRUCTOR_LATER -> {
                tariffAnalytics.onConnectingLaterClick(tariffId)
                connectConstructor(tariffId, changeNow = false)
            }
            TariffButton.ActionType.CONNECT_TARIFF_ACCEPT -> {
                tariffAnalytics.onConnectingConfirmationClick(tariffId)
                connectConstructor(tariffId, changeNow = true)
            }
            TariffButton.ActionType.CONNECT_TARIFF_CANCEL -> tariffAnalytics.onConnectingCancellationClick(tariffId)
            else -> Unit
        }
    }

    /**
     * Shows a blocking progress dialog for the request; both the success path and the error path
     * hide it again.
     */
    private fun connectConstructor(tariffId: String, changeNow: Boolean) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
                tariffAnalytics.onFailedConnectingStatusMessageShow(tariffId)
                handleUnauthorizedError(throwable) {
                    // A child account restriction opens its own screen, and any other failure
                    // shows an error snackbar with the error's text.
                    if (throwable is ChildAccountRestrictionException) {
                        setEffectSafely(ConstructorEffect.OpenChildAccountRestrictionScreen)
                    } else {
                        setEffectSafely(
                            ConstructorEffect.ShowSnackbar(
                                message = throwable.errorResourceText,
                                snackbarType = SnackbarType.Error,
                            )
                        )
                    }
                }
            }
        ) {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            // Options are read from state when the request is made, so they reflect the latest
            // selections and switches.
            val page = tariffConnectionRepository.connectConstructor(
                tariffId = tariffId,
                options = chosenIds(uiState.value.constructor),
                changeNow = changeNow,
            )
            // Reached only when the request returns; if it throws, this line is skipped and the
            // onError path hides the dialog instead.
            setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
            tariffAnalytics.onSuccessfulConnectingStatusMessageShow(tariffId)
            // The success page is built from the connection result: its page code, its screen and
            // its extra actions are mapped for display, with the tariff success behaviour.
            setEffect(
                ConstructorEffect.OpenSuccessPage(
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
}
