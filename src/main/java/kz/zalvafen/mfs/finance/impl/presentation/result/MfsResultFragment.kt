/*
 * Hosts the result screen as a Compose fragment. The view model is built with the launcher
 * navigation argument, and its UI state drives ResultScreen. User input flows back through
 * viewModel.action. One-off effects from the view model are collected while the composition is
 * active and handled in one of two ways: in-app navigation through ResultNavigator, or opening the
 * CSI page through the external navigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MfsResultFragment : BaseComposeFragment() {

    private val args: MfsResultFragmentArgs by navArgs()

    /**
     * Resolved lazily on first use, with the fragment's own NavController passed as the injection
     * parameter.
     */
    private val navigator: ResultNavigator by inject { parametersOf(findNavController()) }
    private val viewModel: ResultViewModel by viewModel { parametersOf(args.launcher) }
    private val mfsExternalNavigator: MfsExternalNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this collection once each time Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        // Remembering the method reference keeps ResultScreen receiving the same callback across
        // recompositions.
        val onActionState = remember(viewModel) { viewModel::action }

        ResultScreen(uiState, onActionState)
    }

    private fun handleEffect(effect: ResultEffect) {
        when (effect) {
            is ResultEffect.NavigateTo -> {
                navigator.navigate(effect.destination)
            }

            is ResultEffect.OpenCsiPage -> {
                openCsiPage(effect.csiFormResult)
            }
        }
    }

    private fun openCsiPage(csiFormResult: CsiFormResult) {
        mfsExternalNavigator.openCsiPage(csiFormResult)
    }
}
