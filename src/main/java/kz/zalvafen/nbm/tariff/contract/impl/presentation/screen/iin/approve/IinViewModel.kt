/*
 * Loads the IIN data for the approval screen as soon as the view model is created and turns user
 * actions into state changes or one-time effects. getData moves lceState from Loading to Content,
 * or sends an error state. A backend error with a specific code and a screen payload is instead
 * routed to a cancel-result screen. Button clicks either open signing or fetch cancel data and
 * open a result screen built from it.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.cancel.CancelIinResultScreenBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.model.ScreenDvo

/**
 * Together with an ErrorState.Screen payload, this code sends the user to the cancel result screen
 * instead of the inline error.
 */
private const val INCORRECT_IIN_CODE = "CT210"

internal class IinViewModel(
    private val tariffContractRepository: TariffContractRepository,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
    private val tariffContractAnalytics: TariffContractAnalytics
) : ReplyViewModel<IinAction, IinUiState, IinEffect>(initialUiState = IinUiState()) {

    /**
     * Loading starts at construction, so observers first see the Loading default from IinUiState
     * and then the outcome.
     */
    init {
        getData()
    }

    /**
     * Refresh reruns the whole load, which resets lceState to Loading first.
     */
    override fun action(action: IinAction) {
        when (action) {
            is IinAction.OnBackClick -> setEffectSafely(IinEffect.Back)
            is IinAction.OnRefreshClick -> getData()
            is IinAction.OnButtonClick -> onButtonClick(action)
        }
    }

    private fun onButtonClick(action: IinAction.OnButtonClick) {
        // The button's action string picks the branch, and any other value is ignored.
        when (action.button.action) {
            "APPROVE_IIN" -> {
                tariffContractAnalytics.contractTarifIinConfirmClick()
                setEffectSafely(IinEffect.OpenSign)
            }

            "CANCEL_IIN" -> {
                viewModelScope.launchSafe {
                    // A null response throws here, so no effect is sent.
                    val data = tariffContractRepository.getCancelIinData()!!
                    val screenDvo = ScreenDvo(
                        title = data.title,
                        subtitle = data.subtitle,
                        iconUrl = data.icon,
                        buttons = data.buttons.map(mainButtonDvoModelMapper::map)
                    )
                    // The cancel data is reshaped into a ScreenDvo, and its buttons go through the
                    // same mapper as in the error path of getData.
                    val behavior = CancelIinResultScreenBehavior(screenDvo)
                    val result = ResultLauncher(behavior = behavior)

                    setEffectSafely(IinEffect.OpenIinRefresh(result))
                }
            }

            else -> Unit
        }
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = { error ->
                val isIncorrectIinGeneric =
                    error is ApiError && error.backendErrorCode == INCORRECT_IIN_CODE &&
                            error.errorState is ErrorState.Screen

                if (isIncorrectIinGeneric) {
                    // These casts repeat what isIncorrectIinGeneric has already confirmed.
                    val screen = (error as ApiError).errorState as ErrorState.Screen

                    // A null title becomes an empty string and null buttons become an empty list.
                    val behavior = CancelIinResultScreenBehavior(
                        screenDvo = ScreenDvo(
                            title = screen.title.orEmpty(),
                            subtitle = screen.subtitle,
                            iconUrl = screen.iconUrl,
                            buttons = screen.buttons
                                ?.map(mainButtonDvoModelMapper::map)
                                ?: emptyList(),
                        )
                    )

                    // State is not changed in this branch, so lceState keeps the Loading value set
                    // at the start of the load.
                    setEffect(IinEffect.OpenIinRefresh(launcher = ResultLauncher(behavior = behavior)))
                } else {
                    // Every other error shows the error state, including the incorrect-IIN code
                    // when it carries no Screen payload.
                    setState(uiState.value.copy(lceState = LCEState.Error(error)))
                }
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            // A null response throws here, and the state stays at Loading until onError replaces
            // it.
            val data = tariffContractRepository.getIinData()!!

            // Each of data.buttons goes in as its own element.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    buttons = immutableListOf(data.buttons),
                    title = data.input.title,
                    value = data.input.value,
                )
            )
        }
    }
}
