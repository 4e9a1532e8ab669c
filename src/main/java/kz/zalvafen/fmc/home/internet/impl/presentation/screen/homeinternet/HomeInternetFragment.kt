/*
 * Hosts a Compose screen whose state and logic live in HomeInternetViewModel. The fragment
 * collects the view model's UI state into Compose and passes user actions back through
 * viewModel.action. It also collects the view model's one-off effects and turns each one into a
 * call on HomeInternetNavigator. State and actions go to the screen, and navigation requests come
 * back through effects.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.fmc.home.internet.impl.presentation.navigation.HomeInternetNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HomeInternetFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val viewModel by viewModel<HomeInternetViewModel>()

    private val navigator: HomeInternetNavigator by inject()

    @Composable
    override fun Content() {
        // The state is collected only while the lifecycle is active, and each new value recomposes
        // the screen.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so the effect subscription starts once when Content enters composition
        // rather than again on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { effect -> handleEffect(effect) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        HomeInternetScreen(
            uiState = state,
            onAction = remember(viewModel) { viewModel::action },
        )
    }

    private fun handleEffect(effect: HomeInternetEffect) {
        // Argument-free effects are matched as single objects, while the two effects that carry
        // data are matched by type so that their values reach the navigator.
        when (effect) {
            HomeInternetEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            HomeInternetEffect.OpenAddRouterScreen -> navigator.openAddRouterScreen()
            HomeInternetEffect.OpenTvScreen -> navigator.openTvScreen()
            is HomeInternetEffect.OpenEshopScreen -> navigator.openEshopScreen(effect.deeplinkValue, effect.sub1)
            is HomeInternetEffect.OpenLearnMoreScreen -> navigator.openLearnMoreScreen(effect.launcher)
        }
    }
}
