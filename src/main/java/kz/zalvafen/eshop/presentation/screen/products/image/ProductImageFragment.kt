/*
 * Shows the product image screen in a full-screen bottom sheet. Navigation arguments give a
 * ProductImageLauncher to the Koin-built view model. Compose renders its state and sends user
 * actions back to it. Effects it emits are handled here, and closing goes through the injected
 * navigator.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductImageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ProductImageFragment : BaseBottomSheetComposeFragment(
    fullScreen = true,
) {

    /**
     * The view model is created lazily, so navArgs is first read inside Content, after
     * construction, even though it is declared below.
     */
    private val viewModel by viewModel<ProductImageViewModel> {
        parametersOf(navArgs.launcher)
    }

    private val navigator by inject<ProductImageNavigator>()

    private val navArgs: ProductImageFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when the composable enters composition, not on
        // every recomposition, and it is bound to viewLifecycleOwner.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        ProductImageScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ProductImageEffect) {
        when (effect) {
            ProductImageEffect.CloseCurrentScreen -> {
                navigator.close()
            }
        }
    }
}
