/*
 * Shows a Compose bottom sheet for a liveliness scan error. Its view model is built from the
 * launcher in the navigation arguments. The screen draws the view model's state and sends user
 * actions back, and a ButtonClicked effect makes the navigator close the scan screen.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.liveliness.impl.presentation.navigation.LivelinessScanNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class LivelinessScanErrorBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<LivelinessScanErrorBottomSheetFragmentArgs>()
    private val launcher get() = args.launcher
    
    /**
     * Created lazily on first access, with the launcher as its Koin parameter.
     */
    private val viewModel: LivelinessScanErrorViewModel by viewModel { parametersOf(launcher) }
    /**
     * Resolved lazily on first use, so findNavController runs only once an effect needs
     * navigation.
     */
    private val navigator: LivelinessScanNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        
        // Keyed on Unit, so collection starts once when Content enters composition and stops when
        // it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        
        LivelinessScanErrorScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }
    
    private fun handleEffect(action: LivelinessScanErrorEffect) {
        when (action) {
            LivelinessScanErrorEffect.ButtonClicked -> {
                navigator.closeScanScreen()
            }
        }
    }
}
