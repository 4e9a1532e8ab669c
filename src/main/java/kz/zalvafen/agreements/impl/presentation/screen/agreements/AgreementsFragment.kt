/*
 * Hosts the agreements bottom sheet. It reads a launcher from the navigation arguments and hands
 * it to a view model built by Koin. It renders that view model's state and relays UI actions back
 * to it. One-shot effects from the view model become calls on the launcher's behavior, made with
 * the current nav controller. Cancelling the sheet is reported as an action before the base cancel
 * handling runs.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.agreements.api.presentation.navigation.AgreementsLauncher
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AgreementsFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<AgreementsFragmentArgs>()
    private val launcher: AgreementsLauncher
        get() = args.launcher

    /**
     * The launcher reaches the view model as a Koin parameter, so reading it requires the
     * navigation arguments.
     */
    private val viewModel by viewModel<AgreementsViewModel> {
        parametersOf(launcher)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState
            .collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once and is not restarted on each state
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .collectLatest(::handleEffect)
        }
        AgreementsScreen(
            state = state,
            onAction = viewModel::action,
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.action(AgreementsAction.OnCanceled)
        super.onCancel(dialog)
    }

    private fun handleEffect(effect: AgreementsEffect) {
        when(effect) {
            is AgreementsEffect.ButtonClicked -> buttonClicked(effect.action)
            is AgreementsEffect.CancelButtonClicked -> onCancelButtonClicked()
        }
    }

    private fun buttonClicked(action: String) {
        launcher.behavior.buttonClicked(findNavController(), action)
    }

    private fun onCancelButtonClicked() {
        launcher.behavior.onCancelButtonClicked(findNavController())
    }
}
