/*
 * Shows the product search screen in a Compose fragment. The view model is built with the launcher
 * from the navigation arguments and exposes UI state and one-off effects. State is collected with
 * lifecycle awareness and drawn by ProductSearchScreen, which sends user actions back to the view
 * model. Effects become navigation calls or snackbars.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSearchPageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductSearchFragment : BaseComposeFragment() {

    private val navArgs: ProductSearchFragmentArgs by navArgs()
    /**
     * Koin passes the launcher from the navigation arguments to the view model's definition, so
     * navArgs is read only when the view model is first created.
     */
    private val viewModel: ProductSearchViewModel by viewModel { parametersOf(navArgs.launcher) }
    private val navigator: ProductSearchPageNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // collectLatest cancels the handling of an earlier effect when a new one arrives, so a
            // snackbar still waiting to be dismissed is cut short.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // Remembered so the screen gets the same function reference on every recomposition.
        val onAction = remember(viewModel) { viewModel::action }
        ProductSearchScreen(
            uiState = uiState,
            onAction = onAction,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: ProductSearchEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is ProductSearchEffect.Close -> navigator.close()
            is ProductSearchEffect.OpenProductDetails ->
                navigator.openSelectedProductDetails(effect.launcher)
            is ProductSearchEffect.ShowSnackbar ->
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
        }
    }
}
