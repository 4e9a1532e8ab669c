/*
 * Hosts the product details screen. The view model is created from the navigation launcher, its
 * state is drawn by ProductDetailsScreen, and its one-off effects become navigator calls or
 * snackbars. Results posted under this screen's navigation key are forwarded to the view model as
 * actions, which is how a banner result reaches it. UI actions go straight to viewModel.action.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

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
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductDetailsPageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf


/**
 * Other screens post results for this screen under this key; Content observes the same literal
 * string.
 */
internal const val PRODUCT_DETAILS_NAVIGATION_KEY = "PRODUCT_DETAILS_NAVIGATION_KEY"


internal class ProductDetailsFragment : BaseComposeFragment() {

    private val args by navArgs<ProductDetailsFragmentArgs>()
    /**
     * Koin receives args.launcher as a constructor parameter, so the product id and brand come
     * from the navigation arguments.
     */
    private val viewModel by viewModel<ProductDetailsViewModel> {
        parametersOf(args.launcher)
    }
    private val navigator by inject<ProductDetailsPageNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The result observer starts first because collectLatest below does not return while the
        // effect flow stays open. Any code placed after it would never run.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult("PRODUCT_DETAILS_NAVIGATION_KEY")
                .onEach { viewModel.action(ProductDetailsAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels the previous handler when a new effect arrives. For example, a
            // snackbar still on screen is dropped as soon as the next effect comes in.
            viewModel.effect
                .collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }

        // The callback is remembered per view model, so ProductDetailsScreen gets the same
        // instance across recompositions.
        val onAction = remember(viewModel) { viewModel::action }

        ProductDetailsScreen(state, onAction, snackbarHostState)
    }

    /**
     * The when covers every ProductDetailsEffect subtype, so adding a subtype without a branch
     * fails to compile.
     */
    private suspend fun handleEffect(effect: ProductDetailsEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            ProductDetailsEffect.CloseCurrentScreen -> {
                navigator.close()
            }
            is ProductDetailsEffect.OpenCart -> {
                navigator.openCart(effect.launcher)
            }
            is ProductDetailsEffect.OpenFaq -> {
                navigator.openFaqDialog(effect.launcher)
            }
            is ProductDetailsEffect.OpenBrowser -> {
                navigator.openBrowser(effect.launcher)
            }
            is ProductDetailsEffect.OpenTariffDetails -> {
                navigator.openTariffDetails(effect.launcher)
            }
            is ProductDetailsEffect.OpenBannerDetails -> {
                navigator.openBannerDetails(effect.launcher)
            }
            is ProductDetailsEffect.OpenTermsAndConditions -> {
                // Both delivery and rent terms effects open through openDeliveryTerms.
                navigator.openDeliveryTerms(effect.launcher)
            }
            is ProductDetailsEffect.OpenProductImage -> {
                navigator.openProductImage(effect.launcher)
            }
            is ProductDetailsEffect.OpenProductCharacteristics -> {
                navigator.openCharacteristics(effect.launcher)
            }
            is ProductDetailsEffect.ShowSnackbar -> {
                val message = effect.message.toStringValue(resources)
                // The snackbar type's name, for example "Error", is passed as the action label.
                snackbarHostState.showSnackbar(message, actionLabel = effect.snackbarType.name)
            }
            is ProductDetailsEffect.OpenCheckoutPage -> {
                navigator.openCheckout(effect.launcher)
            }
        }
    }
}
