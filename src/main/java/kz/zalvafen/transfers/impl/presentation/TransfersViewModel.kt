/*
 * Maps screen actions to one-shot effects. Cancel closes the screen, and an item tap closes it
 * with a TransfersResult carrying that item. Both paths record an analytics event before the
 * effect is set.
 */
package kz.zalvafen.transfers.impl.presentation

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.transfers.api.presentation.TransfersLauncher
import kz.zalvafen.transfers.api.presentation.TransfersResult
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

/**
 * The UI state is built once from the launcher's DVO, and nothing in this class changes it
 * afterwards.
 */
internal class TransfersViewModel(
    launcher: TransfersLauncher,
    private val analytics: TransfersAnalytics,
) : DefaultViewModel<TransfersAction, TransfersUiState, TransfersEffect>(
    initialUiState = TransfersUiState(
        transfers = launcher.transfersDvo
    )
) {
    override fun action(action: TransfersAction) {
        when (action) {
            is TransfersAction.OnCancelButtonClicked -> {
                onCancelButtonClicked()
            }
            is TransfersAction.OnContentItemClicked -> {
                onContentItemClicked(action.item)
            }
        }
    }

    private fun onCancelButtonClicked() {
        analytics.onCancelClicked()
        setEffectSafely(TransfersEffect.CloseScreen)
    }

    private fun onContentItemClicked(transferItem: TransfersDvo.Item) {
        analytics.onTransferClicked(transferItem.code)
        // The whole clicked item goes into the result, so the caller receives its type and path as
        // well as the code logged above.
        setEffectSafely(TransfersEffect.CloseScreenWithResult(TransfersResult(transferItem)))
    }
}
