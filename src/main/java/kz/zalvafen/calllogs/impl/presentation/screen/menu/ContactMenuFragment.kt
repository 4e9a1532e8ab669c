/*
 * Shows a bottom sheet whose Compose content renders the view model's state and sends user actions
 * back to it. One-off effects from the view model become navigator calls that close this sheet or
 * open another.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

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

internal class ContactMenuFragment : BaseBottomSheetComposeFragment() {

    private val args: ContactMenuFragmentArgs by navArgs()

    /**
     * The launcher from the navigation arguments is passed as a Koin parameter, so the view model
     * is built for that launcher.
     */
    private val viewModel: ContactMenuViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: CallLogsNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, effect collection starts once when the content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ContactMenuScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ContactMenuEffect) {
        when (effect) {
            is ContactMenuEffect.CloseScreen -> navigator.closeScreen()

            is ContactMenuEffect.OpenBottomSheet -> {
                // This sheet is closed first, then the next sheet is opened.
                navigator.closeScreen()
                navigator.openBottomSheet(effect.launcher)
            }
        }
    }
}
