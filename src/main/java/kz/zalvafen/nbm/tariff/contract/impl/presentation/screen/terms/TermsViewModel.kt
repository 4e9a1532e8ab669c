/*
 * Drives the terms screen by loading contract info on creation and on refresh and mapping it into
 * TermsUiState. Back and continue clicks become one-shot Back and OpenIin effects. getData sets
 * Loading, fetches from the repository, reports analytics when a specific warning tip is present,
 * then sets Content with the fetched lists.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics

private const val CHANGE_TARIFF_RECIPIENT_TIP_CODE = "CHANGE_TARIFF_RECIPIENT_WARNING"

class TermsViewModel(
    private val tariffContractRepository: TariffContractRepository,
    private val tariffContractAnalytics: TariffContractAnalytics
) : ReplyViewModel<TermsAction, TermsUiState, TermsEffect>(TermsUiState()) {

    /**
     * Loading starts at construction, so the screen gets data without sending an action first.
     */
    init {
        getData()
    }

    override fun action(action: TermsAction) {
        when (action) {
            is TermsAction.OnBackClick -> setEffectSafely(TermsEffect.Back)
            is TermsAction.OnRefreshClick -> getData()
            is TermsAction.OnButtonClick -> onButtonClick(action.button)
        }
    }

    private fun onButtonClick(button: Button) {
        // Buttons with any other action are ignored.
        if (button.action == "CONTINUE") {
            tariffContractAnalytics.contractTarifContinueClick()
            setEffectSafely(TermsEffect.OpenIin)
        }
    }

    private fun getData() {
        // Only lceState changes on error, so content from an earlier load stays in state.
        viewModelScope.launchSafe(onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        }) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // A null result throws NullPointerException here instead of giving empty content.
            val contractInfo = tariffContractRepository.getInfo()!!
            // The event is logged once per successful load, even if several tips match, and again
            // on each refresh.
            if (contractInfo.tips.any { it.code == CHANGE_TARIFF_RECIPIENT_TIP_CODE }) {
                tariffContractAnalytics.changeTariffRecipientTipShow()
            }
            // operatorType is not touched and keeps its previous value.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    contents = immutableListOf(contractInfo.content),
                    buttons = immutableListOf(contractInfo.buttons),
                    tips = immutableListOf(contractInfo.tips)
                )
            )
        }
    }
}
