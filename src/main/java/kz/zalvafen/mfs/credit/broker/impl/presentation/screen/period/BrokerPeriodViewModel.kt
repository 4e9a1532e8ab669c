/*
 * Runs the period selection screen: the launcher seeds the title and items, item clicks store the
 * selection in state, and back or main button clicks emit close effects, the latter carrying the
 * chosen item.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

/**
 * selectedItem starts null, so the main button stays disabled until an item is clicked.
 */
internal class BrokerPeriodViewModel(launcher: BrokerPeriodLauncher) : ChannelViewModel<
    BrokerPeriodAction, BrokerPeriodUiState, BrokerPeriodEffect>(
    initialUiState = BrokerPeriodUiState(
        toolbarTitle = launcher.title,
        items = ImmutableList(launcher.items),
    )
) {
    override fun action(action: BrokerPeriodAction) {
        when (action) {
            is BrokerPeriodAction.OnBackButtonClicked -> onBackButtonClicked()
            is BrokerPeriodAction.OnMainButtonClicked -> onMainButtonClicked()
            is BrokerPeriodAction.OnInputItemClicked -> onInputItemClicked(action.item)
        }
    }

    // region Actions
    private fun onBackButtonClicked() {
        setEffectSafely(BrokerPeriodEffect.CloseScreen)
    }

    private fun onMainButtonClicked() {
        // Emits nothing when no item is selected, so a main button click before any selection is
        // ignored.
        val selectedItem = uiState.value.selectedItem ?: return
        setEffectSafely(BrokerPeriodEffect.CloseScreenWithResult(selectedItem))
    }

    private fun onInputItemClicked(item: OrderDvo.InputItemDvo) {
        // Overwrites any earlier choice; clicking the selected item again keeps it selected.
        setState(uiState.value.copy(selectedItem = item))
    }
    // endregion
}
