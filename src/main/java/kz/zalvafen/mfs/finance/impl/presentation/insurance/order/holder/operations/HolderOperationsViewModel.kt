/*
 * Turns the screen's taps into navigation effects for the single holder supplied by
 * HolderOperationsLauncher. The initial state copies that holder's fullName and iin into title and
 * subTitle, and this class never updates the state afterwards. Edit and delete first record an
 * analytics event. They then wrap the same holder and the launcher's resultKey in a launcher for
 * the next screen. Cancel only emits CloseScreen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.HolderOperationsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderMode

internal class HolderOperationsViewModel(
    private val launcher: HolderOperationsLauncher,
    private val analytics: HolderOperationsAnalytics,
) : DefaultViewModel<HolderOperationsAction, HolderOperationsUiState, HolderOperationsEffect>(
    initialUiState = HolderOperationsUiState(
        title = launcher.holder.fullName,
        subTitle = launcher.holder.iin,
    )
) {

    override fun action(action: HolderOperationsAction) {
        when (action) {
            is HolderOperationsAction.OnCancelButtonClicked -> onCancelButtonClicked()
            is HolderOperationsAction.OnEditButtonClicked -> onEditButtonClicked()
            is HolderOperationsAction.OnDeleteButtonClicked -> onDeleteButtonClicked()
        }
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(HolderOperationsEffect.CloseScreen)
    }

    private fun onEditButtonClicked() {
        analytics.onEditButtonClicked()
        // The local val shadows the constructor property, so this.launcher is needed to reach the
        // incoming launcher. Its resultKey is carried forward unchanged, and the holder goes into
        // EditHolderMode.EditChild.
        val launcher = EditHolderLauncher(
            resultKey = this.launcher.resultKey,
            mode = EditHolderMode.EditChild(
                holder = this.launcher.holder,
            )
        )
        setEffectSafely(HolderOperationsEffect.OpenEditHolderScreen(launcher))
    }

    private fun onDeleteButtonClicked() {
        analytics.onDeleteButtonClicked()
        // Delete reuses the same resultKey and holder, so the edit and delete screens receive one
        // shared key.
        val launcher = DeleteHolderLauncher(
            resultKey = this.launcher.resultKey,
            holder = this.launcher.holder,
        )
        setEffectSafely(HolderOperationsEffect.OpenDeleteHolderScreen(launcher))
    }
}
