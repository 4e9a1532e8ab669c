/*
 * Seeds the details state once from the launcher's tariff details and maps user actions to
 * effects; no action here changes that state afterwards.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

@Suppress("ViewModelForwarding") //Uses in BottomSheetDialogFragment, not Composable Screen
internal class TariffDetailsViewModel(launcher: TariffDetailsLauncher) :
    ReplyViewModel<TariffDetailsAction, TariffDetailsUiState, TariffDetailsEffect>(
        TariffDetailsUiState(tariffDetails = launcher.tariffDetails)
    ) {

    override fun action(action: TariffDetailsAction) {
        when (action) {
            // Back press does not close anything itself; the dialog's handleEffect passes
            // CloseCurrentScreen on to the navigator.
            TariffDetailsAction.OnBackPressed -> setEffectSafely(TariffDetailsEffect.CloseCurrentScreen)
        }
    }

}
