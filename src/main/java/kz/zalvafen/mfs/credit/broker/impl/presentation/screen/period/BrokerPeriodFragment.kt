/*
 * Hosts the period screen. The view model is built from the launcher in the navigation arguments,
 * and its UI state drives the composable screen, which sends user actions back to the view model.
 * One-time effects from the view model become navigator calls that close the screen, either alone
 * or with the chosen item stored under the launcher's result key.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BrokerPeriodFragment : BaseComposeFragment() {

    private val args: BrokerPeriodFragmentArgs by navArgs()

    private val viewModel: BrokerPeriodViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: CloseableNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Because the key is Unit, the collector starts once when Content enters composition and
        // does not restart on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        BrokerPeriodScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: BrokerPeriodEffect) {
        when (effect) {
            is BrokerPeriodEffect.CloseScreen -> {
                navigator.closeScreen()
            }
            is BrokerPeriodEffect.CloseScreenWithResult -> {
                // The result goes under the key that the launcher supplied, so whoever opened this
                // screen can read it back.
                navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
            }
        }
    }

    override val applyInsets: Boolean = false
}
