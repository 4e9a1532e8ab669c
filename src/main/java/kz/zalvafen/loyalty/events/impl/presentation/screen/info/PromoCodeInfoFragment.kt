/*
 * Hosts a Compose screen whose state and actions belong to a Koin-provided view model built from
 * the navigation argument's launcher. The view model's one-off effects are collected while the
 * content is composed and turned into navigation calls.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.loyalty.events.impl.presentation.navigation.MainEventsNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PromoCodeInfoFragment : BaseComposeFragment() {

    /**
     * Resolved lazily on first use, so findNavController runs only when an effect first needs
     * navigation.
     */
    private val navigator: MainEventsNavigation by inject { parametersOf(findNavController()) }

    private val navArgs by navArgs<PromoCodeInfoFragmentArgs>()

    private val viewModel: PromoCodeInfoViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // A Unit key starts this collector once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        PromoCodeInfoScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PromoCodeInfoEffect) {
        when (effect) {
            // Closing is delegated to the navigator rather than popping the back stack here.
            PromoCodeInfoEffect.CloseScreen -> navigator.closeScreen()
        }
    }

}
