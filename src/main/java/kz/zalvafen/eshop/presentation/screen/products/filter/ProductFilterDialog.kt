/*
 * Shows the product filter screen in a bottom sheet. Navigation arguments supply a launcher, which
 * configures the view model and keys the returned result. Content renders the view model's state,
 * sends user actions back to it and collects its one-off effects. Each effect becomes a close, a
 * close with a result, or a snackbar.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigationResult
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductFilterDialog : BaseBottomSheetComposeFragment(true) {

    private val args: ProductFilterDialogArgs by navArgs()

    /**
     * Lazily created with args.launcher as its parameter, so navigation arguments must be
     * available by the time Content first reads it.
     */
    private val viewModel by viewModel<ProductFilterViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<ProductFilterNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once and keeps it for as long as Content stays in
        // composition. Because of collectLatest, a new effect cancels handling of the previous
        // one. A snackbar still showing is dropped when the next effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ProductFilterScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: ProductFilterEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            ProductFilterEffect.Close -> navigator.close()
            is ProductFilterEffect.CloseWithResult -> onCloseWithResult(effect.result)
            is ProductFilterEffect.ShowSnackbar -> {
                // Suspends until the snackbar is dismissed. The snackbar type's name is passed as
                // the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

    private fun onCloseWithResult(result: ProductFilterNavigationResult) {
        // The result is posted under the launcher's key, so the screen that opened this dialog
        // with that key can receive it.
        navigator.closeWithResult(result, args.launcher.navigationResultKey)
    }
}
