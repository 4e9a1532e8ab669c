/*
 * Hosts the face scan Compose screen and connects it to navigation. The view model is built with
 * the launcher from the navigation arguments. Screen actions and liveliness navigation results
 * both reach it through action. The effects it emits are turned into navigator calls.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.navigation.FaceScanNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FaceScanFragment : BaseComposeFragment() {

    private val args: FaceScanFragmentArgs by navArgs()
    private val viewModel: FaceScanViewModel by viewModel { parametersOf(args.launcher) }
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * Koin's inject is lazy, so findNavController runs only when handleEffect first uses the
     * navigator.
     */
    private val navigator: FaceScanNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this block starts once when Content enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            // The result observer is launched first because collectLatest below suspends while the
            // effect flow is active, and code after it would not run until that flow completes.
            navigationResultManager.observeResult("liveliness_request_result_key")
                .onEach { result ->
                    viewModel.action(FaceScanAction.OnFaceScanNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest would cancel an unfinished handler when a newer effect arrives, but
            // handleEffect does not suspend.
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        FaceScanScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: FaceScanEffect) {
        // Each effect maps to one navigator call, and the three effects carrying a launcher pass
        // it on.
        when (effect) {
            is FaceScanEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is FaceScanEffect.OpenLivelinessScreen -> {
                navigator.openLivelinessScreen()
            }

            is FaceScanEffect.OpenStatusScreen -> {
                navigator.openStatusScreen(effect.launcher)
            }

            is FaceScanEffect.OpenErrorScreen -> {
                navigator.openErrorScreen(effect.launcher)
            }

            is FaceScanEffect.OpenJustificationScreen -> {
                navigator.openJustificationScreen(effect.launcher)
            }
        }
    }
}
