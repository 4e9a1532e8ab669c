/*
 * Shows the record menu as a Compose bottom sheet. The view model is built from the navigation
 * launcher and its state is rendered by RecordMenuScreen, which sends user actions back to the
 * view model. One-off effects from the view model become navigator calls.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecordMenuFragment : BaseBottomSheetComposeFragment() {

    private val args: RecordMenuFragmentArgs by navArgs()

    private val viewModel: RecordMenuViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: CallLogsNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }
        RecordMenuScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: RecordMenuEffect) {
        when(effect) {
            is RecordMenuEffect.CloseScreen -> navigator.closeScreen()
            is RecordMenuEffect.OpenDeleteRecord -> {
                // The current screen is closed before the bottom sheet for the effect's launcher
                // is opened.
                navigator.closeScreen()
                navigator.openBottomSheet(effect.launcher)
            }
            is RecordMenuEffect.CallNumber -> navigator.openDial(effect.number)
        }
    }
}
