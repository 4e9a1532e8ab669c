/*
 * Hosts a Compose screen inside a bottom sheet fragment and connects it to a view model built from
 * the navigation argument launcher. Content collects UI state and hands user actions to
 * viewModel.action. A launched effect forwards refill-balance navigation results to the view model
 * as actions, then collects one-off effects that handleEffect turns into navigator calls.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Result key passed to observeResult in Content.
 */
private const val REFILL_BALANCE_BOTTOM_SHEET_RESULT = "REFILL_BALANCE_BOTTOM_SHEET_RESULT"

internal class PlugRingtoneFragment :
    BaseBottomSheetComposeFragment() {

    private val args by navArgs<PlugRingtoneFragmentArgs>()

    /**
     * The launcher argument is read lazily, on first access to the view model.
     */
    private val viewModel by viewModel<PlugRingtoneViewModel> {
        parametersOf(args.launcher)
    }
    /**
     * The lazy inject resolves findNavController on first use, so the navigator is bound to this
     * fragment's controller.
     */
    private val navigator: RingtoneNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this block once, not on every recomposition.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(REFILL_BALANCE_BOTTOM_SHEET_RESULT)
                .onEach { viewModel.action(PlugRingtoneAction.OnReceiveNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends while collecting, so the result subscription must be launched
            // before it.
            viewModel.effect.collectLatest(::handleEffect)
        }

        PlugRingtoneScreen(uiState = uiState, onAction = viewModel::action)
    }

    private fun handleEffect(effect: PlugRingtoneEffect) {
        // Each effect maps to one navigator call.
        when (effect) {
            is PlugRingtoneEffect.CloseScreen -> navigator.navigateBack()
            is PlugRingtoneEffect.OpenRefillBalanceScreen ->
                navigator.navigateToRefillBalanceScreen(
                    destination = effect.destinationAfterRefilling,
                )

            is PlugRingtoneEffect.OpenRootScreen -> {
                navigator.navigateToRootScreen(
                    rootDestinationId = effect.rootDestinationId,
                    message = effect.message,
                )
            }

            is PlugRingtoneEffect.OpenReplenishBalanceBottomSheet ->
                navigator.navigateToBottomSheet(launcher = effect.launcher)
        }
    }
}
