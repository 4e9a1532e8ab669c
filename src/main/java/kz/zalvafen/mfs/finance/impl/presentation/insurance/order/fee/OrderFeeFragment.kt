/*
 * Shows the order fee bottom sheet in Compose. The view model is built from the launcher passed as
 * a navigation argument, and it supplies both the UI state and one-off effects. The fragment draws
 * that state, sends user actions back to the view model, and hands each effect to the navigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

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

internal class OrderFeeFragment : MfsBottomSheetComposeFragment() {

    private val args: OrderFeeFragmentArgs by navArgs()
    private val viewModel: OrderFeeViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * Resolved lazily on first use, so findNavController runs only once the fragment is attached
     * to its navigation graph.
     */
    private val navigator: OrderFeeNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        OrderFeeScreen(uiState = state, onAction = viewModel::action)
    }

    private fun handleEffect(effect: OrderFeeEffect) {
        when (effect) {
            is OrderFeeEffect.CloseScreen -> navigator.closeScreen()
            is OrderFeeEffect.OpenLink -> navigator.openLink(effect.link)
            is OrderFeeEffect.OpenOrderOtpScreen -> navigator.openOrderOtpScreen(effect.launcher)
        }
    }
}
