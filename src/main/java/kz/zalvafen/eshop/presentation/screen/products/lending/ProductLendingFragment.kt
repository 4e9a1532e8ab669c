/*
 * Hosts the lending screen in a Compose fragment. It renders the view model's state and sends user
 * actions back to the view model. It turns each effect into a navigator call. Effects are
 * collected in a LaunchedEffect keyed on Unit, so that collector is not restarted when the screen
 * recomposes.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.eshop.presentation.navigation.ProductLendingNavigator

internal class ProductLendingFragment : BaseComposeFragment() {

    private val viewModel by viewModel<ProductLendingViewModel>()
    private val navigator by inject<ProductLendingNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ProductLendingScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * The effect interface is sealed and this when has no else branch, so a new effect type will
     * not compile until it gets a branch here.
     */
    private fun handleEffect(effect: ProductLendingEffect) = when (effect) {
        is ProductLendingEffect.CloseScreen -> navigator.closeScreen()
        is ProductLendingEffect.OpenProductDetails -> navigator.openProduct(effect.launcher)
    }
}
