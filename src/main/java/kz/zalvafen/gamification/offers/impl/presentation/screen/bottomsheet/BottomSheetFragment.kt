/*
 * Shows a Compose bottom sheet inside a fragment, backed by a view model built from the launcher
 * navigation argument. Its UI state is collected with lifecycle awareness and rendered, and user
 * actions go back to the view model. One-off effects are collected separately and sent to the
 * navigator.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BottomSheetFragment : BaseBottomSheetComposeFragment() {

    /**
     * Both delegates are lazy, so navArgs being declared later is fine; it is read only on first
     * access, from Content.
     */
    private val viewModel: BottomSheetViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }
    private val navArgs: BottomSheetFragmentArgs by navArgs()
    /**
     * findNavController runs only when the first effect is handled, after the fragment is
     * attached.
     */
    private val navigator: OffersNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once and is not restarted on recomposition.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest { handleEffect(it) } }
        // Bridges Compose scrolling to the view-based sheet so dragging the content and dragging
        // the sheet cooperate.
        Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
            BlocksBottomSheetScreen(uiState = uiState, onAction = viewModel::action)
        }
    }

    private fun handleEffect(effect: BottomSheetEffect) {
        when (effect) {
            is BottomSheetEffect.OpenUrl -> navigator.openInternalBrowser(effect.url)
        }
    }
}
