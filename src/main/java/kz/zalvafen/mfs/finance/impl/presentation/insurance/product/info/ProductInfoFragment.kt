/*
 * Shows the insurance product info screen as a Compose bottom sheet, rendering the view model's
 * state and passing user actions back to it. One-off effects from the view model become navigator
 * calls. The view model gets the launcher from the navigation arguments, and the navigator gets
 * this fragment's NavController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductInfoFragment : MfsBottomSheetComposeFragment() {

    private val viewModel: ProductInfoViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ProductInfoNavigator by inject { parametersOf(findNavController()) }
    private val args by navArgs<ProductInfoFragmentArgs>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effects are collected once while the content stays composed, not again
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ProductInfoScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: ProductInfoEffect) {
        when (effect) {
            is ProductInfoEffect.OpenOrderFormScreen -> navigator.openOrderFormScreen(effect.launcher)
        }
    }
}
