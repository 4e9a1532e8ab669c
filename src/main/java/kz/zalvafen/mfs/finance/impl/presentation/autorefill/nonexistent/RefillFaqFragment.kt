/*
 * Hosts the refill FAQ Compose screen: it renders the view model's UI state, sends user actions
 * back to `action`, and turns one-off effects into navigation. The navigator is created with this
 * fragment's nav controller. The back effect goes to the main page. The refill effect opens the
 * new refill container, using the pop target taken from the launcher argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RefillFaqFragment : BaseComposeFragment() {
    private val viewModel: RefillFaqViewModel by viewModel()
    /**
     * Koin's `inject` is lazy, so `findNavController` only runs on first use, which happens while
     * handling an effect after the fragment is attached.
     */
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }
    private val args: RefillFaqFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Starts collecting once when Content enters composition and stops when it leaves;
        // `collectLatest` cancels a handler still running if a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        RefillFaqScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: RefillFaqEffect) {
        when (effect) {
            RefillFaqEffect.NavigateBack -> navigator.navigate(RefillNavigation.ToMainPage)
            RefillFaqEffect.NavigateToRefillPage -> navigator.navigate(
                RefillNavigation.ToNewRefillContainer(
                    destinationId = args.launcher.destinationId, inclusive = args.launcher.inclusive
                )
            )
        }
    }
}
