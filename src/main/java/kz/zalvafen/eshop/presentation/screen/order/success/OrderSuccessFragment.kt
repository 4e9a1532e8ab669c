/*
 * Hosts the order-success Compose screen inside a fragment. It builds the view model from the
 * navigation arguments, renders its lifecycle-aware state, and turns one-off effects into
 * navigator calls or snackbars.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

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
import kz.zalvafen.eshop.presentation.navigation.OrderSuccessNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderSuccessFragment : BaseComposeFragment() {

    private val navArgs by navArgs<OrderSuccessFragmentArgs>()
    /**
     * The view model is created lazily on first access, so navArgs must be readable by then. The
     * launcher from the arguments is passed to it as a Koin parameter.
     */
    private val viewModel: OrderSuccessViewModel by viewModel { parametersOf(navArgs.launcher) }
    private val navigator: OrderSuccessNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // Because the key is Unit, the collector starts once when Content enters composition and
        // is not restarted on recomposition. collectLatest cancels an unfinished handler, such as
        // a pending snackbar, when a newer effect arrives.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) } }
        OrderSuccessScreen(uiState, viewModel::action, snackbarHostState)
    }

    /**
     * Suspends while a snackbar is shown, and passes the snackbar type's enum name as its action
     * label.
     */
    private suspend fun handleEffect(effect: OrderSuccessEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            OrderSuccessEffect.OpenMainPage -> navigator.openMainPage()
            is OrderSuccessEffect.OpenReceiptWebView -> navigator.openReceiptWebView(effect.launcher)
            is OrderSuccessEffect.OpenPdfViewer -> navigator.openPdfViewer(effect.launcher)
            is OrderSuccessEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
        }
    }
}
