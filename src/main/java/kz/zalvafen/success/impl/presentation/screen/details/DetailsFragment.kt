/*
 * Shows the details screen as a bottom sheet fragment. It reads the launcher from its navigation
 * arguments and hands it to a Koin view model, then renders that view model's state.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DetailsFragment :
    BaseBottomSheetComposeFragment() {

    private val args: DetailsFragmentArgs by navArgs()
    /**
     * The lambda runs lazily, so args are read only when viewModel is first used.
     */
    private val viewModel: DetailsViewModel by viewModel { parametersOf(args.launcher) }

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun Content() {
        // Collection follows the lifecycle, pausing while the fragment is not started.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        DetailsScreen(uiState)
    }
}
