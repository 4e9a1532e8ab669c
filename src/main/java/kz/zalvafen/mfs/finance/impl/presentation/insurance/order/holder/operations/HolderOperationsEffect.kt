/*
 * Lists the effects the holder operations screen emits: close the screen, or open the edit or
 * delete holder screen with that screen's launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher

internal sealed interface HolderOperationsEffect : DebounceEffect {
    data object CloseScreen : HolderOperationsEffect

    /**
     * Carries the launcher whose mode the edit screen reads to choose between editing and adding.
     */
    data class OpenEditHolderScreen(
        val launcher: EditHolderLauncher,
    ) : HolderOperationsEffect

    data class OpenDeleteHolderScreen(
        val launcher: DeleteHolderLauncher,
    ) : HolderOperationsEffect
}
