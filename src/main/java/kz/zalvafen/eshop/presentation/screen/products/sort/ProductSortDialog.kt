/*
 * Shows the product sort screen in a bottom sheet and returns the chosen sort type to whoever
 * opened it. The launcher from the navigation arguments goes to the view model. The composable
 * draws the view model's state and passes user actions back to it. One-off effects either close
 * the sheet or close it with a result.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSortNavigationResult
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSortNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductSortDialog : BaseBottomSheetComposeFragment() {

    private val args: ProductSortDialogArgs by navArgs()

    /**
     * The launcher is passed to the view model as a Koin parameter, so the navigation arguments
     * must be readable when the view model is first touched in Content.
     */
    private val viewModel: ProductSortViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: ProductSortNavigator by inject()

    private val launcher: ProductSortLauncher get() = args.launcher

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once when Content enters composition, and collectLatest
        // cancels an unfinished handler if a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ProductSortScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ProductSortEffect) {
        when (effect) {
            is ProductSortEffect.CloseWithResult -> onCloseWithResult(sortType = effect.sortType)
            ProductSortEffect.CloseCurrentScreen -> navigator.close()
        }
    }

    private fun onCloseWithResult(sortType: ProductSortType) {
        // The result is posted under the key the caller put in the launcher, so the caller must
        // listen with that same key to receive it.
        navigator.closeWithResult(
            key = launcher.navigationResultKey,
            result = ProductSortNavigationResult(sortType = sortType),
        )
    }
}
