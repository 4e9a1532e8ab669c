/*
 * Hosts the checkout Compose screen in a fragment. The launcher navigation argument goes to the
 * Koin-built view model, whose state the screen renders and to which user actions are forwarded.
 * One-shot effects from the view model are collected while the content is composed and become
 * navigation calls or snackbars on a shared host state.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.eshop.presentation.navigation.checkout.ProductCheckoutNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductCheckoutFragment : BaseComposeFragment() {
    private val args by navArgs<ProductCheckoutFragmentArgs>()
    /**
     * The lazy delegate reads the navigation arguments only when the view model is first created,
     * then hands the launcher to its constructor.
     */
    private val viewModel by viewModel<ProductCheckoutViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<ProductCheckoutNavigator>()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Remembered so the effect handler and the screen use the same host state across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once per composition. Because showSnackbar suspends until
        // dismissal, collectLatest cancels a showing snackbar when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ProductCheckoutScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: ProductCheckoutEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ProductCheckoutEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is ProductCheckoutEffect.OpenCart -> {
                navigator.openCheckoutCompletion(effect.launcher)
            }

            is ProductCheckoutEffect.ShowSnackbar -> {
                // The message is resolved to text with the fragment's resources before display.
                snackbarHostState.showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType.name
                )
            }
        }
    }
}
