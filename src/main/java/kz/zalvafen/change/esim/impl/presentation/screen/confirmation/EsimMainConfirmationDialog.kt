/*
 * Shows a bottom sheet confirmation. The launcher navigation argument is passed to the view model,
 * whose state drives the Compose screen and whose effects become navigation calls. Continuing
 * closes the sheet and returns an empty result under the launcher's key, while the other effect
 * only closes the sheet.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainConfirmationNavigator
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainConfirmationResult
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EsimMainConfirmationDialog : BaseBottomSheetComposeFragment(dynamicLayoutHeight = true) {

    private val args by navArgs<EsimMainConfirmationDialogArgs>()
    /**
     * The launcher reaches the view model as a Koin parameter, so the navigation arguments must be
     * readable when the view model is first created.
     */
    private val viewModel by viewModel<EsimMainConfirmationViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<EsimMainConfirmationNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effects are collected once while this content stays composed;
        // collectLatest cancels a handler that is still running when a new effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        EsimMainConfirmationScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: EsimMainConfirmationEffect) {
        when (effect) {
            EsimMainConfirmationEffect.CloseAndContinue -> closeAndContinue()
            EsimMainConfirmationEffect.CloseCurrentScreen -> closeCurrentScreen()
        }
    }

    private fun closeAndContinue() {
        navigator.closeWithResult(
            result = EsimMainConfirmationResult(),
            key = args.launcher.navigationFragmentKey,
        )
    }

    private fun closeCurrentScreen() = navigator.closeCurrentScreen()
}
