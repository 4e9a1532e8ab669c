/*
 * Drives the contract signing screen. At creation and on each refresh it fetches approval data and
 * shows it as a status with buttons. It also turns clicks into one-off effects: a "SIGN" button
 * logs analytics, then opens the VLink screen for the launcher's tariff id.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkLauncher

internal class SignViewModel(
    private val launcher: SignLauncher,
    private val tariffContractRepository: TariffContractRepository,
    private val tariffContractAnalytics: TariffContractAnalytics,
) : ReplyViewModel<SignAction, SignUiState, SignEffect>(
    initialUiState = SignUiState(),
) {

    /**
     * The first fetch starts at construction, so no user action is needed to fill the screen.
     */
    init {
        getData()
    }

    override fun action(action: SignAction) {
        when (action) {
            SignAction.OnBackClick -> setEffectSafely(SignEffect.Back)
            SignAction.OnRefreshClick -> getData()
            is SignAction.OnButtonClick -> onButtonClick(action.button)
        }
    }

    /**
     * Only the "SIGN" action is handled, and any other action string does nothing. Analytics is
     * logged before the effect is emitted.
     */
    private fun onButtonClick(button: Button) {
        when (button.action) {
            "SIGN" -> {
                tariffContractAnalytics.contractTarifRegistrationClick()
                setEffectSafely(SignEffect.OpenVLink(launcher = VLinkLauncher(launcher.tariffId)))
            }
        }
    }

    /**
     * Each call first sets Loading, then builds a status from the repository's title, subtitle and
     * icon and stores the returned buttons with it. On failure, the error state replaces the LCE
     * state, and the copy keeps whatever button list was there before.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(LCEState.Error(error)))
            },
            block = {
                setState(uiState.value.copy(LCEState.Loading))
                val data = tariffContractRepository.getApproveIin()
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Status(
                            title = ResourceText.String(data.title),
                            description = ResourceText.String(data.subtitle),
                            image = ResourceImage.Url(data.icon),
                        ),
                        immutableListOf(data.buttons),
                    )
                )
            }
        )
    }
}
