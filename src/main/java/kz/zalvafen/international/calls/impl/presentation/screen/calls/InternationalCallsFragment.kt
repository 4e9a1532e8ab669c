/*
 * Hosts the international calls Compose screen, wiring it to the view model and a navigator. The
 * screen renders the view model's uiState and sends user actions back through viewModel.action.
 * One-off effects from viewModel.effect are collected while the screen is composed and each
 * becomes a single navigator call.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.international.calls.impl.presentation.navigation.InternationalCallsNavigator
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InternationalCallsFragment : BaseComposeFragment() {
    private val viewModel: InternationalCallsViewModel by viewModel()
    /**
     * Koin's inject is lazy, so findNavController runs on first use of navigator, after the
     * fragment is attached to its navigation host.
     */
    private val navigator: InternationalCallsNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this collector once when Content enters composition and cancels it
        // when it leaves. collectLatest cancels an unfinished handler if a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        InternationalCallsScreen(state, viewModel::action)
    }

    /**
     * The when covers every effect variant. OpenCondition passes an empty first argument plus the
     * effect's url; OpenInterCallsSale passes only the serviceId.
     */
    private fun handleEffect(effect: InternationalCallsEffect) = when (effect) {
        InternationalCallsEffect.BackToPreviousPage -> navigator.closeScreen()
        is InternationalCallsEffect.OpenCondition -> navigator.openBrowser(
            BrowserLauncher(String.empty, effect.url)
        )

        is InternationalCallsEffect.OpenInterCallsSale -> navigator.openServiceDetails(
            ServiceDetailLauncher(effect.serviceId)
        )
    }
}
