/*
 * Hosts a Compose result screen whose view model is built with the launcher taken from the
 * navigation arguments. UI state is collected with lifecycle awareness and drawn by ResultScreen,
 * and user actions go back through viewModel.action. A single LaunchedEffect subscribes to
 * navigation results under a fixed key and then collects one-shot effects. Each result is passed
 * to the view model as an OnResult action, and each ShowSnackbar effect is shown on the shared
 * snackbar host.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResultFragment : BaseComposeFragment() {

    private val navigationResultManager: NavigationResultManager by inject()

    private val args by navArgs<ResultFragmentArgs>()

    /**
     * The launcher is read from the arguments when the view model is first created, so the
     * fragment must already have its navigation arguments at that point.
     */
    private val viewModel by viewModel<ResultViewModel> { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so effects land on the same host that
        // ResultScreen shows.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so it runs once while Content stays composed. The listener is registered
        // before collect because collect suspends until the effect is cancelled.
        LaunchedEffect(Unit) {
            initListener()
            viewModel.effect.collect { effect -> handleEffect(effect, snackbarHostState) }
        }

        ResultScreen(state, viewModel::action, snackbarHostState)
    }

    private fun initListener() {
        // Tied to viewLifecycleOwner rather than to the composition.
        merge(
            navigationResultManager.observeResult("RESULT_SCREEN_SNACKBAR_STATUS_RESULT_KEY")
        ).onEach { result ->
            viewModel.action(ResultAction.OnResult(result))
        }.launchWithLifecycle(viewLifecycleOwner)
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so effects are handled one at a time
     * in the order they are collected.
     */
    private suspend fun handleEffect(
        effect: ResultEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ResultEffect.ShowSnackbar -> {
                // The snackbar type is passed through the action label so the host can style it
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
