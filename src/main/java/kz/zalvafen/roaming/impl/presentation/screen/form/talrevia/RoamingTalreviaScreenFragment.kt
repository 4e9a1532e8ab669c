/*
 * Hosts the roaming Talrevia form as a Compose screen. The view model owns the UI state and
 * receives user actions from RoamingScreen, while the fragment turns the view model's one-off
 * effects into navigator calls or snackbars. Results posted back by the confirm bottom sheet and
 * the country chooser are merged and forwarded to the view model as actions. This links the
 * screens the navigator opens back to the state the view model holds. The navigator, args and view
 * model are lazy delegates, so findNavController and navArgs are only resolved on first use.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingTalreviaNavigator
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoamingTalreviaScreenFragment : BaseComposeFragment() {

    private val navigator: RoamingTalreviaNavigator by inject {
        parametersOf(findNavController())
    }

    private val args: RoamingTalreviaScreenFragmentArgs by navArgs()

    private val viewModel: RoamingTalreviaScreenViewModel by viewModel {
        // A missing launcher argument falls back to a default-constructed
        // RoamingTalreviaScreenLauncher, so the view model is always given a non-null launcher.
        parametersOf(args.launcher ?: RoamingTalreviaScreenLauncher())
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so this runs once when Content enters composition. Result forwarding is
        // launched with viewLifecycleOwner before the effect collection below starts.
        LaunchedEffect(Unit) {
            merge(
                navigationResultManager.observeResult("CONFIRM_ACTION_NAVIGATION_RESULT_KEY"),
                navigationResultManager.observeResult(RoamingCountryNavigationResult::class.java.name)
            ).onEach {
                viewModel.action(
                    RoamingTalreviaScreenAction.OnNavigationResultReceived(
                        result = it
                    )
                )
            }.launchWithLifecycle(viewLifecycleOwner)

            // collectLatest keeps this coroutine suspended while the effect stays composed. A new
            // effect cancels unfinished handling of the previous one, such as a snackbar still on
            // screen.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        RoamingScreen(
            state,
            viewModel::action,
            snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: RoamingTalreviaScreenEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is RoamingTalreviaScreenEffect.BackToPreviousPage -> navigator.closeScreen()
            is RoamingTalreviaScreenEffect.OpenCountryChoosePage -> navigator.openCountryChooseScreen()
            is RoamingTalreviaScreenEffect.OpenServiceDetailPage -> navigator.openServiceDetailScreen(effect.serviceId)
            is RoamingTalreviaScreenEffect.OpenToggleConfirmBottomSheet -> navigator.openConfirmBottomSheet(effect.launcher)
            is RoamingTalreviaScreenEffect.ShowSnackBar -> {
                // The effect type's name is passed as actionLabel, so it is shown as the
                // snackbar's action text.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.type.name
                )
            }
        }
    }
}
