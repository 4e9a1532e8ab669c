/*
 * Effects the VLink screen emits for its UI to carry out. They close the screen, open the contract
 * check or an error result through the given launcher, or show a snackbar with a message and type.
 * Every case implements DebounceEffect.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

sealed interface VLinkEffect : DebounceEffect {

    object Close : VLinkEffect

    class OpenCheck(val launcher: TariffContractCheckLauncher) : VLinkEffect

    class OpenYoungError(val launcher: ResultLauncher) : VLinkEffect

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : VLinkEffect

}
