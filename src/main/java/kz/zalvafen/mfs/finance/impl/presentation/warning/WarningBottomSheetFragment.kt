/*
 * Shows the warning as a bottom sheet that can't be cancelled. The launcher from the navigation
 * arguments seeds the view model. The Compose content renders the view model's state and sends
 * user actions back to it. One-off effects from the view model become navigator calls that return
 * to the main page or open a URL in a browser or as a deeplink.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.navigation.warning.WarningNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WarningBottomSheetFragment :
    MfsBottomSheetComposeFragment() {

    private val args: WarningBottomSheetFragmentArgs by navArgs()

    private val viewModel: WarningViewModel by viewModel {
        // The launcher is passed as a Koin parameter, so the view model is built from it.
        parametersOf(args.launcher)
    }

    private val navigator: WarningNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This turns off dismissing the sheet by back press or by tapping outside it.
        isCancelable = false
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // isn't restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        WarningScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(e: WarningEffect) {
        when (e) {
            is WarningEffect.ReturnToMainPage -> navigator.returnToMainPage()
            is WarningEffect.OpenBrowser -> navigator.openBrowser(e.url)
            is WarningEffect.OpenDeeplink -> navigator.openDeeplink(e.url)
        }
    }
}
