/*
 * Shows the SIM type choice as a bottom sheet and builds its view model from the launcher in the
 * navigation arguments. Once the view exists, it tells the view model if the device supports eSIM.
 * The Compose content draws the UI state and collects one-off effects, which it turns into
 * navigation. A chosen SIM type is sent under the launcher's result key, and then the sheet
 * closes.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.setup.sim.api.presentation.extensions.isEsimSupported
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.setup.sim.impl.presentation.navigation.SelectSimTypeNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectSimTypeDialog : BaseBottomSheetComposeFragment(dynamicLayoutHeight = true) {

    private val navArgs: SelectSimTypeDialogArgs by navArgs()
    private val launcher: SelectSimTypeLauncher get() = navArgs.launcher

    /**
     * The launcher from the navigation arguments is passed as a view model parameter, so the view
     * model knows which caller opened it.
     */
    private val viewModel: SelectSimTypeViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }

    private val navigator: SelectSimTypeNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This action is sent only when eSIM is supported. Otherwise nothing is sent, and the view
        // model keeps whatever state it starts with.
        if (requireContext().isEsimSupported()) {
            viewModel.action(SelectSimTypeAction.OnEsimSupported)
        }
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key keeps one collector for the life of this composition. collectLatest cancels
        // handling of an earlier effect if a newer one arrives.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        SelectSimTypeScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: SelectSimTypeEffect) {
        when (effect) {
            // This closes without sending a result, so the caller gets no SimType.
            SelectSimTypeEffect.CloseCurrentScreen -> navigator.closeCurrentScreen()
            is SelectSimTypeEffect.CloseWithNavigationResult -> onCloseWithNavigationResult(
                simType = effect.simType
            )
        }
    }

    private fun onCloseWithNavigationResult(simType: SimType) {
        // The result is sent before the screen closes.
        navigationResultManager.sendResult(simType, launcher.navigationResultKey)
        navigator.closeCurrentScreen()
    }
}
