/*
 * Hosts the insurance orders list screen. The launcher from the navigation arguments goes into the
 * view model, the screen renders the view model's UI state, and one-off effects become navigator
 * calls.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrdersListFragment : BaseComposeFragment() {

    private val args: OrdersListFragmentArgs by navArgs()
    /**
     * args.launcher is handed to the view model's Koin definition as its parameter, so the view
     * model starts from the data the screen was opened with.
     */
    private val viewModel: OrdersListViewModel by viewModel { parametersOf(args.launcher) }
    /**
     * Koin's inject is lazy, so findNavController runs only on first use, after the fragment has a
     * navigation host.
     */
    private val navigator: OrdersListNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, the collector starts once per composition entry and is cancelled when
        // Content leaves composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        OrdersListScreen(uiState, viewModel::action)
    }

    /**
     * Maps each effect to one navigator call and passes the contacts launcher on unchanged.
     */
    private fun handleEffect(effect: OrdersListEffect) {
        when (effect) {
            is OrdersListEffect.CloseScreen -> {
                navigator.closeScreen()
            }
            is OrdersListEffect.OpenProductContactsScreen -> {
                navigator.openProductContactsScreen(effect.launcher)
            }
        }
    }
}
