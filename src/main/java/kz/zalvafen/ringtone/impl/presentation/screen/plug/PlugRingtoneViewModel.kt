/*
 * Runs the screen where a user connects a ringtone service. A fetched page's widgets become the
 * screen state, and user intents reach `action`, which updates the state or emits one-off effects.
 * Loading starts from `init` and can be repeated on refresh. The connect button plugs the selected
 * service, applies the currently playing melody and navigates to the root screen. A balance error
 * opens a refill bottom sheet, and its navigation result later turns into a refill-screen effect.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.impl.domain.exception.ReplenishBalanceException
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.model.ServiceButtonDvo
import kz.zalvafen.ringtone.impl.presentation.navigation.RefillBalanceNavigationResult
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.plug.refill.RefillBalanceBottomSheetBehaviour

/**
 * State and effects come from the delegated ChannelScreenController, seeded with a state that
 * carries only the operator type.
 */
internal class PlugRingtoneViewModel(
    private val operatorType: OperatorType,
    private val launcher: PlugRingtoneLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics,
) : ViewModel(), ScreenController<PlugRingtoneAction, PlugRingtoneUiState, PlugRingtoneEffect> by ChannelScreenController(
    initialState = PlugRingtoneUiState(operatorType = operatorType),
) {

    /**
     * Fetching starts at construction, so the first rendered state is the default Loading.
     */
    init {
        getData()
    }

    override fun action(action: PlugRingtoneAction) {
        when (action) {
            is PlugRingtoneAction.OnCloseScreen -> {
                setEffectSafely(PlugRingtoneEffect.CloseScreen)
            }

            is PlugRingtoneAction.OnRefreshClicked -> {
                getData()
            }

            is PlugRingtoneAction.OnChangeServiceButton -> {
                onChangeServiceButton(action.serviceId)
            }

            is PlugRingtoneAction.OnReceiveNavigationResult -> {
                onReceiveNavigationResult(action.result)
            }

            is PlugRingtoneAction.OnButtonGroupButtonClicked -> {
                onButtonGroupButtonClicked(action.action)
            }
        }
    }

    /**
     * Sets Loading, fetches the page behind `launcher.link` and fills the state from its widgets.
     * The selected ringtone is read once from the player's current value, not observed. An empty
     * option list leaves `selectedServiceButton` null. On error, only `lceState` is replaced, and
     * earlier content fields stay as they were.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))
                val page = ringtonesRepository.getRingtonesPage(launcher.link)

                val primaryButtonBlock = getPrimaryButtonBlock(page)
                val secondaryButtonBlock = getSecondaryButtonBlock(page)
                val serviceButtons = getServiceButtons(page)

                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        headerTitle = page.widgets.firstOrNull { it.type == "titleBar" }?.title ?: "",
                        selectedRingtone = playerController.currentPlayingRingtone.value,
                        serviceButtons = immutableListOf(serviceButtons),
                        selectedServiceButton = serviceButtons.firstOrNull(),
                        primaryButtonTitle = primaryButtonBlock?.title ?: "",
                        primaryButtonAction = primaryButtonBlock?.action ?: "",
                        secondaryButtonTitle = secondaryButtonBlock?.title ?: "",
                        secondaryButtonAction = secondaryButtonBlock?.action ?: "",
                    ),
                )
            },
            onError = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it),
                    ),
                )
            },
        )
    }

    /**
     * Only RefillBalanceNavigationResult is handled, and any other result type is ignored.
     */
    private fun onReceiveNavigationResult(result: Any) {
        when (result) {
            is RefillBalanceNavigationResult -> {
                setEffectSafely(
                    PlugRingtoneEffect.OpenRefillBalanceScreen(
                        destinationAfterRefilling = launcher.destinationIdAfterBalanceRefilling,
                    ),
                )
            }
        }
    }

    /**
     * Reads the first "optionBar" widget and maps each block to one button. If that widget is
     * missing, the list is empty. Example: a block whose data holds code "serviceId" with value
     * "42", and whose title is null, becomes id "42" with title "".
     */
    private fun getServiceButtons(page: Page): List<ServiceButtonDvo> {
        return page.widgets.firstOrNull { it.type == "optionBar" }?.blocks?.map { block ->
            ServiceButtonDvo(
                id = block.data.firstOrNull { it.code == "serviceId" }?.value ?: "",
                title = block.title ?: "",
                description = block.description ?: "",
            )
        } ?: emptyList()
    }

    /**
     * Looks in the first "buttons" widget for the first "blackButton" block. A null result becomes
     * an empty title and action in `getData`.
     */
    private fun getPrimaryButtonBlock(page: Page): Page.Widget.Block? {
        return page.widgets.firstOrNull { it.type == "buttons" }
            ?.blocks?.firstOrNull { block -> block.type == "blackButton" }
    }

    /**
     * Searches the same "buttons" widget as the primary lookup, matching "grayButton" blocks
     * instead.
     */
    private fun getSecondaryButtonBlock(page: Page): Page.Widget.Block? {
        return page.widgets.firstOrNull { it.type == "buttons" }
            ?.blocks?.firstOrNull { block -> block.type == "grayButton" }
    }

    /**
     * Choosing the already selected id does nothing. An id that is not in `serviceButtons` is
     * ignored, because `firstOrNull` yields null and `also` never runs.
     */
    private fun onChangeServiceButton(serviceId: String) {
        if (uiState.value.selectedServiceButton?.id == serviceId) return

        uiState.value.serviceButtons.firstOrNull { it.id == serviceId }?.also { serviceButton ->
            setState(
                uiState.value.copy(
                    selectedServiceButton = serviceButton,
                ),
            )
        }
    }

    /**
     * The action strings come from the button blocks' `action` fields. Both connect codes share
     * one path, and unknown strings are ignored.
     */
    private fun onButtonGroupButtonClicked(action: String) {
        when (action) {
            "rbt-connect", "rft-connect" -> {
                plugRingtoneService()
            }

            "cancel" -> {
                onCancelButtonClicked()
            }
        }
    }

    /**
     * If no option is selected, the id falls back to "". Analytics is logged before the request
     * starts.
     */
    private fun plugRingtoneService() {
        val serviceId = uiState.value.selectedServiceButton?.id ?: ""

        ringtoneAnalytics.ringtoneConnectClicked(
            serviceId = serviceId,
        )

        // The service id is read again inside the coroutine, so it reflects the selection at that
        // moment. `onFinally` clears `isButtonLoading` after the set to true.
        viewModelScope.launchSafe(
            block = {
                setState(uiState.value.copy(isButtonLoading = true))
                val result = ringtonesRepository.plugRingtoneService(
                    serviceId = uiState.value.selectedServiceButton?.id ?: "",
                )

                ringtonesRepository.setRingtone(
                    service = launcher.service,
                    melodyId = uiState.value.selectedRingtone?.id?.toLongOrNull()
                        ?: return@launchSafe,
                )

                setEffectSafely(
                    PlugRingtoneEffect.OpenRootScreen(
                        rootDestinationId = launcher.rootDestinationId,
                        message = result.message,
                    ),
                )
            },
            onError = {
                if (it is ReplenishBalanceException) {
                    // The exception's params fill the sheet's texts, and the selected service id
                    // is passed along with them.
                    setEffectSafely(
                        PlugRingtoneEffect.OpenReplenishBalanceBottomSheet(
                            launcher = BottomSheetLauncher(
                                behavior = RefillBalanceBottomSheetBehaviour(
                                    titleText = it.params.title,
                                    subtitleText = it.params.subTitle,
                                    primaryButtonTitle = it.params.button,
                                    serviceId = uiState.value.selectedServiceButton?.id ?: "",
                                ),
                            ),
                        ),
                    )
                } else {
                    // Any other failure switches the whole screen to the Error state, not just the
                    // button.
                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Error(it),
                        ),
                    )
                }
            },
            onFinally = {
                setState(
                    uiState.value.copy(
                        isButtonLoading = false,
                    ),
                )
            },
        )
    }

    /**
     * Logs the cancel with the selected id (or "") and then emits the same CloseScreen effect as
     * OnCloseScreen.
     */
    private fun onCancelButtonClicked() {
        ringtoneAnalytics.ringtoneCancelClicked(
            serviceId = uiState.value.selectedServiceButton?.id ?: "",
        )
        setEffectSafely(PlugRingtoneEffect.CloseScreen)
    }
}
