/*
 * Hosts a Compose bottom sheet whose view model is created with the `launcher` navigation
 * argument. The screen renders the view model's state and sends user actions back to
 * `viewModel::action`. One-off effects from the view model become navigator calls that either
 * close the sheet or open a URL in the browser.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiInfoBottomSheetNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ImeiInfoBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<ImeiInfoBottomSheetFragmentArgs>()
    /**
     * The parameter lambda reads `args` only when the view model is first created.
     */
    private val viewModel: ImeiInfoBottomSheetViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ImeiInfoBottomSheetNavigator by inject()

    @Composable
    override fun Content() {
        // Collection follows the lifecycle and stops while the fragment is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once per composition and does not restart
        // when state changes cause recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        ImeiInfoBottomSheetScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ImeiInfoBottomSheetEffect) {
        when (effect) {
            is ImeiInfoBottomSheetEffect.CloseBottomSheet -> navigator.closeScreen()
            is ImeiInfoBottomSheetEffect.OpenUrl -> navigator.openBrowser(effect.url)
        }
    }
}
