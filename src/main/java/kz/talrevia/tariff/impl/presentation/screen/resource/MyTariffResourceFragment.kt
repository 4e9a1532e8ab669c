/*
 * Hosts a Compose screen for tariff resources. It hands the navigation argument's launcher to the
 * view model, renders the view model's lifecycle-aware UI state, and routes user actions back
 * through viewModel::action. One-off effects from the view model are collected separately and
 * turned into navigator calls.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.MyTariffResourceNavigator
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MyTariffResourceFragment : BaseComposeFragment() {

    private val args by navArgs<MyTariffResourceFragmentArgs>()
    /**
     * The launcher from the navigation arguments is passed as a Koin parameter, so the view model
     * is created with it.
     */
    private val viewModel by viewModel<MyTariffResourceViewModel> { parametersOf(args.launcher) }
    /**
     * Resolved lazily with this fragment's NavController, so it is only looked up when first used.
     */
    private val navigator: MyTariffResourceNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once when Content enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        MyTariffResourceScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    /**
     * Each effect maps to one navigator call; the launcher is forwarded only for effects that
     * carry one.
     */
    private fun handleEffect(effect: MyTariffResourceEffect) {
        when (effect) {
            is MyTariffResourceEffect.OpenInterCalls -> navigator.openInterCalls()
            is MyTariffResourceEffect.OpenRoamingMainScreen -> navigator.openRoamingMainScreen()
            is MyTariffResourceEffect.OpenServiceList -> navigator.openServiceList(effect.launcher)
            is MyTariffResourceEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is MyTariffResourceEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.launcher)
            is MyTariffResourceEffect.OpenSafeScreen -> navigator.openSafeScreen()
            is MyTariffResourceEffect.OpenTumarScreen -> navigator.openTumarScreen(effect.launcher)
        }
    }
}
