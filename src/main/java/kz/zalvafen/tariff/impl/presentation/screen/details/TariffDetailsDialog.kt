/*
 * Hosts the tariff details bottom sheet: it builds a view model from the navigation launcher,
 * renders TariffDetailsScreen from its state and sends user actions to viewModel.action. One-off
 * effects come back through viewModel.effect and are turned into navigator calls.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.tariff.impl.presentation.navigation.TariffDetailsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TariffDetailsDialog : BaseBottomSheetComposeFragment() {

    private val args: TariffDetailsDialogArgs by navArgs()

    private val navigator: TariffDetailsNavigator by inject()

    /**
     * The launcher from the navigation arguments becomes the view model's constructor parameter,
     * so args must be readable when viewModel is first used.
     */
    private val viewModel by viewModel<TariffDetailsViewModel> { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, effect collection starts once per composition entry and is not restarted
        // by state-driven recompositions.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        TariffDetailsScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: TariffDetailsEffect) {
        when (effect) {
            // A new TariffDetailsEffect subtype needs a branch here, because the compiler flags a
            // non-exhaustive when over a sealed type.
            TariffDetailsEffect.CloseCurrentScreen -> navigator.closeCurrentScreen()
        }
    }
}
