/*
 * Hosts the success screen in a fragment: the launcher from the navigation arguments goes to the
 * Koin-built view model, whose state is drawn and which receives user actions.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SuccessFragment : BaseComposeFragment() {

    private val args by navArgs<SuccessFragmentArgs>()
    /**
     * This block runs only when the view model is first created.
     */
    private val viewModel by viewModel<SuccessViewModel> {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        // Collection stops while the lifecycle is below started.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        SuccessScreen(
            state,
            remember(viewModel) { viewModel::action }
        )
    }
}
