/*
 * A bottom-sheet fragment that reads its navigation arguments and passes their launcher to a
 * Koin-created DetailingCostDetailViewModel. It then draws DetailingCostDetailScreen from that
 * view model's state. Collection follows the lifecycle, and each new state value recomposes the
 * screen.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailingCostDetailFragment : BaseBottomSheetComposeFragment() {
    private val args: DetailingCostDetailFragmentArgs by navArgs()
    private val viewModel by viewModel<DetailingCostDetailViewModel> {
        // args is read only when the view model is first created, so the fragment's arguments must
        // already be set by then.
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        DetailingCostDetailScreen(viewModel.uiState.collectAsStateWithLifecycle().value)
    }
}
