/*
 * Hosts the result screen in a fragment. The view model, built with the launcher from the
 * navigation arguments, supplies state to ResultScreen and receives its user actions. It emits
 * effects, which the fragment hands to the navigator.
 */
package kz.zalvafen.finance.presentation.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.finance.presentation.compose.base.MfsComposeFragment
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ResultFragment : MfsComposeFragment() {

    private val args: ResultFragmentArgs by navArgs()
    /**
     * Resolved lazily with this fragment's NavController, so first access must come after the
     * fragment is in a navigation host.
     */
    private val navigator: ResultNavigator by inject { parametersOf(findNavController()) }
    /**
     * The launcher argument reaches the view model's constructor as a Koin parameter.
     */
    private val viewModel: ResultViewModel by viewModel { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effects are collected once while Content stays composed, and
        // collection is cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        ResultScreen(
            uiState = uiState,
            onAction = viewModel::onAction
        )
    }

    private fun handleEffect(effect: ResultEffect) {
        when (effect) {
            is ResultEffect.NavigateTo -> navigator.navigate(effect.destination)
        }
    }
}
