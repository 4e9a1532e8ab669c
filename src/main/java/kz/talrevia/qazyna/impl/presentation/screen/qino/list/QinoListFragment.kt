/*
 * Shows the list screen in a fragment: the UI state is rendered on each change, user actions go
 * back to the view model, and one-time effects become navigator calls.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QinoListFragment : BaseComposeFragment() {

    private val viewModel: QinoListViewModel by viewModel()
    private val navigator: QazynaNavigator by inject()

    @Composable
    override fun Content() {
        // Collection pauses while the fragment is below started, so no recompositions happen off
        // screen.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this collector once when Content enters composition, and
        // recomposition does not restart it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        QinoListScreen(uiState = state, onAction = viewModel::action)
    }

    /**
     * This expression-bodied when has no else branch, so adding a new effect type forces a branch
     * here.
     */
    private fun handleEffect(effect: QinoListEffect) = when (effect) {
        is QinoListEffect.OpenBrowser -> navigator.openExternalBrowser(effect.url)
        is QinoListEffect.CloseScreen -> navigator.closeScreen()
    }
}
