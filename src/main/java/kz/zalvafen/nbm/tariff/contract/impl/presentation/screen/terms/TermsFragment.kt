/*
 * Hosts the tariff-contract terms screen as a Compose fragment. Content collects the view model's
 * UI state in a lifecycle-aware way, renders TermsScreen, and sends user actions back to the view
 * model. One-off effects from the view model are observed separately and turned into navigator
 * calls.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve.IinLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TermsFragment : BaseComposeFragment() {

    private val args: TermsFragmentArgs by navArgs()
    private val viewModel: TermsViewModel by viewModel()
    private val navigator: TariffContractNavigator by inject()


    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this effect starts collecting once when Content enters composition, so
        // recompositions do not add more collectors.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }
        TermsScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    fun handleEffect(effect: TermsEffect) {
        when (effect) {
            TermsEffect.Back -> navigator.closeScreen()
            // Only the tariffId from the launcher received in the navigation arguments is passed
            // on to the IIN screen.
            TermsEffect.OpenIin -> navigator.openIin(IinLauncher(args.launcher.tariffId))
        }
    }
}
