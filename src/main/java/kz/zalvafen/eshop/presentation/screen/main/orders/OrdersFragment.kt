/*
 * Hosts the orders screen: Content renders OrdersScreen from the view model's state, sends user
 * actions to viewModel.action, and turns one-off effects into navigator calls.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.eshop.presentation.navigation.OrdersPageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersFragment : BaseComposeFragment() {

    private val viewModel: OrdersViewModel by viewModel()
    private val navigator: OrdersPageNavigator by inject()

    @Composable
    override fun Content() {
        // State is collected only while the lifecycle is at least started, so updates pause while
        // the fragment is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this collector starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        OrdersScreen(
            uiState = uiState,
            onAction = remember(viewModel) { viewModel::action },
        )
    }

    private fun handleEffect(effect: OrdersEffect) {
        when (effect) {
            is OrdersEffect.OpenOrderDetails -> navigator.navigateToOrderDetails(effect.launcher)
            OrdersEffect.Close -> navigator.navigateToProductCatalogue()
        }
    }
}
