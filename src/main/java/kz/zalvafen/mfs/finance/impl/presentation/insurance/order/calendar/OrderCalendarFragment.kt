/*
 * Hosts OrderCalendarScreen, backed by a Koin view model built from the launcher navigation
 * argument. UI state flows down to the screen and actions go back to the view model, while one-off
 * effects from the view model become navigator calls here that close the screen, with or without a
 * result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator

class OrderCalendarFragment : BaseComposeFragment() {

    private val args: OrderCalendarFragmentArgs by navArgs()

    /**
     * Both delegates are lazy, so the launcher argument is read only when the view model is first
     * used.
     */
    private val viewModel by viewModel<OrderCalendarViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<CloseableNavigator> {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(effect = it)
            }
        }

        OrderCalendarScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: OrderCalendarEffect) {
        when (effect) {
            is OrderCalendarEffect.CloseScreen -> {
                navigator.closeScreen()
            }
            is OrderCalendarEffect.CloseScreenWithResult -> {
                // The result is sent under the key the caller gave in the launcher.
                navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
            }
        }
    }
}
