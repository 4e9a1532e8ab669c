/*
 * Hosts the car order flow as a Compose fragment whose view model is built from the launcher
 * navigation argument. CarOrderScreen renders the view model's UI state and sends user actions
 * back through viewModel.action. When Content first enters composition, one coroutine forwards
 * navigation results into the view model, then collects its one-off effects, which become
 * navigator calls or snackbars.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CarOrderFragment : BaseComposeFragment() {

    private val args by navArgs<CarOrderFragmentArgs>()

    override var applyInsets: Boolean = false

    private val viewModel by viewModel<CarOrderViewModel> {
        // args is read lazily, on first access to viewModel inside Content, once the fragment's
        // arguments are available.
        parametersOf(args.launcher)
    }

    private val navigator: CarOrderNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        LaunchedEffect(Unit) {
            // Results are looked up under the view model's class name, so other screens must
            // publish under that same key; observation is tied to viewLifecycleOwner.
            navigationResultManager.observeResult(CarOrderViewModel::class.java.name)
                .onEach { viewModel.action(CarOrderAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            // This collection suspends for good, so the result observer must be launched before
            // it; collectLatest cancels an unfinished handleEffect, such as a shown snackbar, when
            // a newer effect arrives.
            viewModel.effect.collectLatest { handleEffect(effect = it, snackbarHostState) }
        }

        CarOrderScreen(
            uiState = uiState,
            onAction = viewModel::action,
            state = snackbarHostState,
        )
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is taken.
     */
    private suspend fun handleEffect(effect: CarOrderEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is CarOrderEffect.CloseScreen -> navigator.closeScreen()
            is CarOrderEffect.OpenCarLocationScreen -> navigator.openCarLocationScreen(effect.launcher)
            is CarOrderEffect.OpenOtpScreen -> navigator.openOtpScreen(effect.launcher)
            is CarOrderEffect.OpenBrowser -> navigator.openBrowser(effect.url)
            is CarOrderEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources = resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }
}
