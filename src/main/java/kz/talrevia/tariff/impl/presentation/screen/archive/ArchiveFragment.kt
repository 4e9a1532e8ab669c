/*
 * Hosts the archive screen in a fragment. It takes the launcher from the navigation arguments and
 * passes it to the view model. It draws the screen from the view model's state and sends user
 * actions back through viewModel.action. One-off effects return through viewModel.effect and
 * become navigator calls.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.ArchiveNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ArchiveFragment : BaseComposeFragment() {

    private val args by navArgs<ArchiveFragmentArgs>()
    /**
     * The launcher is passed as a Koin parameter when the view model is first created, so it
     * depends on args being readable at that moment.
     */
    private val viewModel by viewModel<ArchiveViewModel> { parametersOf(args.launcher) }
    /**
     * The navigator is bound to this fragment's NavController and is resolved lazily on the first
     * effect that uses it.
     */
    private val navigator by inject<ArchiveNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keying on Unit starts the collection once per composition entry, not on each
        // recomposition; collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }
        ArchiveScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: ArchiveEffect) {
        when (effect) {
            ArchiveEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            ArchiveEffect.OpenAuthScreen -> navigator.openAuthScreen()
            is ArchiveEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.launcher)
        }
    }
}
