/*
 * Hosts the info web view screen in a fragment: view model state feeds InfoWebViewScreen, its
 * actions go to viewModel.action, and CloseScreen effects make the navigator close.
 */
package kz.zalvafen.eshop.presentation.screen.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.eshop.presentation.navigation.InfoWebViewNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InfoWebViewFragment : BaseComposeFragment() {

    private val navArgs: InfoWebViewFragmentArgs by navArgs()

    /**
     * Created lazily with navArgs.launcher as a parameter, so the fragment's arguments must be
     * present on first access.
     */
    private val viewModel: InfoWebViewViewModel by viewModel { parametersOf(navArgs.launcher) }

    private val navigator: InfoWebViewNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        InfoWebViewScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: InfoWebViewEffect) {
        when (effect) {
            InfoWebViewEffect.CloseScreen -> navigator.close()
        }
    }
}
