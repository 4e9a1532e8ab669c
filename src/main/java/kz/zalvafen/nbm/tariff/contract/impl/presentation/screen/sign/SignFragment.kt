/*
 * Hosts the sign screen in a Compose fragment. The navigation launcher argument goes to the view
 * model, and the view model's UI state is rendered by SignScreen. The view model's one-off effects
 * become navigator calls.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignFragment : BaseComposeFragment() {

    private val args: SignFragmentArgs by navArgs()
    /**
     * The view model is built lazily with args.launcher as its parameter, so the navigation
     * arguments must be readable when it is first accessed.
     */
    private val viewModel: SignViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: TariffContractNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(
                viewModel.effect,
            ) { handleEffect(it) }
        }

        SignScreen(
            state,
            remember(viewModel) { viewModel::action },
        )
    }

    private fun handleEffect(effect: SignEffect) {
        when (effect) {
            is SignEffect.Back -> navigator.closeScreen()
            is SignEffect.OpenVLink -> navigator.openVLink(effect.launcher)
        }
    }
}
