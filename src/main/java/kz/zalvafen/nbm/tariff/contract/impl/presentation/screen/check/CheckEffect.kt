/*
 * Declares the closed set of one-off outcomes this screen can emit: opening a bottom sheet, result
 * or sign screen through its launcher, showing a snackbar, or moving to the tariff list.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal sealed interface CheckEffect : DebounceEffect {

    class OpenBottomSheet(
        val launcher: BottomSheetLauncher
    ) : CheckEffect

    class OpenResult(
        val launcher: ResultLauncher
    ) : CheckEffect

    class OpenSign(
        val launcher: SignLauncher
    ) : CheckEffect

    /**
     * The sender picks both the text and its SnackbarType, so the same effect covers every
     * snackbar style.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : CheckEffect

    /**
     * Carries no data, so one shared object serves every emission.
     */
    object OpenTariffList : CheckEffect

}
