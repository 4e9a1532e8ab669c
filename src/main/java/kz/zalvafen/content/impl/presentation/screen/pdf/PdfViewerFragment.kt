/*
 * Shows the PDF viewer as a bottom-sheet Compose screen. The view model gets the launcher from the
 * navigation arguments. Its state drives PdfViewerScreen, and user actions go back through its
 * action method. Effects are collected on their own and turned into navigator calls.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.content.impl.presentation.navigation.PdfViewerNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PdfViewerFragment : BaseBottomSheetComposeFragment(true) {

    private val args by navArgs<PdfViewerFragmentArgs>()

    /**
     * The launcher argument reaches the view model's constructor as a Koin parameter.
     */
    private val viewModel: PdfViewerViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: PdfViewerNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and does
        // not restart on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        PdfViewerScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PdfViewerEffect) = when (effect) {
        PdfViewerEffect.CloseScreen -> navigator.close()
    }
}
