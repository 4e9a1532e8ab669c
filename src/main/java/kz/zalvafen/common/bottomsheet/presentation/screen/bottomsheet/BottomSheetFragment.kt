/*
 * Hosts a draggable bottom sheet whose content and navigation come from a BottomSheetLauncher
 * passed in the navigation arguments. The launcher is given to the Koin-provided view model; its
 * state renders BottomSheetScreen, and user actions go back through viewModel::action. While the
 * content is composed, one-off effects from the view model are sent to the launcher's behavior
 * together with this fragment's NavController. Dismissal also goes through that behavior.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

import android.content.DialogInterface

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<BottomSheetFragmentArgs>()
    /**
     * Read from the navigation arguments on each access rather than stored, so it is always the
     * value passed to this destination.
     */
    private val launcher: BottomSheetLauncher get() = args.launcher
    private val viewModel: BottomSheetViewModel by viewModel { parametersOf(launcher) }
    override val isDraggable: Boolean get() = true


    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once per composition, and collectLatest cancels a
        // still-running handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        BottomSheetScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The launcher's behavior handles the dismiss before the base class does, except when the
        // sheet is torn down for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            launcher.behavior.onDismiss(findNavController())
        }
        super.onDismiss(dialog)
    }

    /**
     * Each effect is mapped to exactly one behavior callback, so navigation decisions stay with
     * the launcher and not the fragment.
     */
    private fun handleEffect(effect: BottomSheetEffect) {
        when (effect) {
            BottomSheetEffect.PrimaryButtonClick -> {
                launcher.behavior.onNavigateAfterPrimaryButtonClicked(findNavController())
            }

            BottomSheetEffect.SecondaryButtonClick -> {
                launcher.behavior.onNavigateAfterSecondaryButtonClicked(findNavController())
            }

            is BottomSheetEffect.PrimaryButtonErrorHandle -> {
                launcher.behavior.handleErrorStateOnPrimaryButtonClicked(
                    throwable = effect.throwable,
                    navController = findNavController()
                )
            }
        }
    }

}
