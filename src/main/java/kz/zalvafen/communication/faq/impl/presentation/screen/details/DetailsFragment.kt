/*
 * Hosts the FAQ details screen as a Compose fragment. The launcher from the navigation arguments
 * goes to a view model built by Koin. That view model's state drives DetailsScreen, and user
 * actions flow back through viewModel::action. One-off effects are collected separately and turned
 * into navigator calls.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailsFragment : BaseComposeFragment() {

    private val args: DetailsFragmentArgs by navArgs()

    /**
     * The view model is created lazily, so the navigation args are read only on first use. The
     * fragment's arguments must already be set by then.
     */
    private val viewModel: DetailsViewModel by viewModel { parametersOf(args.detailsLauncher) }
    private val navigation: FaqNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Because the key is Unit, effect collection starts once when Content enters composition
        // and stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        DetailsScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: DetailsEffect) {
        when (effect) {
            DetailsEffect.CloseScreen -> navigation.closeScreen()
        }
    }
}
