/*
 * Shows the map picker in a bottom sheet: Compose content renders the view model's state, sends
 * screen actions back to the view model, and turns its effects into navigator calls.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.delivery.impl.presentation.navigation.SelectMapNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectMapFragment : BaseBottomSheetComposeFragment(true) {

    private val viewModel: SelectMapViewModel by viewModel()
    private val navigator: SelectMapNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit so effect collection starts once when Content enters composition, not
        // again on each recomposition from state changes.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        SelectMapScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: SelectMapEffect) {
        when (effect) {
            is SelectMapEffect.Close -> {
                navigator.close()
            }

            is SelectMapEffect.CloseWithResult -> {
                // Sends the result under a fixed key string, so whoever reads it back must use the
                // same literal.
                navigator.closeWithResult(
                    key = "SELECT_ADDRESS_NAVIGATION_KEY",
                    result = effect.result,
                )
            }
        }
    }
}
